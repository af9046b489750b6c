/*
 * Binds one state holder to a two-argument call. Selector 0 renders the kilometre dialog content,
 * and any other selector renders the service delete button.
 */
package com.synelor.emdad.ui.garage;

import j0.n1_2;

public final class GarageStateLambda implements f5.p_2 {
    public final int selector;
    public final n1_2 state;

    /**
     * The state comes first and the selector second, and both branches receive the same state
     * object.
     */
    public GarageStateLambda(n1_2 state, int i) {
        this.selector = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                return GarageScreenKt.KmDialogContent(
                        this.state, (j0.k_2) obj, ((Integer) obj2).intValue());
            default:
                return GarageScreenKt.ServiceDeleteButton(
                        this.state, (j0.k_2) obj, ((Integer) obj2).intValue());
        }
    }
}
