/*
 * Kind 0 passes payload to stateValue as n1_2; any other kind iterates payload as an array.
 */
package com.synelor.emdad.ui.garage

import j0.n1_2

class SwitchingSupplier(val kind: Int, val payload: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> stateValue(payload as n1_2)
        else -> (payload as Array<Any?>).iterator()
    }
}
