/*
 * Packages a no-argument action: kind 0 calls AdminScreenKt.dispatchRequest with a p_2 target and
 * an Api.Req argument, and any other kind calls EmdadScreenKt.toggleProblem with an EmdadViewModel
 * and a String.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.data.Api;
import com.synelor.emdad.ui.emdad.EmdadScreenKt;
import com.synelor.emdad.ui.emdad.EmdadViewModel;

import f5.a_2;
import f5.p_2;

public final class AdminEmdadStringAction implements a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Target comes first and kind second in the parameter list.
     */
    public AdminEmdadStringAction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AdminScreenKt.dispatchRequest((p_2) target, (Api.Req) argument);
            default:
                return EmdadScreenKt.toggleProblem((EmdadViewModel) target, (String) argument);
        }
    }
}
