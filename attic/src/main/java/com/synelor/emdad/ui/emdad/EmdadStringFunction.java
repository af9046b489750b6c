/*
 * Passes its single argument, cast to String, to EmdadScreenKt.d through f5.l_2.
 */
package com.synelor.emdad.ui.emdad;

public final class EmdadStringFunction implements f5.l_2 {
    @Override
    public final Object invoke(Object value) {
        return EmdadScreenKt.d((String) value);
    }
}
