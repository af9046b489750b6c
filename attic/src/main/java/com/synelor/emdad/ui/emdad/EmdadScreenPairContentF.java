/*
 * Adapts ComposableSingletons$EmdadScreenKt.f to f5.p_2, casting the arguments to j0.k_2 and
 * Integer.
 */
package com.synelor.emdad.ui.emdad;

public final class EmdadScreenPairContentF implements f5.p_2 {
    @Override
    public final Object invoke(Object first, Object second) {
        return ComposableSingletons$EmdadScreenKt.f((j0.k_2) first, (Integer) second);
    }
}
