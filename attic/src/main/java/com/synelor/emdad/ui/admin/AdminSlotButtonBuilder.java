/*
 * Dispatches a three-argument b call by kind: 0 goes to
 * ComposableSingletons$AdminScreenKt.renderDirectionsButton, and any other value to
 * ComposableSingletons$GarageScreenKt.renderFormRow.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.ui.garage.ComposableSingletons$GarageScreenKt;

import f5.q_2;

import j0.k_2;

import s.j1_2;

public final class AdminSlotButtonBuilder implements q_2 {
    public final int kind;

    public AdminSlotButtonBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object arg1, Object arg2, Object arg3) {
        // Any kind except 0, such as 1 or -3, reaches renderFormRow; a null Integer argument fails
        // on unboxing.
        switch (kind) {
            case 0:
                return ComposableSingletons$AdminScreenKt.renderDirectionsButton((j1_2) arg1, (k_2) arg2, ((Integer) arg3).intValue());
            default:
                return ComposableSingletons$GarageScreenKt.renderFormRow((j1_2) arg1, (k_2) arg2, ((Integer) arg3).intValue());
        }
    }
}
