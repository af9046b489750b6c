/*
 * Supplies a value with no arguments through f5.a_2, passing the stored target to EmdadScreenKt.Q
 * when kind is 0 and to GarageScreenKt.B otherwise.
 */
package com.synelor.emdad.ui.emdad;

import com.synelor.emdad.ui.garage.GarageScreenKt;

import j0.n1_2;

public final class EmdadGarageSupplier implements f5.a_2 {
    public final int kind;

    public final Object target;

    public EmdadGarageSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target cast depends on kind: EmdadViewModel for 0, and n1_2 for any other value.
        switch (kind) {
            case 0:
                return EmdadScreenKt.Q((EmdadViewModel) target);
            default:
                return GarageScreenKt.B((n1_2) target);
        }
    }
}
