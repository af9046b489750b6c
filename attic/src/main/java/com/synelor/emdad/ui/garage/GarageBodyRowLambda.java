/*
 * Forwards a three-argument call to bodyRowContent, casting the first two arguments and unboxing
 * the third Integer to an int.
 */
package com.synelor.emdad.ui.garage;

import s.j1_2;

public final class GarageBodyRowLambda implements f5.q_2 {
    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        return ComposableSingletons$GarageScreenKt.bodyRowContent((j1_2) obj, (j0.k_2) obj2, ((Integer) obj3).intValue());
    }
}
