/*
 * Dispatches a three-argument b call by kind: 0 goes to
 * ComposableSingletons$AdminScreenKt.renderDangerExitButton, and any other value to
 * ComposableSingletons$GarageScreenKt.renderActionRow.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.ui.garage.ComposableSingletons$GarageScreenKt;

import f5.q_2;

import j0.k_2;

import s.j1_2;

public final class AdminGarageSlotBuilder implements q_2 {
    public final int kind;

    public AdminGarageSlotBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Arguments must be a j1_2, a k_2 and a non-null Integer; a null third argument fails on
     * intValue with NullPointerException.
     */
    @Override
    public final Object b(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0:
                return ComposableSingletons$AdminScreenKt.renderDangerExitButton((j1_2) arg1, (k_2) arg2, ((Integer) arg3).intValue());
            default:
                return ComposableSingletons$GarageScreenKt.renderActionRow((j1_2) arg1, (k_2) arg2, ((Integer) arg3).intValue());
        }
    }
}
