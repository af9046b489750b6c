/*
 * Captures a list and a count, and passes both, with the j0.k_2 and Integer arguments of invoke,
 * to RadarScreenKt.g.
 */
package com.synelor.emdad.ui.emdad;

import java.util.List;

public final class RadarListPairAction implements f5.p_2 {
    public final List list;

    public final int count;

    /**
     * Count comes first in the constructor but second in the call to g.
     */
    public RadarListPairAction(int count, List list) {
        this.list = list;
        this.count = count;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        j0.k_2 composer = (j0.k_2) first;
        int flags = (Integer) second;
        return RadarScreenKt.g(list, count, composer, flags);
    }
}
