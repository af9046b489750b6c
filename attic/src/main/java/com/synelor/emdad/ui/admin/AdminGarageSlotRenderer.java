/*
 * Dispatches a three-argument b call by kind: 0 goes to
 * ComposableSingletons$AdminScreenKt.renderAllowLabel, and any other value to
 * ComposableSingletons$GarageScreenKt.renderButtonRow.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.ui.garage.ComposableSingletons$GarageScreenKt;

import f5.q_2;

import j0.k_2;

import s.j1_2;

public final class AdminGarageSlotRenderer implements q_2 {
    public final int kind;

    public AdminGarageSlotRenderer(int kind) {
        this.kind = kind;
    }

    /**
     * Both branches take the same j1_2, k_2 and Integer arguments; a null third argument throws
     * NullPointerException on unboxing.
     */
    @Override
    public final Object b(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0:
                return ComposableSingletons$AdminScreenKt.renderAllowLabel((j1_2) arg1, (k_2) arg2, ((Integer) arg3).intValue());
            default:
                return ComposableSingletons$GarageScreenKt.renderButtonRow((j1_2) arg1, (k_2) arg2, ((Integer) arg3).intValue());
        }
    }
}
