/*
 * Packages a no-argument action: kind 0 passes an n1_2 target to AdminScreenKt.dismissDialog, and
 * any other kind passes a GarageViewModel target to GarageScreenKt.openNewCarDialog.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.ui.garage.GarageScreenKt;
import com.synelor.emdad.ui.garage.GarageViewModel;

import f5.a_2;

import j0.n1_2;

public final class AdminGarageStateAction implements a_2 {
    public final int kind;
    public final Object target;

    public AdminGarageStateAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Nothing ties kind to the target type, so a wrong pairing fails only at the cast.
        switch (kind) {
            case 0:
                return AdminScreenKt.dismissDialog((n1_2) target);
            default:
                return GarageScreenKt.openNewCarDialog((GarageViewModel) target);
        }
    }
}
