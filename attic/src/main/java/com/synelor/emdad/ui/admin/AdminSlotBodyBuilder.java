/*
 * Dispatches a three-argument b call by kind: 0 goes to
 * ComposableSingletons$AdminScreenKt.renderContactButton, and any other value to
 * ComposableSingletons$GarageScreenKt.renderDialogRow.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.ui.garage.ComposableSingletons$GarageScreenKt;

import f5.q_2;

import j0.k_2;

import s.j1_2;

public final class AdminSlotBodyBuilder implements q_2 {
    public final int kind;

    public AdminSlotBodyBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object arg1, Object arg2, Object arg3) {
        // Both branches need a j1_2, a k_2 and a non-null Integer; a null third argument throws
        // NullPointerException.
        switch (kind) {
            case 0:
                return ComposableSingletons$AdminScreenKt.renderContactButton((j1_2) arg1, (k_2) arg2, ((Integer) arg3).intValue());
            default:
                return ComposableSingletons$GarageScreenKt.renderDialogRow((j1_2) arg1, (k_2) arg2, ((Integer) arg3).intValue());
        }
    }
}
