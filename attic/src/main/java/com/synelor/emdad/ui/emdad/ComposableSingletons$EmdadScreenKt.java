/*
 * Holds fourteen static composable-content fields. The static initializer fills each one once with
 * an r0.a_2 wrapper around a content object, and the instance getters at the end return them
 * through INSTANCE. Public static methods forward unchanged to private bodies that share one
 * pattern: they test bits of the int argument together with composer.A(), then either call
 * composer.f() or emit content. Most bodies pass a single fixed string to v6.b. Two instead build
 * a vector icon lazily, caching it in a static field of another class so later calls reuse it, and
 * hand it to n3_2.b.
 */
package com.synelor.emdad.ui.emdad;

import c1.p2_2;

import com.synelor.emdad.SwitchedComposeLambda;

import e0.w_2;

import g0.n3_2;
import g0.v6;

import s.j1_2;

import s4.a0_2;

public final class ComposableSingletons$EmdadScreenKt {
    /**
     * Single eager instance. The getLambda getters are instance methods, so callers reach the
     * static fields through this object, while the forwarding methods are static and need no
     * instance.
     */
    public static final ComposableSingletons$EmdadScreenKt INSTANCE = new ComposableSingletons$EmdadScreenKt();
    /**
     * Fields typed f5.q_2 carry an extra j1_2 type parameter. The three of them have numbers
     * matching the three private bodies that take a scope argument, while the eleven f5.p_2 fields
     * take only a composer and an Integer.
     */
    private static f5.q_2<j1_2, j0.k_2, Integer, a0_2> _lambda$_700964018;
    private static f5.q_2<j1_2, j0.k_2, Integer, a0_2> _lambda$_1759901242;
    private static f5.q_2<j1_2, j0.k_2, Integer, a0_2> lambda$692590340;
    private static f5.p_2<j0.k_2, Integer, a0_2> lambda$1123783936;
    private static f5.p_2<j0.k_2, Integer, a0_2> _lambda$_1944937569;
    private static f5.p_2<j0.k_2, Integer, a0_2> _lambda$_718691778;
    private static f5.p_2<j0.k_2, Integer, a0_2> lambda$396703431;
    private static f5.p_2<j0.k_2, Integer, a0_2> lambda$1187648733;
    private static f5.p_2<j0.k_2, Integer, a0_2> lambda$241211297;
    private static f5.p_2<j0.k_2, Integer, a0_2> lambda$1968010958;
    private static f5.p_2<j0.k_2, Integer, a0_2> lambda$2046132047;
    private static f5.p_2<j0.k_2, Integer, a0_2> _lambda$_1262751689;
    private static f5.p_2<j0.k_2, Integer, a0_2> _lambda$_1663792732;
    private static f5.p_2<j0.k_2, Integer, a0_2> lambda$528721061;

    static {
        // Each field receives an r0.a_2 built from a key, false and a freshly created content
        // object. The key repeats the digits in the field name, negated when an underscore
        // precedes the digits, so _lambda$_700964018 gets -700964018 and lambda$692590340 gets
        // 692590340. This block runs once at class initialization, so each content object is
        // created once and shared by every later use of its field.
        EmdadScreenTripleContent tripleContent = new EmdadScreenTripleContent();
        _lambda$_700964018 = new r0.a_2(-700964018, false, tripleContent);
        EmdadScreenSendSmsContent sendSmsContent = new EmdadScreenSendSmsContent();
        _lambda$_1759901242 = new r0.a_2(-1759901242, false, sendSmsContent);
        EmdadScreenPhoneCallContent phoneCallContent = new EmdadScreenPhoneCallContent();
        lambda$692590340 = new r0.a_2(692590340, false, phoneCallContent);
        EmdadScreenIntAction intAction = new EmdadScreenIntAction(0);
        lambda$1123783936 = new r0.a_2(1123783936, false, intAction);
        EmdadScreenNoInternetContent noInternetContent = new EmdadScreenNoInternetContent();
        _lambda$_1944937569 = new r0.a_2(-1944937569, false, noInternetContent);
        EmdadScreenIndexedAction indexedAction = new EmdadScreenIndexedAction(0);
        _lambda$_718691778 = new r0.a_2(-718691778, false, indexedAction);
        EmdadScreenPairContent pairContent = new EmdadScreenPairContent();
        lambda$396703431 = new r0.a_2(396703431, false, pairContent);
        EmdadScreenBackIconContent backIconContent = new EmdadScreenBackIconContent();
        lambda$1187648733 = new r0.a_2(1187648733, false, backIconContent);
        EmdadScreenBrandPickerContent brandPickerContent = new EmdadScreenBrandPickerContent();
        lambda$241211297 = new r0.a_2(241211297, false, brandPickerContent);
        EmdadScreenCarBrandContent carBrandContent = new EmdadScreenCarBrandContent();
        lambda$1968010958 = new r0.a_2(1968010958, false, carBrandContent);
        EmdadScreenChooseOrTypeContent chooseOrTypeContent = new EmdadScreenChooseOrTypeContent();
        lambda$2046132047 = new r0.a_2(2046132047, false, chooseOrTypeContent);
        EmdadScreenCityContent cityContent = new EmdadScreenCityContent();
        _lambda$_1262751689 = new r0.a_2(-1262751689, false, cityContent);
        EmdadScreenMobileNumberContent mobileNumberContent = new EmdadScreenMobileNumberContent();
        _lambda$_1663792732 = new r0.a_2(-1663792732, false, mobileNumberContent);
        SwitchedComposeLambda switchedLambda = new SwitchedComposeLambda(1);
        lambda$528721061 = new r0.a_2(528721061, false, switchedLambda);
    }

