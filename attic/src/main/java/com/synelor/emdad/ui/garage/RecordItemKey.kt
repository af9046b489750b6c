/*
 * Gives the key for an index by passing the record there to key.
 */
package com.synelor.emdad.ui.garage

import com.synelor.emdad.data.ServiceRecord

class RecordItemKey(private val key: (Any?) -> Any?, private val items: List<ServiceRecord>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
