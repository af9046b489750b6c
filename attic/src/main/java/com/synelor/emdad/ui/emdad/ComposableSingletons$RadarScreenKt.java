/*
 * Follows the same holder pattern as the Emdad screen class. The static initializer sets five
 * static fields once to r0.a_2 wrappers keyed by the numbers in their names, instance getters
 * return them, and static methods forward to private bodies. Four of the fields and four of the
 * bodies take a j1_2 scope and use the 0x11 mask, while one takes only a composer and uses the 3
 * mask. Several bodies pass non-default values to v6.b, and the call-button body makes three calls
 * in order.
 */
package com.synelor.emdad.ui.emdad;

import g0.n3_2;
import g0.v6;

import s.j1_2;

import s4.a0_2;

public final class ComposableSingletons$RadarScreenKt {
    public static final ComposableSingletons$RadarScreenKt INSTANCE = new ComposableSingletons$RadarScreenKt();
    private static f5.q_2<j1_2, j0.k_2, Integer, a0_2> lambda$333900680;
    private static f5.q_2<j1_2, j0.k_2, Integer, a0_2> lambda$1057191113;
    private static f5.p_2<j0.k_2, Integer, a0_2> _lambda$_281851029;
    private static f5.q_2<j1_2, j0.k_2, Integer, a0_2> _lambda$_417693756;
    private static f5.q_2<j1_2, j0.k_2, Integer, a0_2> lambda$848608745;

    static {
        RadarScreenTripleContent radarTripleContent = new RadarScreenTripleContent();
        lambda$333900680 = new r0.a_2(333900680, false, radarTripleContent);
        GarageRadarTripleAction garageAction = new GarageRadarTripleAction(0);
        lambda$1057191113 = new r0.a_2(1057191113, false, garageAction);
        RadarScreenPairContent radarPairContent = new RadarScreenPairContent();
        _lambda$_281851029 = new r0.a_2(-281851029, false, radarPairContent);
        RadarScreenCancelRequestContent cancelRequestContent = new RadarScreenCancelRequestContent();
        _lambda$_417693756 = new r0.a_2(-417693756, false, cancelRequestContent);
        RadarScreenCallContent callContent = new RadarScreenCallContent();
        lambda$848608745 = new r0.a_2(848608745, false, callContent);
    }

    public static a0_2 cancelRequestLabel(j1_2 scope, j0.k_2 composer, int i) {
        return lambda__417693756$lambda$3(scope, composer, i);
    }

    public static a0_2 closeLabel(j1_2 scope, j0.k_2 composer, int i) {
        return lambda_333900680$lambda$0(scope, composer, i);
    }

    public static a0_2 callButtonContent(j1_2 scope, j0.k_2 composer, int i) {
        return lambda_848608745$lambda$4(scope, composer, i);
    }

    public static a0_2 slowResponseHint(j0.k_2 composer, int i) {
        return lambda__281851029$lambda$2(composer, i);
    }

    public static a0_2 closeActionLabel(j1_2 scope, j0.k_2 composer, int i) {
        return lambda_1057191113$lambda$1(scope, composer, i);
    }

    /**
     * This body and the one for 333900680 are identical. Both pass the same literal, the value
     * c1.l1_2.b(0.8F, c1.l1_2.c) computed on each run, and 390 and 131066 instead of the 6 and
     * 131070 used by plain-text bodies.
     */
    private static final a0_2 lambda_1057191113$lambda$1(j1_2 scope, j0.k_2 composer, int i) {
        if ((i & 0x11) == 16 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u0628\u0633\u062a\u0646", null, c1.l1_2.b(0.8F, c1.l1_2.c), 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 390, 131066);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda_333900680$lambda$0(j1_2 scope, j0.k_2 composer, int i) {
        if ((i & 0x11) == 16 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u0628\u0633\u062a\u0646", null, c1.l1_2.b(0.8F, c1.l1_2.c), 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 390, 131066);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda_848608745$lambda$4(j1_2 scope, j0.k_2 composer, int i) {
        if ((i & 0x11) == 16 && composer.A()) {
            composer.f();
        } else {
            // Three calls run in a fixed order. First, an icon from e0.f_2.a() goes to n3_2.b with
            // the same 48 and 12 used for icons elsewhere. Next, o.m_2.a receives a modifier built
            // with 6, and last comes the text. Reordering them changes the order in which the
            // composer receives them.
            n3_2.b(e0.f_2.a(), null, null, 0L, composer, 48, 12);
            o.m_2.a(composer, androidx.compose.foundation.layout.f_2.h(v0.h_2.a_2.a, 6));
            v6.b("\u062a\u0645\u0627\u0633", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda__281851029$lambda$2(j0.k_2 composer, int i) {
        if ((i & 3) == 2 && composer.A()) {
            composer.f();
        } else {
            // c1.l1_2.c is passed directly here, while the close and cancel bodies pass c1.l1_2.b
            // applied to it. This body also supplies a second argument from e_2.e with 14 and a
            // new o2.h_2(3) in the sixth position, and it ends with 438 and 130552.
            long hintColor = c1.l1_2.c;
            v6.b("\u067e\u0627\u0633\u062e \u0637\u0648\u0644 \u06a9\u0634\u06cc\u062f\u0647\u061f \u0628\u0627 \u062a\u0645\u0627\u0633 \u062a\u0644\u0641\u0646\u06cc \u0633\u0631\u06cc\u0639\u200c\u062a\u0631 \u0647\u0645\u0627\u0647\u0646\u06af \u0645\u06cc\u200c\u0634\u0648\u062f.",
                    androidx.compose.foundation.layout.e_2.e(v0.h_2.a_2.a, 14), hintColor, 0L, 0L, new o2.h_2(3), 0L, 0, false,
                    0, 0, null, composer, 438, 130552);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda__417693756$lambda$3(j1_2 scope, j0.k_2 composer, int i) {
        if ((i & 0x11) == 16 && composer.A()) {
            composer.f();
        } else {
            // Same form as the two close bodies, except that the factor is 0.75F rather than 0.8F.
            v6.b("\u0644\u063a\u0648 \u062f\u0631\u062e\u0648\u0627\u0633\u062a", null, c1.l1_2.b(0.75F, c1.l1_2.c), 0L,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 390, 131066);
        }
        return a0_2.a;
    }

    /**
     * The getters expose the wrapper objects created in the static block; none of them creates a
     * new one.
     */
    public final f5.p_2<j0.k_2, Integer, a0_2> getLambda$_281851029$app() {
        return _lambda$_281851029;
    }

    public final f5.q_2<j1_2, j0.k_2, Integer, a0_2> getLambda$_417693756$app() {
        return _lambda$_417693756;
    }

    public final f5.q_2<j1_2, j0.k_2, Integer, a0_2> getLambda$1057191113$app() {
        return lambda$1057191113;
    }

    public final f5.q_2<j1_2, j0.k_2, Integer, a0_2> getLambda$333900680$app() {
        return lambda$333900680;
    }

    public final f5.q_2<j1_2, j0.k_2, Integer, a0_2> getLambda$848608745$app() {
        return lambda$848608745;
    }
}
