/*
 * Holds two r3_2 values, and for each e1.e_2 argument passes left, right and that argument to
 * RadarScreenKt.l.
 */
package com.synelor.emdad.ui.emdad;

import j0.r3_2;

import n.k0_2;

public final class RadarStateFunction implements f5.l_2 {

    public final r3_2 left;

    public final r3_2 right;

    /**
     * Accepts k0_2.a_2 values and stores them as r3_2, so k0_2.a_2 must be assignable to r3_2.
     */
    public RadarStateFunction(k0_2.a_2 left, k0_2.a_2 right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke(Object value) {
        r3_2 rightState = this.right;
        e1.e_2 state = (e1.e_2) value;
        return RadarScreenKt.l(this.left, rightState, state);
    }
}
