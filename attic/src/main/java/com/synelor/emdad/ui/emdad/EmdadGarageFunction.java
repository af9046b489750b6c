/*
 * Wraps a one-argument call as f5.l_2. The argument goes to an EmdadScreenKt or GarageScreenKt
 * function, picked by kind, with the stored target as the first argument.
 */
package com.synelor.emdad.ui.emdad;

import com.synelor.emdad.ui.garage.GarageScreenKt;

import j0.n1_2;

public final class EmdadGarageFunction implements f5.l_2 {

    public final int kind;

    public final Object target;

    public EmdadGarageFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Only kind 0 expects an EmdadViewModel target and a p6.f_2 value. Every other kind
        // expects an n1_2 target and a String value.
        switch (kind) {
            case 0:
                return EmdadScreenKt.U((EmdadViewModel) target, (p6.f_2) value);
            default:
                return GarageScreenKt.U((n1_2) target, (String) value);
        }
    }
}
