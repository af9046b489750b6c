/*
 * Supplies the admin screen's fixed Compose fragments: each static field holds a
 * ComposableLambdaImpl built once in the static initializer, and the singleton INSTANCE hands
 * these out through getters. The private bodies emit a Persian text label, a vector icon, or an
 * icon followed by a label; the logout, directions and refresh bodies build their vector on first
 * use and keep it in a shared static slot for every later call. Each body first tests its changed
 * flags against the composer's skipping state and calls skipToGroupEnd when nothing has to be
 * emitted. The public static render methods forward unchanged to these private bodies.
 */
package com.synelor.emdad.ui.admin;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import c1.l1_2;

import com.synelor.emdad.ui.theme.ThemeKt;

import e0.f_2;
import e0.r_2;

import g0.n3_2;
import g0.v6;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$AdminScreenKt {
    /**
     * The getters are instance methods, so callers go through INSTANCE, but the values they return
     * are static and already assigned, because the static initializer completes before any method
     * of the class can run.
     */
    public static final ComposableSingletons$AdminScreenKt INSTANCE = new ComposableSingletons$AdminScreenKt();

    /**
     * Function2 fields take the Composer and an int of changed flags; the Function3 fields also
     * take a RowScope as first argument, and their bodies test a different flag mask.
     */
    private static Function2<Composer, Integer, Unit> refreshButtonContent;

    private static Function2<Composer, Integer, Unit> logoutIconContent;

    private static Function3<RowScope, Composer, Integer, Unit> allowLabelContent;

    private static Function3<RowScope, Composer, Integer, Unit> dangerExitButtonContent;

    private static Function3<RowScope, Composer, Integer, Unit> cancelLabelContent;

    private static Function2<Composer, Integer, Unit> exitAdminModeContent;

    private static Function2<Composer, Integer, Unit> noNewRequestsMessageContent;

    private static Function3<RowScope, Composer, Integer, Unit> contactButtonContent;

    private static Function3<RowScope, Composer, Integer, Unit> directionsButtonContent;

    private static Function3<RowScope, Composer, Integer, Unit> callReceivedContent;

    private static Function3<RowScope, Composer, Integer, Unit> noResponseMessageContent;

    private static Function3<RowScope, Composer, Integer, Unit> dispatchingLabelContent;

    private static Function3<RowScope, Composer, Integer, Unit> notFoundMessageContent;

    private static Function3<RowScope, Composer, Integer, Unit> requestDoneMessageContent;

    private static Function3<RowScope, Composer, Integer, Unit> cancelActionContent;

    private static Function2<Composer, Integer, Unit> adminLoginLabelContent;

    private static Function2<Composer, Integer, Unit> usernameLabelContent;

    private static Function2<Composer, Integer, Unit> passwordLabelContent;

    // Each composable lambda is wrapped with its Compose group key.
    static {
        // No field reads another here, so the assignment order does not matter; the integer keys
        // do matter, since Compose identifies a ComposableLambdaImpl's group by its key, and
        // changing one makes that content count as a new group.
        refreshButtonContent = new ComposableLambdaImpl(-126618592, false, new AdminSlotContentRenderer());
        logoutIconContent = new ComposableLambdaImpl(1302293769, false, new AdminSlotSpacerRenderer());
        allowLabelContent = new ComposableLambdaImpl(2109097068, false, new AdminGarageSlotRenderer(0));
        dangerExitButtonContent = new ComposableLambdaImpl(-1510888575, false, new AdminGarageSlotBuilder(0));
        cancelLabelContent = new ComposableLambdaImpl(-1022841469, false, new AdminSlotRowRenderer());
        exitAdminModeContent = new ComposableLambdaImpl(809901832, false, new AdminSlotHeaderRenderer());
        noNewRequestsMessageContent = new ComposableLambdaImpl(-1093558263, false, new AdminSlotFooterRenderer());
        contactButtonContent = new ComposableLambdaImpl(244472971, false, new AdminSlotBodyBuilder(0));
        directionsButtonContent = new ComposableLambdaImpl(-1223432088, false, new AdminSlotButtonBuilder(0));
        callReceivedContent = new ComposableLambdaImpl(-241268717, false, new AdminSlotIconRenderer());
        noResponseMessageContent = new ComposableLambdaImpl(-331075472, false, new AdminSlotTextRenderer());
        dispatchingLabelContent = new ComposableLambdaImpl(1469382130, false, new AdminSlotDividerRenderer());
        notFoundMessageContent = new ComposableLambdaImpl(-970050956, false, new AdminSlotCardRenderer());
        requestDoneMessageContent = new ComposableLambdaImpl(899040877, false, new AdminSlotListRenderer());
        cancelActionContent = new ComposableLambdaImpl(-1769571219, false, new AdminSlotImageRenderer());
        adminLoginLabelContent = new ComposableLambdaImpl(667904968, false, new AdminPartnerTabRenderer(0));
        usernameLabelContent = new ComposableLambdaImpl(-195019369, false, new AdminSlotLabelRenderer());
        passwordLabelContent = new ComposableLambdaImpl(-858346176, false, new AdminSlotBadgeRenderer());
    }

    /**
     * Draws the logout vector with n3_2.b, passing a Persian string as the second argument, and
     * returns Unit.INSTANCE on both the draw and the skip path.
     */
    private static final Unit logoutIconBody(Composer composer, int changed) {
        ImageVector value;
        // Mask 3 keeps the two low flag bits: with changed = 2 and a skipping composer the body is
        // skipped, while changed = 0, 1 or 3, or a composer that is not skipping, redraws it.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // r_2.a is a static slot shared by every composition; null means the vector has not
            // been built yet, so only the first call pays the build cost and later calls reuse the
            // stored object.
            value = r_2.a;
            if (value == null) {
                // Default size and viewport are both 24 by 24, so the path coordinates below lie
                // in a 0 to 24 space; the final 96 sets bits 5 and 6 (32 + 64), which under
                // Kotlin's default-mask convention marks the sixth and seventh arguments as
                // defaulted, so the 0L and 0 given there are not used while false is.
                ImageVector.Builder builder = new ImageVector.Builder("Filled.Logout", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int tint = i1.m_2.a;
                // All coordinates added below share this one solid fill, taken from l1_2.b.
                SolidColor solidColor = new SolidColor(l1_2.b);
                // The calls form two runs, each ending in b(), and the whole list in pathBuilder.a
                // is handed to ImageVector.Builder.a in one call, so both runs go into the vector
                // under the same fill.
                PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.i(17.0f, 7.0f);
                pathBuilder.h(-1.41f, 1.41f);
                pathBuilder.g(18.17f, 11.0f);
                pathBuilder.e(8.0f);
                pathBuilder.m(2.0f);
                pathBuilder.f(10.17f);
                pathBuilder.h(-2.58f, 2.58f);
                pathBuilder.g(17.0f, 17.0f);
                pathBuilder.h(5.0f, -5.0f);
                pathBuilder.b();
                pathBuilder.i(4.0f, 5.0f);
                pathBuilder.f(8.0f);
                pathBuilder.l(3.0f);
                pathBuilder.e(4.0f);
                pathBuilder.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.m(14.0f);
                pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.f(8.0f);
                pathBuilder.m(-2.0f);
                pathBuilder.e(4.0f);
                pathBuilder.l(5.0f);
                pathBuilder.b();
                ImageVector.Builder.a(builder, pathBuilder.a, solidColor);
                ImageVector builtVector = builder.b();
                // Storing the vector before it is drawn means any later composition finds the slot
                // non-null and skips the whole builder sequence.
                r_2.a = builtVector;
                value = builtVector;
            }
            // 48 and 12 are the changed and default masks handed to n3_2.b; every icon call in
            // this class uses this same pair, and only the vector and the second argument vary.
            n3_2.b(value, "خروج", null, 0L, composer, 48, 12);
        } else {
            // Nothing is emitted; the composer keeps what the previous composition recorded for
            // this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Like every getter here, returns the field assigned by the static initializer, which sets all
     * of them, so the result is never null.
     */
    public final Function2<Composer, Integer, Unit> getLogoutIconContent() { return logoutIconContent; }

    /**
     * Three-argument form: mask 17 tests bits 0 and 4 together, e.g. changed = 16 with a skipping
     * composer skips, while 0, 1 or 17 redraw.
     */
    private static final Unit dispatchingLabelBody(RowScope rowScope, Composer composer, int changed) {
        // getClass() on the receiver throws NullPointerException for a null rowScope, so a missing
        // scope fails before the flag test; the scope is not otherwise used.
        rowScope.getClass();
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            // 131070 has bits 1 through 16 set and bit 0 clear, so under Kotlin's default-mask
            // convention only the first argument, the text, is supplied and the zeros and nulls
            // after it are replaced by v6.b's defaults; 6 is the changed value passed along.
            v6.b("دارم میام (اعزام)", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getDispatchingLabelContent() { return dispatchingLabelContent; }

    /**
     * Same shape as the other RowScope labels: receiver null check, flag test, then one fixed
     * Persian string.
     */
    private static final Unit allowLabelBody(RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            v6.b("اجازه بده", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getAllowLabelContent() { return allowLabelContent; }

    /**
     * Emits three pieces in this order: an icon from f_2.a() with a null second argument, a call
     * to o.m_2.a, and the Persian label; their order in the row follows this call order.
     */
    private static final Unit contactButtonBody(RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            // Unlike the logout, directions and refresh bodies, the vector is not built here but
            // obtained from f_2.a() on each call.
            n3_2.b(f_2.a(), null, null, 0L, composer, 48, 12);
            // The modifier comes from f_2.h applied to Modifier.Companion with 6; the directions
            // body makes the same call between its icon and its label.
            o.m_2.a(composer, androidx.compose.foundation.layout.f_2.h(Modifier.Companion, 6));
            v6.b("تماس", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getContactButtonContent() { return contactButtonContent; }

    /**
     * Two-argument label body: there is no receiver, so the flag test is the first step.
     */
    private static final Unit adminLoginLabelBody(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            v6.b("ورود مدیر", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getAdminLoginLabelContent() { return adminLoginLabelContent; }

    /**
     * Emits a single Persian string; like the other plain labels it passes no color, so v6.b falls
     * back to its default.
     */
    private static final Unit exitAdminModeBody(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            v6.b("خروج از حالت مدیر", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getExitAdminModeContent() { return exitAdminModeContent; }

    /**
     * Emits one fixed Persian string through the same v6.b call pattern as the other labels.
     */
    private static final Unit requestDoneMessageBody(RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            v6.b("امداد انجام شد", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getRequestDoneMessageContent() { return requestDoneMessageContent; }

    /**
     * Produces exactly the same string and call as cancelActionBody; editing one leaves the other
     * unchanged.
     */
    private static final Unit cancelLabelBody(RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            v6.b("انصراف", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getCancelLabelContent() { return cancelLabelContent; }

    /**
     * Two-argument body whose label is a full sentence rather than a short caption.
     */
    private static final Unit noNewRequestsMessageBody(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            v6.b("بعد از خروج، زنگ درخواست\u200cهای جدید روی این گوشی نمی\u200cآید.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getNoNewRequestsMessageContent() { return noNewRequestsMessageContent; }

    /**
     * Same icon, separation call and label order as the contact body, but the vector is built here
     * and cached in e0.k_2.a.
     */
    private static final Unit directionsButtonBody(RowScope rowScope, Composer composer, int changed) {
        ImageVector value;
        rowScope.getClass();
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            // Like r_2.a for the logout icon, e0.k_2.a is checked for null and filled only once.
            value = e0.k_2.a;
            if (value == null) {
                ImageVector.Builder builder = new ImageVector.Builder("Filled.Directions", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int tint = i1.m_2.a;
                SolidColor solidColor = new SolidColor(l1_2.b);
                PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.i(21.41f, 10.59f);
                pathBuilder.h(-7.99f, -8.0f);
                pathBuilder.d(-0.78f, -0.78f, -2.05f, -0.78f, -2.83f, 0.0f);
                pathBuilder.h(-8.01f, 8.0f);
                pathBuilder.d(-0.78f, 0.78f, -0.78f, 2.05f, 0.0f, 2.83f);
                pathBuilder.h(8.01f, 8.0f);
                pathBuilder.d(0.78f, 0.78f, 2.05f, 0.78f, 2.83f, 0.0f);
                pathBuilder.h(7.99f, -8.0f);
                pathBuilder.c(22.2f, 12.63f, 22.2f, 11.37f, 21.41f, 10.59f);
                pathBuilder.b();
                pathBuilder.i(13.5f, 14.5f);
                pathBuilder.l(12.0f);
                pathBuilder.e(10.0f);
                pathBuilder.m(3.0f);
                pathBuilder.e(8.0f);
                pathBuilder.m(-4.0f);
                pathBuilder.d(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                pathBuilder.f(4.5f);
                pathBuilder.l(7.5f);
                pathBuilder.g(17.0f, 11.0f);
                pathBuilder.g(13.5f, 14.5f);
                pathBuilder.b();
                ImageVector.Builder.a(builder, pathBuilder.a, solidColor);
                ImageVector builtVector = builder.b();
                e0.k_2.a = builtVector;
                value = builtVector;
            }
            // Null second argument here, whereas the logout and refresh bodies pass a string.
            n3_2.b(value, null, null, 0L, composer, 48, 12);
            o.m_2.a(composer, androidx.compose.foundation.layout.f_2.h(Modifier.Companion, 6));
            v6.b("مسیریابی", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getDirectionsButtonContent() { return directionsButtonContent; }

    /**
     * Icon-only body: the refresh vector is cached in e0.v_2.a, and its path is a single run ended
     * by one b().
     */
    private static final Unit refreshButtonBody(Composer composer, int changed) {
        ImageVector value;
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            value = e0.v_2.a;
            if (value == null) {
                ImageVector.Builder builder = new ImageVector.Builder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int tint = i1.m_2.a;
                SolidColor solidColor = new SolidColor(l1_2.b);
                PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.i(17.65f, 6.35f);
                pathBuilder.c(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
                pathBuilder.d(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                pathBuilder.k(3.57f, 8.0f, 7.99f, 8.0f);
                pathBuilder.d(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                pathBuilder.f(-2.08f);
                pathBuilder.d(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                pathBuilder.d(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                pathBuilder.k(2.69f, -6.0f, 6.0f, -6.0f);
                pathBuilder.d(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                pathBuilder.g(13.0f, 11.0f);
                pathBuilder.f(7.0f);
                pathBuilder.l(4.0f);
                pathBuilder.h(-2.35f, 2.35f);
                pathBuilder.b();
                ImageVector.Builder.a(builder, pathBuilder.a, solidColor);
                ImageVector builtVector = builder.b();
                e0.v_2.a = builtVector;
                value = builtVector;
            }
            // Passes a Persian string as the second argument, as the logout body does.
            n3_2.b(value, "تازه کردن", null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getRefreshButtonContent() { return refreshButtonContent; }

    /**
     * The only label that passes a color: ThemeKt.getDanger() goes in the third argument.
     */
    private static final Unit dangerExitButtonBody(RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            // 131066 is 131070 minus 4, clearing bit 2, so the third argument, the color, counts
            // as supplied while every other default stays as in the plain labels.
            v6.b("خروج", null, ThemeKt.getDanger(), 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getDangerExitButtonContent() { return dangerExitButtonContent; }

    /**
     * Emits one fixed Persian string; the receiver check and flag test match dispatchingLabelBody.
     */
    private static final Unit notFoundMessageBody(RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            v6.b("امدادی یافت نشد", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getNotFoundMessageContent() { return notFoundMessageContent; }

    /**
     * Two-argument label; same mask 3 test as the other Function2 bodies.
     */
    private static final Unit usernameLabelBody(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            v6.b("نام کاربری", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getUsernameLabelContent() { return usernameLabelContent; }

    /**
     * Same RowScope pattern as the other labels; only the string differs.
     */
    private static final Unit callReceivedBody(RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            v6.b("تماس گرفته شد", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getCallReceivedContent() { return callReceivedContent; }

    private static final Unit noResponseMessageBody(RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            v6.b("پاسخ نداد", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getNoResponseMessageContent() { return noResponseMessageContent; }

    /**
     * Two-argument label; only the string differs from usernameLabelBody.
     */
    private static final Unit passwordLabelBody(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            v6.b("رمز عبور", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getPasswordLabelContent() { return passwordLabelContent; }

    private static final Unit cancelActionBody(RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            v6.b("انصراف", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getCancelActionContent() { return cancelActionContent; }

    /**
     * Public static forwarders like this one pass their arguments through unchanged and return the
     * body's Unit, giving code outside the class a way to run the private bodies; they add no
     * checks of their own.
     */
    public static Unit renderContactButton(RowScope rowScope, Composer composer, int changed) {
        return contactButtonBody(rowScope, composer, changed);
    }

    public static Unit renderExitAdminMode(Composer composer, int changed) {
        return exitAdminModeBody(composer, changed);
    }

    public static Unit renderDispatchingLabel(RowScope rowScope, Composer composer, int changed) {
        return dispatchingLabelBody(rowScope, composer, changed);
    }

    public static Unit renderCancelLabel(RowScope rowScope, Composer composer, int changed) {
        return cancelLabelBody(rowScope, composer, changed);
    }

    public static Unit renderDirectionsButton(RowScope rowScope, Composer composer, int changed) {
        return directionsButtonBody(rowScope, composer, changed);
    }

    public static Unit renderNotFoundMessage(RowScope rowScope, Composer composer, int changed) {
        return notFoundMessageBody(rowScope, composer, changed);
    }

    public static Unit renderCallReceived(RowScope rowScope, Composer composer, int changed) {
        return callReceivedBody(rowScope, composer, changed);
    }

    public static Unit renderRefreshButton(Composer composer, int changed) {
        return refreshButtonBody(composer, changed);
    }

    public static Unit renderRequestDoneMessage(RowScope rowScope, Composer composer, int changed) {
        return requestDoneMessageBody(rowScope, composer, changed);
    }

    public static Unit renderAllowLabel(RowScope rowScope, Composer composer, int changed) {
        return allowLabelBody(rowScope, composer, changed);
    }

    public static Unit renderPasswordLabel(Composer composer, int changed) {
        return passwordLabelBody(composer, changed);
    }

    public static Unit renderAdminLoginLabel(Composer composer, int changed) {
        return adminLoginLabelBody(composer, changed);
    }

    public static Unit renderCancelAction(RowScope rowScope, Composer composer, int changed) {
        return cancelActionBody(rowScope, composer, changed);
    }

    public static Unit renderNoResponseMessage(RowScope rowScope, Composer composer, int changed) {
        return noResponseMessageBody(rowScope, composer, changed);
    }

    public static Unit renderNoNewRequestsMessage(Composer composer, int changed) {
        return noNewRequestsMessageBody(composer, changed);
    }

    public static Unit renderUsernameLabel(Composer composer, int changed) {
        return usernameLabelBody(composer, changed);
    }

    public static Unit renderDangerExitButton(RowScope rowScope, Composer composer, int changed) {
        return dangerExitButtonBody(rowScope, composer, changed);
    }

    /**
     * Last forwarder; the logout body it reaches is the one that builds or reuses the r_2.a
     * vector.
     */
    public static Unit renderLogoutIcon(Composer composer, int changed) {
        return logoutIconBody(composer, changed);
    }
}
