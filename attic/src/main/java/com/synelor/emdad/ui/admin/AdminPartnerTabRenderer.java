/*
 * Forwards a two-argument invoke to ComposableSingletons$AdminScreenKt.renderAdminLoginLabel when
 * kind is 0, or to ComposableSingletons$PartnerTabKt.navyHeaderContent otherwise.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.ui.partner.ComposableSingletons$PartnerTabKt;

import f5.p_2;

import j0.k_2;

public final class AdminPartnerTabRenderer implements p_2 {
    public final int kind;

    /**
     * Only kind is stored, so both branches draw all their input from the invoke arguments.
     */
    public AdminPartnerTabRenderer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                return ComposableSingletons$AdminScreenKt.renderAdminLoginLabel((k_2) arg1, ((Integer) arg2).intValue());
            default:
                return ComposableSingletons$PartnerTabKt.navyHeaderContent((k_2) arg1, ((Integer) arg2).intValue());
        }
    }
}
