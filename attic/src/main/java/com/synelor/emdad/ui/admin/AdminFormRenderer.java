/*
 * Keeps a label, detail and count from construction and hands them, with the k_2 and Integer
 * invoke arguments, to AdminScreenKt.LabeledLineContent.
 */
package com.synelor.emdad.ui.admin;

import f5.p_2;

import j0.k_2;

public final class AdminFormRenderer implements p_2 {
    public final String label;
    public final String detail;
    public final int count;

    /**
     * Count is taken first here yet passed third.
     */
    public AdminFormRenderer(int count, String label, String detail) {
        this.label = label;
        this.detail = detail;
        this.count = count;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return AdminScreenKt.LabeledLineContent(this.label, this.detail, this.count, (k_2) arg1, ((Integer) arg2).intValue());
    }
}
