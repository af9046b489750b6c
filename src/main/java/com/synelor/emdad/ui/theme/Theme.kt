package com.synelor.emdad.ui.theme

import com.synelor.emdad.R

import a6.c_2

import b1.i_2

import c1.l1_2
import c1.n1_2

import d2.k0_2

import g0.l6_2
import g0.p1_2
import g0.r3_2
import g0.z6

import i2.e0_2
import i2.o_2
import i2.p_2
import i2.v_2
import i2.w_2

import j0.k_2
import j0.x_2

import java.util.Arrays

import r0.b_2

import v1.u1_2

import x.f_2

val Navy = n1_2.c(0xFF0F2A4A)
val NavyLight = n1_2.c(0xFF16365E)
val Amber = n1_2.c(0xFFF2A900)
val AmberDeep = n1_2.c(0xFFD69200)
val Mist = n1_2.c(0xFFF0F3F6)
val Steel = n1_2.c(0xFF5B6670)
val Line = n1_2.c(0xFFD9DFE5)
val Ok = n1_2.c(0xFF1E8E4E)
val Danger = n1_2.c(0xFFB42318)

/**
 * createTextStyle defaults to e0_2.h, the weight given to vazir_regular, so styles without a
 * weight use the regular file.
 */
val Vazir: p_2 = w_2(
    Arrays.asList<o_2>(
        v_2.a(R.font.vazir_regular, e0_2.h),
        v_2.a(R.font.vazir_bold, e0_2.j),
        v_2.a(R.font.vazir_black, e0_2.k_3),
    )
)

// The last argument is the mask of scheme colors left at the library defaults.
private val colors = p1_2.e(
    Navy, l1_2.c, n1_2.c(0xFFDCE6F2), Navy, Amber, Navy, n1_2.c(0xFFFFF1CC), n1_2.c(0xFF3D2B00), Mist,
    n1_2.c(0xFF15191E), l1_2.c, n1_2.c(0xFF15191E), Mist, Steel, Danger, Line, Line, -206037488,
)

// The last argument is the mask of text styles left at the library defaults.
private val typography = z6(
    createTextStyle(30, e0_2.k_3),
    createTextStyle(24, e0_2.k_3),
    createTextStyle(20, e0_2.k_3),
    createTextStyle(19, e0_2.j),
    createTextStyle(16, e0_2.j),
    createTextStyle(14, e0_2.j),
    createTextStyle(16),
    createTextStyle(14),
    createTextStyle(12),
    createTextStyle(15, e0_2.j),
    createTextStyle(13, e0_2.j),
    createTextStyle(11),
    11,
)

// The last argument is the mask of shapes left at the library defaults.
private val shapes = l6_2(f_2.a(10), f_2.a(14), f_2.a(20), 17)

/**
 * The line height defaults to 1.6 times the size, truncated toward zero: 30 gives 48, 16 gives 25
 * and 13 gives 20.
 */
private fun createTextStyle(
    size: Int,
    fontWeight: e0_2 = e0_2.h,
    lineHeight: Int = (size * 1.6).toInt()
) = k0_2(0L, i_2.e(size), fontWeight, Vazir, 0L, 0, i_2.e(lineHeight), 16646105)

// Wraps the content in the app's material theme with a right-to-left layout direction.
fun EmdadTheme(content: (k_2, Int) -> Unit, composer: k_2, changed: Int) {
    val restartComposer = composer.w(-1115594962)
    // Only when bits 6 of changed are clear is content checked here, giving 4 when o(content) is
    // true and 2 otherwise.
    val dirty = if ((changed and 6) == 0) (if (restartComposer.o(content)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && restartComposer.A()) {
        restartComposer.f()
    } else {
        x_2.a(
            u1_2.l_3.a(p2.k_2.Rtl),
            b_2.b(466354798, { innerComposer: k_2, innerChanged: Int ->
                if ((innerChanged and 3) == 2 && innerComposer.A()) {
                    innerComposer.f()
                } else {
                    r3_2.a(colors, shapes, typography, content, innerComposer, 438)
                }
            }, restartComposer),
            restartComposer,
            56,
        )
    }
    // When a scope is returned, it reruns EmdadTheme with the same content and with changed or 1
    // passed through c_2.c.
    val scope = restartComposer.T()
    if (scope != null) {
        scope.d = { scopeComposer: k_2, _: Int ->
            EmdadTheme(content, scopeComposer, c_2.c(changed or 1))
        }
    }
}
