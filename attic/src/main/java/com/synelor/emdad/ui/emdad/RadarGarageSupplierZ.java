/*
 * Supplies a value from the stored target. It calls RadarScreenKt.f with an EmdadViewModel when
 * kind is 0 and GarageScreenKt.Q with an n1_2 otherwise.
 */
package com.synelor.emdad.ui.emdad;

import com.synelor.emdad.ui.garage.GarageScreenKt;

import j0.n1_2;

public final class RadarGarageSupplierZ implements f5.a_2 {

    public final int kind;

    public final Object target;

    public RadarGarageSupplierZ(int kind, Object target) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 takes the garage call, so a target that is not an n1_2 fails
        // there.
        switch (kind) {
            case 0:
                return RadarScreenKt.f((EmdadViewModel) target);
            default:
                return GarageScreenKt.Q((n1_2) target);
        }
    }
}
