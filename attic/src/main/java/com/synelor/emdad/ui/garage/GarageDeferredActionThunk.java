/*
 * Stores three untyped values and a selector so that a no-argument call can run an action later.
 * Selector 0 passes a garage view model, a car and a state holder to deleteCarAndClose. Any other
 * selector passes a context, prefs and a string to openJoinUrl on the partner tab.
 */
package com.synelor.emdad.ui.garage;

import android.content.Context;

import com.synelor.emdad.data.Car;
import com.synelor.emdad.data.Prefs;
import com.synelor.emdad.ui.partner.PartnerTabKt;

import j0.n1_2;

public final class GarageDeferredActionThunk implements f5.a_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int selector;

    /**
     * The selector comes last here but is stored first. The three objects must match the casts
     * that invoke uses for that selector, or a ClassCastException occurs at invoke time, not here.
     */
    public GarageDeferredActionThunk(
            Object obj, Object obj2, Object obj3, int i) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return GarageScreenKt.deleteCarAndClose(
                        (GarageViewModel) this.first, (Car) this.second, (n1_2) this.third);
            default:
                return PartnerTabKt.openJoinUrl(
                        (Context) this.first, (Prefs) this.second, (String) this.third);
        }
    }
}
