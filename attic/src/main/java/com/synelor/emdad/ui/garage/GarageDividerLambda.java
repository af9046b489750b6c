/*
 * Forwards a two-argument call to dividerContent, unboxing the second Integer argument to an int.
 */
package com.synelor.emdad.ui.garage;

public final class GarageDividerLambda implements f5.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$GarageScreenKt.dividerContent((j0.k_2) obj, ((Integer) obj2).intValue());
    }
}
