/*
 * Adapts one of three two-argument calls to the f5.p_2 interface, choosing the call by the kind
 * set at construction and passing the stored target as the first argument.
 */
package com.synelor.emdad.ui.emdad;

import com.synelor.emdad.ui.admin.AdminScreenKt;
import com.synelor.emdad.ui.admin.AdminViewModel;
import com.synelor.emdad.ui.common.CommonKt;

public final class EmdadContentDispatcher implements f5.p_2 {
    public final int kind;

    public final Object target;

    public EmdadContentDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Kinds 0 and 1 cast target to String. Any other kind, not just 2, casts it to
        // AdminViewModel, so a target that does not match its kind fails with ClassCastException
        // when invoke runs.
        switch (kind) {
            case 0:
                return EmdadScreenKt.x((String) target, (j0.k_2) first, (Integer) second);
            case 1:
                return CommonKt.h((String) target, (j0.k_2) first, (Integer) second);
            default:
                return AdminScreenKt.G((AdminViewModel) target, (j0.k_2) first, (Integer) second);
        }
    }
}
