/*
 * Packages a no-argument action: kind 0 passes an n1_2 target to AdminScreenKt.toggleDialogState,
 * and any other kind passes a GarageViewModel target to GarageScreenKt.handleGarageAction.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.ui.garage.GarageScreenKt;
import com.synelor.emdad.ui.garage.GarageViewModel;

import f5.a_2;

import j0.n1_2;

public final class AdminGarageViewModelAction implements a_2 {
    public final int kind;
    public final Object target;

    public AdminGarageViewModelAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, for example 1 or 9, takes the GarageViewModel branch.
        switch (kind) {
            case 0:
                return AdminScreenKt.toggleDialogState((n1_2) target);
            default:
                return GarageScreenKt.handleGarageAction((GarageViewModel) target);
        }
    }
}
