/*
 * Binds two captured objects and an int to a two-argument call. Selector 0 shows the car dialog
 * for a view model and car, and any other selector renders partner document content for an i1.d_2
 * and a string.
 */
package com.synelor.emdad.ui.garage;

import com.synelor.emdad.data.Car;
import com.synelor.emdad.ui.partner.PartnerTabKt;

public final class GarageItemContentLambda implements f5.p_2 {
    public final int selector;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The first int is stored as changed and the second as selector, so swapping them picks the
     * wrong branch. For example, (5, 0, vm, car) yields showCarDialog with changed 5.
     */
    public GarageItemContentLambda(
            int i, int i2, Object obj, Object obj2) {
        this.selector = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The stored changed value goes in third position in both branches, ahead of the two
        // call-time arguments.
        switch (this.selector) {
            case 0:
                return GarageScreenKt.showCarDialog(
                        (GarageViewModel) this.first,
                        (Car) this.second,
                        this.changed,
                        (j0.k_2) obj,
                        ((Integer) obj2).intValue());
            default:
                return PartnerTabKt.invokeDocContent(
                        (i1.d_2) this.first,
                        (String) this.second,
                        this.changed,
                        (j0.k_2) obj,
                        ((Integer) obj2).intValue());
        }
    }
}
