/*
 * Forwards a three-argument call to statusChipContent, casting the first argument to t.d_2 and
 * unboxing the third.
 */
package com.synelor.emdad.ui.garage;

public final class GarageStatusChipLambda implements f5.q_2 {
    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        return ComposableSingletons$GarageScreenKt.statusChipContent((t.d_2) obj, (j0.k_2) obj2, ((Integer) obj3).intValue());
    }
}
