/*
 * Packages a no-argument action over a stored target, choosing among three screen functions by
 * kind and returning the chosen function's result.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.ui.emdad.EmdadScreenKt;
import com.synelor.emdad.ui.emdad.EmdadViewModel;
import com.synelor.emdad.ui.garage.GarageScreenKt;

import f5.a_2;

import j0.n1_2;

public final class AdminViewModelAction implements a_2 {
    public final int kind;
    public final Object target;

    public AdminViewModelAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs an AdminViewModel target, 1 an EmdadViewModel, and every other value an
        // n1_2; for example, kind 5 reaches GarageScreenKt.showCarDeleteFlag.
        switch (kind) {
            case 0:
                return AdminScreenKt.refreshItems((AdminViewModel) target);
            case 1:
                return EmdadScreenKt.onMapMoved((EmdadViewModel) target);
            default:
                return GarageScreenKt.showCarDeleteFlag((n1_2) target);
        }
    }
}
