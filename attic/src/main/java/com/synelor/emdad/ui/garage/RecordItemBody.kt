/*
 * Draws the history row for the service record at an index. The click handler comes back from
 * composer.j() and is replaced by a new RecordEditAction only when composer.o(vm) or composer.G(r)
 * is true or it equals k_2.a_2.a.
 */
package com.synelor.emdad.ui.garage

import com.synelor.emdad.data.ServiceRecord
import j0.k_2
import t.d_2

class RecordItemBody(private val items: List<ServiceRecord>, private val vm: GarageViewModel) : (d_2, Int, k_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: d_2, index: Int, composer: k_2, changed: Int) {
        // Example: changed 128 with both checks false gives 128|2|16 = 146, which passes the 147
        // mask test below.
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.G(scope)) 4 else 2)
        }
        if ((dirty and 48) == 0) {
            dirty = dirty or (if (composer.l(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed.
        if ((dirty and 147) == 146 && composer.A()) {
            composer.f()
            return
        }
        val r = items[index]
        composer.H(-1103954712)
        val vmChanged = composer.o(vm)
        val itemChanged = composer.G(r)
        var onClick = composer.j()
        if (vmChanged or itemChanged || onClick == k_2.a_2.a) {
            onClick = RecordEditAction(vm, r)
            composer.y(onClick)
        }
        HistoryRow(r, onClick as () -> Unit, composer, 0)
        composer.x()
    }
}
