/*
 * Adapts two unrelated one-argument calls to Function1: the constructor stores a selector and a
 * target, and invoke casts target and argument for the call the selector picks.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.ui.emdad.EmdadScreenKt;

import j0.n1_2;

import kotlin.jvm.functions.Function1;

public final class ProxyFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public ProxyFunction1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which captured call this instance performs.
    @Override
    public final Object invoke(Object value) {
        // Kind 0 casts value to String for updateUsername; any other kind casts it to Boolean for
        // setFlag, so a non-null value of the wrong type throws ClassCastException here.
        switch (kind) {
            case 0:
                return AdminScreenKt.updateUsername((AdminViewModel) target, (String) value);
            default:
                return EmdadScreenKt.setFlag((n1_2) target, (Boolean) value);
        }
    }
}
