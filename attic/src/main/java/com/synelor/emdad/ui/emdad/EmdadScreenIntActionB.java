/*
 * Forwards a j0.k_2 and Integer pair to ComposableSingletons$EmdadScreenKt or
 * ComposableSingletons$GarageScreenKt, and kind is the only state it holds.
 */
package com.synelor.emdad.ui.emdad;

import com.synelor.emdad.ui.garage.ComposableSingletons$GarageScreenKt;

public final class EmdadScreenIntActionB implements f5.p_2 {
    public final int kind;

    public EmdadScreenIntActionB(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        j0.k_2 composer = (j0.k_2) first;
        int flags = (Integer) second;
        // Kind 0 selects k from the emdad singletons, and any other kind, negative included,
        // selects m from the garage singletons.
        switch (kind) {
            case 0:
                return ComposableSingletons$EmdadScreenKt.k(composer, flags);
            default:
                return ComposableSingletons$GarageScreenKt.m(composer, flags);
        }
    }
}
