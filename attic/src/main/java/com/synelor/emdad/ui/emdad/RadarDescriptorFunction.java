/*
 * Adapts RadarScreenKt.d to f5.l_2, casting its sole argument to e1.e_2.
 */
package com.synelor.emdad.ui.emdad;

public final class RadarDescriptorFunction implements f5.l_2 {
    @Override
    public final Object invoke(Object value) {
        return RadarScreenKt.d((e1.e_2) value);
    }
}
