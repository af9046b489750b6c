/*
 * Passes the k_2 and Integer invoke arguments to
 * ComposableSingletons$AdminScreenKt.renderRefreshButton and returns its result.
 */
package com.synelor.emdad.ui.admin;

import f5.p_2;

import j0.k_2;

public final class AdminSlotContentRenderer implements p_2 {
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ComposableSingletons$AdminScreenKt.renderRefreshButton((k_2) arg1, ((Integer) arg2).intValue());
    }
}
