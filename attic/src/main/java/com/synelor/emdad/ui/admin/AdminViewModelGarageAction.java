/*
 * Packages a no-argument action: kind 0 passes an AdminViewModel target to
 * AdminScreenKt.closeLoginDialog, and any other kind passes an n1_2 target to
 * GarageScreenKt.clearServiceEditFlag.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.ui.garage.GarageScreenKt;

import f5.a_2;

import j0.n1_2;

public final class AdminViewModelGarageAction implements a_2 {
    public final int kind;
    public final Object target;

    public AdminViewModelGarageAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // A target of the wrong type for the chosen kind throws ClassCastException.
        switch (kind) {
            case 0:
                return AdminScreenKt.closeLoginDialog((AdminViewModel) target);
            default:
                return GarageScreenKt.clearServiceEditFlag((n1_2) target);
        }
    }
}
