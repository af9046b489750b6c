/*
 * Key function that ignores its item and always yields null.
 */
package com.synelor.emdad.ui.garage

object DefaultItemKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
