/*
 * Adapts two unrelated zero-argument calls to Function0: the constructor stores a selector and a
 * target, and invoke casts the target and makes the call the selector picks.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.ui.common.JalaliDatePickerKt;

import j0.n1_2;

import kotlin.jvm.functions.Function0;

public final class ProxyFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public ProxyFunction0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which captured call this instance performs.
    @Override
    public final Object invoke() {
        // Any kind other than 0 casts target to n1_2, so a non-null target of the wrong type
        // throws ClassCastException at invoke time, not at construction.
        switch (kind) {
            case 0:
                return AdminScreenKt.closeLogin((AdminViewModel) target);
            default:
                return JalaliDatePickerKt.collapse((n1_2) target);
        }
    }
}
