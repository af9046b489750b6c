/*
 * Packages a no-argument action: kind 0 calls AdminScreenKt.markNoAnswer with a p_2 target and an
 * Api.Req argument, and any other kind calls EmdadScreenKt.sendSmsAndClose.
 */
package com.synelor.emdad.ui.admin;

import android.content.Context;

import com.synelor.emdad.data.Api;
import com.synelor.emdad.ui.emdad.EmdadScreenKt;
import com.synelor.emdad.ui.emdad.EmdadViewModel;

import f5.a_2;
import f5.p_2;

public final class AdminEmdadDispatchAction implements a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public AdminEmdadDispatchAction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AdminScreenKt.markNoAnswer((p_2) target, (Api.Req) argument);
            default:
                // The roles swap in this branch: argument supplies the Context and target the
                // EmdadViewModel, so callers must build this kind with that pairing.
                return EmdadScreenKt.sendSmsAndClose((Context) argument, (EmdadViewModel) target);
        }
    }
}
