/*
 * Adapts ComposableSingletons$EmdadScreenKt.b to f5.p_2, casting the arguments to j0.k_2 and
 * Integer.
 */
package com.synelor.emdad.ui.emdad;

public final class EmdadScreenPairContent implements f5.p_2 {
    @Override
    public final Object invoke(Object first, Object second) {
        return ComposableSingletons$EmdadScreenKt.b((j0.k_2) first, (Integer) second);
    }
}
