/*
 * Forwards a two-argument invoke to one of three screen functions picked by kind, passing the
 * stored target and the k_2 and Integer arguments through unchanged.
 */
package com.synelor.emdad.ui.admin;

import android.content.Context;

import com.synelor.emdad.data.Car;
import com.synelor.emdad.ui.emdad.EmdadScreenKt;
import com.synelor.emdad.ui.emdad.EmdadViewModel;
import com.synelor.emdad.ui.garage.GarageScreenKt;

import f5.p_2;

import j0.k_2;

public final class AdminCarActionRenderer implements p_2 {
    public final int kind;
    public final Object target;

    public AdminCarActionRenderer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Kind 0 expects a Context target, 1 an EmdadViewModel, and any other value, such as 2 or
        // -1, a Car; a mismatched target throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                return AdminScreenKt.BatteryWarningCard((Context) target, (k_2) arg1, ((Integer) arg2).intValue());
            case 1:
                return EmdadScreenKt.locateButtonContent((EmdadViewModel) target, (k_2) arg1, ((Integer) arg2).intValue());
            default:
                return GarageScreenKt.CarKmRow((Car) target, (k_2) arg1, ((Integer) arg2).intValue());
        }
    }
}