    /**
     * Each public static method, here and at the end of the class, only passes its arguments to
     * the private body whose name carries the matching number, so behaviour changes belong in
     * those bodies.
     */
    public static a0_2 carBrandLabel(j0.k_2 composer, int i) {
        return lambda_1968010958$lambda$9(composer, i);
    }

    public static a0_2 locationHintLabel(j0.k_2 composer, int i) {
        return lambda_396703431$lambda$6(composer, i);
    }

    public static a0_2 carBrandPickerLabel(j0.k_2 composer, int i) {
        return lambda_241211297$lambda$8(composer, i);
    }

    public static a0_2 smsIcon(j0.k_2 composer, int i) {
        return lambda_1123783936$lambda$3(composer, i);
    }

    public static a0_2 mobileNumberLabel(j0.k_2 composer, int i) {
        return lambda__1663792732$lambda$12(composer, i);
    }

    public static a0_2 chooseOrTypeLabel(j0.k_2 composer, int i) {
        return lambda_2046132047$lambda$10(composer, i);
    }

    public static a0_2 noInternetLabel(j0.k_2 composer, int i) {
        return lambda__1944937569$lambda$4(composer, i);
    }

    public static a0_2 phonePlaceholderLabel(j0.k_2 composer, int i) {
        return lambda_528721061$lambda$13(composer, i);
    }

    /**
     * The scope argument is forwarded, but the body it reaches never reads it; only composer and i
     * affect the outcome.
     */
    public static a0_2 phoneCallLabel(j1_2 scope, j0.k_2 composer, int i) {
        return lambda_692590340$lambda$2(scope, composer, i);
    }

    public static a0_2 backIcon(j0.k_2 composer, int i) {
        return lambda_1187648733$lambda$7(composer, i);
    }

    public static a0_2 smsConfirmLabel(j0.k_2 composer, int i) {
        return lambda__718691778$lambda$5(composer, i);
    }

    public static a0_2 cityLabel(j0.k_2 composer, int i) {
        return lambda__1262751689$lambda$11(composer, i);
    }

