/*
 * Builds the partner tab's banner as two composable lambdas, each wrapped once by a_2 with a fixed
 * key and kept in fields of a singleton object. partnerTabLambda lays out a row holding an amber
 * circle, a gap and a column with two white text lines, and passes navyHeaderLambda into o6_2.a as
 * the circle's content. Both lambdas repeat one node sequence, and the order of its calls matters.
 * It opens with composer.z(), then calls i(constructor) or t(), writes the measure policy, local
 * map, key hash and modifier through a1.h_2.l, emits the children and finally closes with
 * composer.E().
 */
package com.synelor.emdad.ui.partner

import com.synelor.emdad.ui.theme.Amber
import com.synelor.emdad.ui.theme.Navy

import c1.l1_2

import e0.m_2

import g0.a7
import g0.n3_2
import g0.o6_2
import g0.v6
import g0.z6

import j0.k_2
import j0.u3_2

import r0.a_2

import s.f_2
import s.g1_2
import s.m1_2

import u1.e_2

import v0.b_2
import v0.g_2
import v0.h_2

// Composable lambdas of the partner tab, created once and shared between compositions.
object ComposableSingletons {
    // Centered navy icon, drawn inside the amber circle of the partner banner.
    internal val navyHeaderLambda: (k_2, Int) -> Unit =
        a_2(-1297836526, false, { composer: k_2, changed: Int ->
            if ((changed and 3) == 2 && composer.A()) {
                // When the low two bits of changed equal 2 and composer.A() is true, only
                // composer.f() runs and no node is opened, so no matching E() is owed.
                composer.f()
            } else {
                // The policy, key hash, local map and modifier are all read before z() opens the
                // node, because the writes after it need these values.
                val measurePolicy = f_2.e(b_2.a_2.e, false)
                val compositeKeyHash = composer.B()
                val localMap = composer.s()
                val modifier = g_2.c(composer, h_2.a_2.a)
                val constructor = e_2.a_2.b_4
                // u3_2.b() is called only when composer.F() returns null, and the node is still
                // opened after it.
                if (composer.F() == null) {
                    u3_2.b()
                }
                composer.z()
                if (composer.r()) {
                    composer.i(constructor)
                } else {
                    composer.t()
                }
                a1.h_2.l(e_2.a_2.f, composer, measurePolicy)
                a1.h_2.l(e_2.a_2.e_4, composer, localMap)
                val setCompositeKeyHash = e_2.a_2.g
                // The hash setter runs only when composer.r() is true or the stored j() value
                // differs from the hash read above, so an unchanged hash is not written again.
                if (composer.r() || composer.j() != compositeKeyHash) {
                    m1_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.h_2.l(e_2.a_2.d_4, composer, modifier)
                // The icon comes from m_2.a() and is tinted with Navy from Theme.kt, and it draws
                // between the node's z() and E().
                n3_2.b(m_2.a(), null, null, Navy, composer, 48, 4)
                composer.E()
            }
        })

    // Banner row: amber circle with the icon, then a title and a description in white.
    internal val partnerTabLambda: (s.k_2, k_2, Int) -> Unit =
        a_2(-986470479, false, { _: s.k_2, composer: k_2, changed: Int ->
            if ((changed and 0x11) == 16 && composer.A()) {
                // Here the skip test masks changed with 0x11 and compares the result to 16,
                // because this lambda takes one more parameter than the header lambda.
                composer.f()
            } else {
                val modifierCompanion = h_2.a_2.a
                val rowModifier = androidx.compose.foundation.layout.e_2.e(
                    androidx.compose.foundation.layout.f_2.c(modifierCompanion, 1.0f), 18
                )
                val rowMeasurePolicy = g1_2.b(s.b_2.a, b_2.a_2.k, composer, 48)
                val rowKeyHash = composer.B()
                val rowLocalMap = composer.s()
                val rowMaterialized = g_2.c(composer, rowModifier)
                val constructor = e_2.a_2.b_4
                if (composer.F() == null) {
                    u3_2.b()
                }
                composer.z()
                if (composer.r()) {
                    composer.i(constructor)
                } else {
                    composer.t()
                }
                val setMeasurePolicy = e_2.a_2.f
                a1.h_2.l(setMeasurePolicy, composer, rowMeasurePolicy)
                val setLocalMap = e_2.a_2.e_4
                a1.h_2.l(setLocalMap, composer, rowLocalMap)
                val setCompositeKeyHash = e_2.a_2.g
                if (composer.r() || composer.j() != rowKeyHash) {
                    m1_2.a(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                val setModifier = e_2.a_2.d_4
                a1.h_2.l(setModifier, composer, rowMaterialized)
                // navyHeaderLambda is passed in as content, so the header runs as a child of this
                // call, inside the row.
                o6_2.a(
                    androidx.compose.foundation.layout.f_2.h(modifierCompanion, 52), x.f_2.a, Amber, 0L, 0.0f, 0.0f,
                    null, navyHeaderLambda, composer, 12582918, 120
                )
                o.m_2.a(composer, androidx.compose.foundation.layout.f_2.h(modifierCompanion, 14))
                // The column node is nested in the row that is still open, and it reuses the
                // constructor and setters read for the row.
                val columnMeasurePolicy = s.h_2.a(s.b_2.c, b_2.a_2.m, composer, 0)
                val columnKeyHash = composer.B()
                val columnLocalMap = composer.s()
                val columnMaterialized = g_2.c(composer, modifierCompanion)
                if (composer.F() == null) {
                    u3_2.b()
                }
                composer.z()
                if (composer.r()) {
                    composer.i(constructor)
                } else {
                    composer.t()
                }
                a1.h_2.l(setMeasurePolicy, composer, columnMeasurePolicy)
                a1.h_2.l(setLocalMap, composer, columnLocalMap)
                if (composer.r() || composer.j() != columnKeyHash) {
                    m1_2.a(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                a1.h_2.l(setModifier, composer, columnMaterialized)
                val localTypography = a7.a_5
                // The cast to z6 throws ClassCastException if the a7.a_5 local holds any other
                // type.
                val titleStyle = (composer.c(localTypography) as z6).g
                val white = l1_2.c
                v6.b(
                    "\u0627\u0645\u062f\u0627\u062f\u06af\u0631 \u0634\u0648\u06cc\u062f",
                    null, white, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 390, 65530
                )
                // The description uses the l field of the same typography and a color derived from
                // white with 0.8f, while the title uses the g field and plain white.
                val bodyStyle = (composer.c(localTypography) as z6).l
                v6.b(
                    "\u062e\u0648\u062f\u0631\u0648\u0628\u0631/\u06cc\u062f\u06a9\u200c\u06a9\u0634 \u062f\u0627\u0631\u06cc\u062f \u06cc\u0627 \u0645\u06a9\u0627\u0646\u06cc\u06a9 \u0633\u06cc\u0627\u0631 \u0647\u0633\u062a\u06cc\u062f\u061f \u062f\u0631 \u0634\u0647\u0631 \u062e\u0648\u062f\u062a\u0627\u0646 \u0628\u0627 \u0645\u0627 \u0647\u0645\u06a9\u0627\u0631\u06cc \u06a9\u0646\u06cc\u062f.",
                    null, l1_2.b(0.8f, white), 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 390, 65530
                )
                // The first E() closes the column and the second closes the row, so both must
                // follow in this order once the text is emitted.
                composer.E()
                composer.E()
            }
        })
}
