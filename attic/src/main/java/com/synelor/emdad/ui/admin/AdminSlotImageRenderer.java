/*
 * Passes the j1_2, k_2 and Integer arguments of b to
 * ComposableSingletons$AdminScreenKt.renderCancelAction and returns its result.
 */
package com.synelor.emdad.ui.admin;

import f5.q_2;

import j0.k_2;

import s.j1_2;

public final class AdminSlotImageRenderer implements q_2 {
    @Override
    public final Object b(Object arg1, Object arg2, Object arg3) {
        return ComposableSingletons$AdminScreenKt.renderCancelAction((j1_2) arg1, (k_2) arg2, ((Integer) arg3).intValue());
    }
}
