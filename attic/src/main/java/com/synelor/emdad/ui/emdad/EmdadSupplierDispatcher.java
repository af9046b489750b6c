/*
 * Chooses among three no-argument calls by kind, each given the stored target: EmdadScreenKt for
 * 0, GarageScreenKt for 1, and JalaliDatePickerKt for anything else.
 */
package com.synelor.emdad.ui.emdad;

import com.synelor.emdad.ui.common.JalaliDatePickerKt;
import com.synelor.emdad.ui.garage.GarageScreenKt;
import com.synelor.emdad.ui.garage.GarageViewModel;

import j0.n1_2;

public final class EmdadSupplierDispatcher implements f5.a_2 {

    public final int kind;

    public final Object target;

    public EmdadSupplierDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target must match the kind, as an EmdadViewModel, a GarageViewModel or an n1_2.
        // Otherwise the cast fails when invoke runs.
        switch (kind) {
            case 0:
                return EmdadScreenKt.y((EmdadViewModel) target);
            case 1:
                return GarageScreenKt.T((GarageViewModel) target);
            default:
                return JalaliDatePickerKt.i((n1_2) target);
        }
    }
}
