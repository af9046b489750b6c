/*
 * Forwards a two-argument call to titleContent, unboxing the second Integer argument to an int.
 */
package com.synelor.emdad.ui.garage;

public final class GarageTitleLambda implements f5.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$GarageScreenKt.titleContent((j0.k_2) obj, ((Integer) obj2).intValue());
    }
}
