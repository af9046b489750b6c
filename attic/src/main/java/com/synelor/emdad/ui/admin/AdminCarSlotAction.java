/*
 * Forwards a two-argument invoke to AdminScreenKt.AdminLoginButton when kind is 0, or to
 * GarageScreenKt.CarTitleText for any other kind, passing the target and the k_2 and Integer
 * arguments through.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.data.Car;
import com.synelor.emdad.ui.garage.GarageScreenKt;

import f5.p_2;

import j0.k_2;

public final class AdminCarSlotAction implements p_2 {
    public final int kind;
    public final Object target;

    public AdminCarSlotAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Target must be an AdminViewModel for kind 0 and a Car for every other kind.
        switch (kind) {
            case 0:
                return AdminScreenKt.AdminLoginButton((AdminViewModel) target, (k_2) arg1, ((Integer) arg2).intValue());
            default:
                return GarageScreenKt.CarTitleText((Car) target, (k_2) arg1, ((Integer) arg2).intValue());
        }
    }
}
