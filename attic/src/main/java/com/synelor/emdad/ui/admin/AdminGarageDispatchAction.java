/*
 * Packages a no-argument action that calls AdminScreenKt.submitLogin on an AdminViewModel target
 * when kind is 0, or GarageScreenKt.enableServiceFlag on an n1_2 target for any other kind.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.ui.garage.GarageScreenKt;

import f5.a_2;

import j0.n1_2;

public final class AdminGarageDispatchAction implements a_2 {
    public final int kind;
    public final Object target;

    public AdminGarageDispatchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AdminScreenKt.submitLogin((AdminViewModel) target);
            default:
                return GarageScreenKt.enableServiceFlag((n1_2) target);
        }
    }
}
