/*
 * Forwards a two-argument call to historyContent, unboxing the second Integer argument to an int.
 */
package com.synelor.emdad.ui.garage;

public final class GarageHistoryLambda implements f5.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$GarageScreenKt.historyContent((j0.k_2) obj, ((Integer) obj2).intValue());
    }
}
