/*
 * Binds a garage view model, an item and an int to a two-argument call. Selector 0 opens the
 * kilometre dialog for a car, and any other selector opens the service editor for a service
 * record.
 */
package com.synelor.emdad.ui.garage;

import com.synelor.emdad.data.Car;
import com.synelor.emdad.data.ServiceRecord;

public final class GarageRecordItemLambda implements f5.p_2 {
    public final int selector;
    public final GarageViewModel viewModel;
    public final Object item;
    public final int changed;

    /**
     * The order is (viewModel, item, changed, selector), and it differs from field order. For
     * example, (vm, record, 3, 1) runs showServiceEditor with changed 3.
     */
    public GarageRecordItemLambda(GarageViewModel viewModel, Object obj, int i, int i2) {
        this.selector = i2;
        this.viewModel = viewModel;
        this.item = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The item is cast only when invoke runs, so a Car given with selector 1 fails here with a
        // ClassCastException.
        switch (this.selector) {
            case 0:
                return GarageScreenKt.showKmDialog(
                        this.viewModel,
                        (Car) this.item,
                        this.changed,
                        (j0.k_2) obj,
                        ((Integer) obj2).intValue());
            default:
                return GarageScreenKt.showServiceEditor(
                        this.viewModel,
                        (ServiceRecord) this.item,
                        this.changed,
                        (j0.k_2) obj,
                        ((Integer) obj2).intValue());
        }
    }
}
