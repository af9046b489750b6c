/*
 * Adapts ComposableSingletons$EmdadScreenKt.n to the three-argument method b of f5.q_2, casting
 * the arguments in order to s.j1_2, j0.k_2 and Integer.
 */
package com.synelor.emdad.ui.emdad;

import s.j1_2;

public final class EmdadScreenTripleContent implements f5.q_2 {
    @Override
    public final Object b(Object first, Object second, Object third) {
        return ComposableSingletons$EmdadScreenKt.n((j1_2) first, (j0.k_2) second, (Integer) third);
    }
}
