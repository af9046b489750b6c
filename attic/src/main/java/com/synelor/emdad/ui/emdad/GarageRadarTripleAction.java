/*
 * Forwards three arguments, cast to s.j1_2, j0.k_2 and Integer. They go to
 * ComposableSingletons$RadarScreenKt.e when kind is 0 or to ComposableSingletons$GarageScreenKt.p
 * otherwise.
 */
package com.synelor.emdad.ui.emdad;

import com.synelor.emdad.ui.garage.ComposableSingletons$GarageScreenKt;

import s.j1_2;

public final class GarageRadarTripleAction implements f5.q_2 {
    public final int kind;

    public GarageRadarTripleAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object first, Object second, Object third) {
        int kind = this.kind;
        j1_2 scope = (j1_2) first;
        j0.k_2 composer = (j0.k_2) second;
        int flags = (Integer) third;
        // The radar call is reached only for 0, and every non-zero kind, negative included, takes
        // the garage path.
        switch (kind) {
            case 0:
                return ComposableSingletons$RadarScreenKt.e(scope, composer, flags);
            default:
                return ComposableSingletons$GarageScreenKt.p(scope, composer, flags);
        }
    }
}
