/*
 * Packages a no-argument action: kind 0 passes an n1_2 target to AdminScreenKt.openDialog, and any
 * other kind passes a GarageViewModel target to GarageScreenKt.openKmDialog.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.ui.garage.GarageScreenKt;
import com.synelor.emdad.ui.garage.GarageViewModel;

import f5.a_2;

import j0.n1_2;

public final class AdminGarageViewModelFunction implements a_2 {
    public final int kind;
    public final Object target;

    public AdminGarageViewModelFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // A target of the wrong type for the chosen kind throws ClassCastException.
        switch (kind) {
            case 0:
                return AdminScreenKt.openDialog((n1_2) target);
            default:
                return GarageScreenKt.openKmDialog((GarageViewModel) target);
        }
    }
}
