/*
 * When invoked, sets the view model's editing field to the captured service record.
 */
package com.synelor.emdad.ui.garage

import com.synelor.emdad.data.ServiceRecord

internal class RecordEditAction(private val vm: GarageViewModel, private val record: ServiceRecord) : () -> Unit {
    override fun invoke() {
        vm.editing = record
    }
}
