/*
 * Keeps three static function objects, built once when the class loads, and exposes them through
 * three instance getters reached via INSTANCE. Each object wraps a lambda object and an integer
 * key equal to the number in its field name. Three public static methods run matching private
 * bodies directly. Each body tests bits of `changed`, then either calls composer.f() or passes a
 * fixed string and the composer to v6.b, and returns a0_2.a.
 */
package com.synelor.emdad.ui.common;

import com.synelor.emdad.ui.garage.GarageCalendarLambda;
import com.synelor.emdad.ui.garage.GarageDatePickerLambda;

import f5.p_2;
import f5.q_2;

import g0.v6;

import j0.k_2;

import lambdas.DatePickerTitleLambda;

import r0.a_2;

import s.j1_2;

import s4.a0_2;

public final class ComposableSingletons$JalaliDatePickerKt {
    /**
     * The getters are instance methods, so callers read the static fields through this shared
     * instance.
     */
    public static final ComposableSingletons$JalaliDatePickerKt INSTANCE = new ComposableSingletons$JalaliDatePickerKt();
    private static q_2<j1_2, k_2, Integer, a0_2> _lambda$_744902742;
    private static q_2<j1_2, k_2, Integer, a0_2> _lambda$_456083352;
    private static p_2<k_2, Integer, a0_2> lambda$683512259;

    static {
        GarageDatePickerLambda confirmContent = new GarageDatePickerLambda(1);
        // The key -744902742 matches the field name, and so does each key below.
        _lambda$_744902742 = new a_2(-744902742, false, confirmContent);
        GarageCalendarLambda cancelContent = new GarageCalendarLambda(1);
        _lambda$_456083352 = new a_2(-456083352, false, cancelContent);
        DatePickerTitleLambda titleContent = new DatePickerTitleLambda();
        lambda$683512259 = new a_2(683512259, false, titleContent);
    }

    /**
     * Runs the private body directly, not the object in _lambda$_744902742, which wraps a separate
     * GarageDatePickerLambda.
     */
    public static a0_2 confirmButtonContent(j1_2 scope, k_2 composer, int changed) {
        return lambda__744902742$lambda$0(scope, composer, changed);
    }

    public static a0_2 titleContent(k_2 composer, int changed) {
        return lambda_683512259$lambda$2(composer, changed);
    }

    public static a0_2 cancelButtonContent(j1_2 scope, k_2 composer, int changed) {
        return lambda__456083352$lambda$1(scope, composer, changed);
    }

    /**
     * The mask 3 keeps bits 0 and 1, so changed=6 gives 2 and is checked against composer.A(),
     * while changed=7 gives 3 and always reaches v6.b.
     */
    private static final a0_2 lambda_683512259$lambda$2(k_2 composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 3) == 2 && composer.A()) {
            composer.f();
        } else {
            // The trailing 6 and 131070 are the same in all three bodies.
            v6.b("\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0627\u0631\u06cc\u062e", null, 0L, 0L, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda__456083352$lambda$1(j1_2 scope, k_2 composer, int changed) {
        // The mask 0x11 keeps bits 0 and 4, so changed=18 gives 16 and may skip, while changed=17
        // gives 17 and always reaches v6.b.
        if ((changed & 0x11) == 16 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u0627\u0646\u0635\u0631\u0627\u0641", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                    131070);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda__744902742$lambda$0(j1_2 scope, k_2 composer, int changed) {
        if ((changed & 0x11) == 16 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u062a\u0623\u06cc\u06cc\u062f", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    /**
     * Fields are assigned in the static block, so they are non-null once the class is loaded.
     */
    public final q_2<j1_2, k_2, Integer, a0_2> getLambda$_456083352$app() {
        return _lambda$_456083352;
    }

    public final q_2<j1_2, k_2, Integer, a0_2> getLambda$_744902742$app() {
        return _lambda$_744902742;
    }

    public final p_2<k_2, Integer, a0_2> getLambda$683512259$app() {
        return lambda$683512259;
    }
}