    /**
     * The low two bits of i decide whether skipping is possible. For i = 2, 2 & 3 == 2, so if
     * composer.A() also returns true, composer.f() runs and nothing is built. For i = 3 or i = 0
     * the mask gives 3 or 0, and the body runs whatever composer.A() would return. Either way the
     * method returns a0_2.a.
     */
    private static final a0_2 lambda_1123783936$lambda$3(j0.k_2 composer, int i) {
        if ((i & 3) == 2 && composer.A()) {
            composer.f();
        } else {
            // w_2.a is a static field read on every call. Because it is written back at the end of
            // the build, construction happens only while it is still null.
            i1.d_2 icon = w_2.a;
            // Builds the Filled.Sms vector once and caches it
            if (icon == null) {
                // The builder receives the icon name, four 24-unit dimensions and a false flag.
                // Apart from the name, the back icon's builder differs only by passing true in
                // that position.
                i1.d_2.a_2 builder = new i1.d_2.a_2("Filled.Sms", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = i1.m_2.a;
                p2_2 fill = new p2_2(c1.l1_2.b);
                i1.e_2 path = new i1.e_2();
                // The commands fall into four groups, each closed by path.b(). An outer outline
                // comes first, then three smaller groups begin at (9, 11), (13, 11) and (17, 11);
                // the last two have identical command sequences shifted 4 units in x.
                path.i(20.0F, 2.0F);
                path.g(4.0F, 2.0F);
                path.d(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                path.g(2.0F, 22.0F);
                path.h(4.0F, -4.0F);
                path.f(14.0F);
                path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.g(22.0F, 4.0F);
                path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.b();
                path.i(9.0F, 11.0F);
                path.g(7.0F, 11.0F);
                path.g(7.0F, 9.0F);
                path.f(2.0F);
                path.m(2.0F);
                path.b();
                path.i(13.0F, 11.0F);
                path.f(-2.0F);
                path.g(11.0F, 9.0F);
                path.f(2.0F);
                path.m(2.0F);
                path.b();
                path.i(17.0F, 11.0F);
                path.f(-2.0F);
                path.g(15.0F, 9.0F);
                path.f(2.0F);
                path.m(2.0F);
                path.b();
                // The finished path data and the fill go to the builder before builder.b()
                // produces the icon. Storing the result in w_2.a is what lets the null check above
                // skip this work on the next call.
                i1.d_2.a_2.a(builder, path.a, fill);
                icon = builder.b();
                w_2.a = icon;
            }
            // The second argument is null here, whereas the back icon passes a string literal in
            // the same position. The trailing 48 and 12 are identical in both icon calls and in
            // the radar call-button body.
            n3_2.b(icon, null, null, 0L, composer, 48, 12);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda_1187648733$lambda$7(j0.k_2 composer, int i) {
        if ((i & 3) == 2 && composer.A()) {
            composer.f();
        } else {
            // Same lazy cache as the Sms icon, but held in d0.a_2.a, so the two icons are built
            // and stored independently of each other.
            i1.d_2 icon = d0.a_2.a;
            // Builds the auto-mirrored ArrowBack vector once and caches it
            if (icon == null) {
                i1.d_2.a_2 builder = new i1.d_2.a_2("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true,
                        96);
                int fillType = i1.m_2.a;
                p2_2 fill = new p2_2(c1.l1_2.b);
                i1.e_2 path = new i1.e_2();
                // A single group: one contour starting at (20, 11) and closed by path.b().
                path.i(20.0F, 11.0F);
                path.e(7.83F);
                path.h(5.59F, -5.59F);
                path.g(12.0F, 4.0F);
                path.h(-8.0F, 8.0F);
                path.h(8.0F, 8.0F);
                path.h(1.41F, -1.41F);
                path.g(7.83F, 13.0F);
                path.e(20.0F);
                path.m(-2.0F);
                path.b();
                i1.d_2.a_2.a(builder, path.a, fill);
                icon = builder.b();
                d0.a_2.a = icon;
            }
            n3_2.b(icon, "\u0628\u0627\u0632\u06af\u0634\u062a", null, 0L, composer, 48, 12);
        }
        return a0_2.a;
    }

    /**
     * Text bodies from here on share one shape. Each passes a fixed string literal, null, zero or
     * false for the middle parameters, the composer, then the constants 6 and 131070. Only the
     * literal changes between them, so editing a label means editing that literal alone.
     */
    private static final a0_2 lambda_1968010958$lambda$9(j0.k_2 composer, int i) {
        if ((i & 3) == 2 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u0628\u0631\u0646\u062f \u062e\u0648\u062f\u0631\u0648", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda_2046132047$lambda$10(j0.k_2 composer, int i) {
        if ((i & 3) == 2 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f",
                    null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda_241211297$lambda$8(j0.k_2 composer, int i) {
        if ((i & 3) == 2 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u0628\u0631\u0646\u062f \u062e\u0648\u062f\u0631\u0648 \u0631\u0627 \u0627\u0632 \u0641\u0647\u0631\u0633\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                    null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda_396703431$lambda$6(j0.k_2 composer, int i) {
        if ((i & 3) == 2 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u0645\u062b\u0644\u0627\u064b \u0627\u062a\u0648\u0628\u0627\u0646 \u0647\u0645\u062a\u060c \u063a\u0631\u0628 \u0628\u0647 \u0634\u0631\u0642\u060c \u0628\u0639\u062f \u0627\u0632 \u067e\u0644 \u0645\u062f\u06cc\u0631\u06cc\u062a",
                    null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda_528721061$lambda$13(j0.k_2 composer, int i) {
        if ((i & 3) == 2 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u06f0\u06f9\u06f1\u06f2\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7", null, 0L, 0L, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda_692590340$lambda$2(j1_2 scope, j0.k_2 composer, int i) {
        // Three-argument bodies test a different mask. 0x11 is 17, and only values with bit 4 set
        // and bit 0 clear can skip: i = 16 or i = 18 give 16, while i = 17 gives 17, and the body
        // then runs regardless of composer.A().
        if ((i & 0x11) == 16 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u062a\u0645\u0627\u0633 \u062a\u0644\u0641\u0646\u06cc", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda__1262751689$lambda$11(j0.k_2 composer, int i) {
        if ((i & 3) == 2 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u0634\u0647\u0631", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda__1663792732$lambda$12(j0.k_2 composer, int i) {
        if ((i & 3) == 2 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644", null, 0L, 0L, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda__1759901242$lambda$1(j1_2 scope, j0.k_2 composer, int i) {
        if ((i & 0x11) == 16 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u0627\u0631\u0633\u0627\u0644 \u0628\u0627 \u067e\u06cc\u0627\u0645\u06a9", null, 0L, 0L, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda__1944937569$lambda$4(j0.k_2 composer, int i) {
        if ((i & 3) == 2 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a",
                    null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda__700964018$lambda$0(j1_2 scope, j0.k_2 composer, int i) {
        if ((i & 0x11) == 16 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u0628\u0627\u0634\u0647", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    private static final a0_2 lambda__718691778$lambda$5(j0.k_2 composer, int i) {
        if ((i & 3) == 2 && composer.A()) {
            composer.f();
        } else {
            v6.b("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0631\u0627 \u0628\u0627 \u067e\u06cc\u0627\u0645\u06a9 \u0628\u0641\u0631\u0633\u062a\u06cc\u0645\u061f \u0645\u0648\u0642\u0639\u06cc\u062a \u0634\u0645\u0627 \u062f\u0627\u062e\u0644 \u067e\u06cc\u0627\u0645\u06a9 \u0642\u0631\u0627\u0631 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f\u061b \u0641\u0642\u0637 \u062f\u06a9\u0645\u0647 \u0627\u0631\u0633\u0627\u0644 \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f.",
                    null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        }
        return a0_2.a;
    }

    /**
     * Declared after the private bodies, but like the earlier forwarders it only delegates; the
     * target body never reads the scope argument.
     */
    public static a0_2 sendSmsLabel(j1_2 scope, j0.k_2 composer, int i) {
        return lambda__1759901242$lambda$1(scope, composer, i);
    }

    public static a0_2 okLabel(j1_2 scope, j0.k_2 composer, int i) {
        return lambda__700964018$lambda$0(scope, composer, i);
    }

    /**
     * The getters return the static fields set in the initializer and never rebuild them, so every
     * caller gets the same wrapper instance.
     */
    public final f5.p_2<j0.k_2, Integer, a0_2> getLambda$_1262751689$app() {
        return _lambda$_1262751689;
    }

    public final f5.p_2<j0.k_2, Integer, a0_2> getLambda$_1663792732$app() {
        return _lambda$_1663792732;
    }

    public final f5.q_2<j1_2, j0.k_2, Integer, a0_2> getLambda$_1759901242$app() {
        return _lambda$_1759901242;
    }

    public final f5.p_2<j0.k_2, Integer, a0_2> getLambda$_1944937569$app() {
        return _lambda$_1944937569;
    }

    public final f5.q_2<j1_2, j0.k_2, Integer, a0_2> getLambda$_700964018$app() {
        return _lambda$_700964018;
    }

    public final f5.p_2<j0.k_2, Integer, a0_2> getLambda$_718691778$app() {
        return _lambda$_718691778;
    }

    public final f5.p_2<j0.k_2, Integer, a0_2> getLambda$1123783936$app() {
        return lambda$1123783936;
    }

    public final f5.p_2<j0.k_2, Integer, a0_2> getLambda$1187648733$app() {
        return lambda$1187648733;
    }

    public final f5.p_2<j0.k_2, Integer, a0_2> getLambda$1968010958$app() {
        return lambda$1968010958;
    }

    public final f5.p_2<j0.k_2, Integer, a0_2> getLambda$2046132047$app() {
        return lambda$2046132047;
    }

    public final f5.p_2<j0.k_2, Integer, a0_2> getLambda$241211297$app() {
        return lambda$241211297;
    }

    public final f5.p_2<j0.k_2, Integer, a0_2> getLambda$396703431$app() {
        return lambda$396703431;
    }

    public final f5.p_2<j0.k_2, Integer, a0_2> getLambda$528721061$app() {
        return lambda$528721061;
    }

    public final f5.q_2<j1_2, j0.k_2, Integer, a0_2> getLambda$692590340$app() {
        return lambda$692590340;
    }
}
