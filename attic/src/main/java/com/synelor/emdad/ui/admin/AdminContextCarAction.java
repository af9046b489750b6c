/*
 * Packages a no-argument action: for kind 0 it calls AdminScreenKt.dialRequest with a Context and
 * an Api.Req, and for any other kind it calls GarageScreenKt.selectCar with a GarageViewModel and
 * a Car.
 */
package com.synelor.emdad.ui.admin;

import android.content.Context;

import com.synelor.emdad.data.Api;
import com.synelor.emdad.data.Car;
import com.synelor.emdad.ui.garage.GarageScreenKt;
import com.synelor.emdad.ui.garage.GarageViewModel;

import f5.a_2;

public final class AdminContextCarAction implements a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Parameters arrive in target, kind, argument order, which differs from the field order.
     */
    public AdminContextCarAction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AdminScreenKt.dialRequest((Context) target, (Api.Req) argument);
            default:
                return GarageScreenKt.selectCar((GarageViewModel) target, (Car) argument);
        }
    }
}
