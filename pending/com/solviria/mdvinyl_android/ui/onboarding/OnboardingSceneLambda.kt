/*
 * Supplies two three-argument bodies selected by kind: kind 0 emits one string resource through
 * m1_2.b, and any other kind lays out a column of horizontally shifting rows built from
 * OnboardingWidget resIds. The row body casts object0 to the scope and derives a scale factor from
 * b() of that scope divided by a design width chosen by the PlaybackChecksKt window checks. It
 * keeps the factor, the row lists, each row's offset, its pass width and its effect block in
 * O()/k0 slots, recomputing only when the slot holds the empty sentinel or a change check reports
 * true. Each row then starts a block that moves its offset towards the pass width and emits its
 * widgets twice, shifted by the offset in alternating directions.
 */
package com.solviria.mdvinyl_android.ui.onboarding

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.u_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.m1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.m_2

import com.google.android.gms.internal.measurement.w1
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.PlaybackChecksKt
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap

import kotlin.collections.y_2
import kotlin.collections.CollectionsKt

import kotlinx.coroutines.b0_2

import r.g1_2
import r.s_2
import r.t_2

/**
 * kind selects the branch in invoke: 0 gives the text branch and any other value gives the row
 * layout. The companion creates the two shared instances, with kinds 0 and 1.
 */
class OnboardingSceneLambda(
    @JvmField val kind: Int,
) : cc.c_2 {
    /**
     * Both branches cast object1 to l_2 and object2 to Number, so callers must pass the composer
     * second and the change flags third. Only the row branch reads object0.
     */
    override fun invoke(object0: Any?, object1: Any?, object2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = object1 as l_2
                val changed = (object2 as Number).toInt()
                // D() is consulted only when bits 0x11 of changed equal 16, and U() alone runs if
                // it returns true. Example: changed = 17 gives 17 and 0x11 = 17, so the text is
                // emitted.
                if ((changed and 0x11) == 16 && (composer as q_2).D()) {
                    composer.U()
                } else {
                    // The string is looked up on every run of this branch and passed to m1_2.b
                    // with the c field of the sa.c_2 that j returns for sa.e_2.c. Every other
                    // argument is a literal.
                    val text = t0.c_2.u(composer, R.string.guide_not_allow_access)
                    val colorsLocal = sa.e_2.c
                    val composerImpl = composer as q_2
                    m1_2.b(
                        text, null, (composerImpl.j(colorsLocal) as sa.c_2).c, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131066,
                    )
                }
                Unit
            }
            else -> {
                val scope = object0 as s_2
                val composer = object1 as l_2
                val changed = (object2 as Number).toInt()
                val horizontalAlignment = androidx.compose.ui.c_2.m
                // When bits 6 of changed are clear, 4 or 2 is ORed in depending on f(scope).
                // Example: changed = 0 with f false gives dirty = 2, which fails the 0x13 test
                // below, so the layout is emitted. changed = 18 stays 18 and passes the test,
                // leaving the outcome to D().
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as q_2).f(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as q_2).D()) {
                    composer.U()
                } else {
                    val composerImpl = composer as q_2
                    val windowSize = composerImpl.j(PlaybackChecksKt.stateCache) as WindowSizeClassWrap
                    // The factor is recomputed only when f(windowSize) is true or O() returns the
                    // empty sentinel, and each new value is stored with k0. Otherwise the stored
                    // value is reused.
                    composerImpl.a0(5004770)
                    val sizeChanged = composerImpl.f(windowSize)
                    var factorValue = composerImpl.O()
                    // empty is compared by identity against every O() result in this branch.
                    val empty = androidx.compose.runtime.k_2.a
                    if (sizeChanged || factorValue === empty) {
                        // Scale relative to the design width of the current layout
                        val maxWidth: Float
                        val designWidth: Float
                        // isAccelerating is tested before isReversing, so a window matching both
                        // gets 882.
                        if (PlaybackChecksKt.isAccelerating(windowSize)) {
                            maxWidth = (scope as androidx.compose.foundation.layout.c_2).b()
                            designWidth = 882.0f
                        } else if (PlaybackChecksKt.isReversing(windowSize)) {
                            maxWidth = (scope as androidx.compose.foundation.layout.c_2).b()
                            designWidth = 561.0f
                        } else {
                            maxWidth = (scope as androidx.compose.foundation.layout.c_2).b()
                            designWidth = 556.0f
                        }
                        // Example: b() returning 441 under isAccelerating gives 441 / 882 = 0.5. A
                        // b() of 0 gives factor 0, which zeroes every size and spacing derived
                        // below.
                        factorValue = maxWidth / designWidth
                        composerImpl.k0(factorValue)
                    }
                    val factor = (factorValue as Number).toFloat()
                    // This p(false) matches the a0(5004770) above. factor is read first, so the
                    // slot value is converted whether it was just computed or reused.
                    composerImpl.p(false)
                    // With factor 0.5, topPadding is 22.5 only under isAccelerating, and
                    // rowSpacing is 17.5 under isNotStopped, else 12. columnSpacing is 25, 17.5 or
                    // 12 for accelerating, reversing or neither.
                    val topPadding = if (PlaybackChecksKt.isAccelerating(windowSize)) 45 * factor else 0f
                    val rowSpacing = (if (PlaybackChecksKt.isNotStopped(windowSize)) 35f else 24f) * factor
                    val columnSpacing = (
                        if (PlaybackChecksKt.isAccelerating(windowSize)) 50f
                        else if (PlaybackChecksKt.isReversing(windowSize)) 35f
                        else 24f
                    ) * factor
                    // The row lists follow the same recompute rule as the factor. Accelerating
                    // windows get inner groups of 4, 3 and 4 widgets, reversing windows get groups
                    // of 6 and 3, and all others get three groups of 3.
                    composerImpl.a0(5004770)
                    val rowsChanged = composerImpl.f(windowSize)
                    var rowsValue = composerImpl.O()
                    if (rowsChanged || rowsValue === empty) {
                        if (PlaybackChecksKt.isAccelerating(windowSize)) {
                            rowsValue = y_2.h(
                                y_2.h(OnboardingWidget.s5, OnboardingWidget.m3, OnboardingWidget.s1, OnboardingWidget.s6),
                                y_2.h(OnboardingWidget.l1, OnboardingWidget.xl1, OnboardingWidget.xl2),
                                y_2.h(OnboardingWidget.s2, OnboardingWidget.m2, OnboardingWidget.m4, OnboardingWidget.s7),
                            )
                        } else if (PlaybackChecksKt.isReversing(windowSize)) {
                            rowsValue = y_2.h(
                                y_2.h(
                                    OnboardingWidget.s5, OnboardingWidget.m3, OnboardingWidget.s1,
                                    OnboardingWidget.s6, OnboardingWidget.s2, OnboardingWidget.m2,
                                ),
                                y_2.h(OnboardingWidget.l1, OnboardingWidget.xl1, OnboardingWidget.xl2),
                            )
                        } else {
                            rowsValue = y_2.h(
                                y_2.h(OnboardingWidget.s1, OnboardingWidget.m4, OnboardingWidget.s2),
                                y_2.h(OnboardingWidget.s3, OnboardingWidget.m2, OnboardingWidget.s6),
                                y_2.h(OnboardingWidget.s5, OnboardingWidget.m3, OnboardingWidget.s6),
                            )
                        }
                        composerImpl.k0(rowsValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val rows = rowsValue as List<List<OnboardingWidget>>
                    composerImpl.p(false)
                    val modifier = m_2.a
                    // The outer node takes fillModifier and the t_2.a policy built from r.i.c and
                    // c_2.n. The weighted column below is its only child.
                    val fillModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val outerAlignment = androidx.compose.ui.c_2.n
                    val outerMeasurePolicy = t_2.a(r.i.c, outerAlignment, composerImpl, 48)
                    val hashCode = java.lang.Long.hashCode(composerImpl.T)
                    val localMap = composerImpl.l()
                    val materialized = androidx.compose.ui.a_2.c(composerImpl, fillModifier)
                    val constructor = androidx.compose.ui.node.f.b
                    // Nodes are emitted in a fixed order that the column and each row repeat. d0
                    // comes first, then k with the constructor when S is true, otherwise n0. Then
                    // come the measure policy and the local map. The hash follows when S is true
                    // or O() differs from it, and the modifier comes last.
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.f.f
                    androidx.compose.runtime.y_2.E(composerImpl, outerMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.f.e
                    androidx.compose.runtime.y_2.E(composerImpl, localMap, setLocalMap)
                    val setHash = androidx.compose.ui.node.f.g
                    if (composerImpl.S || composerImpl.O() != hashCode) {
                        android.support.v4.media.session.a_2.z(hashCode, composerImpl, hashCode, setHash)
                    }
                    val setModifier = androidx.compose.ui.node.f.d
                    androidx.compose.runtime.y_2.E(composerImpl, materialized, setModifier)
                    val columnArrangement = r.i.g(columnSpacing)
                    if (!(1.0f > 0.0f)) {
                        s.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives the column weight 1 with fill.
                    // topPadding goes in the second numeric slot of a_2.q, so only isAccelerating
                    // windows pass a nonzero value there.
                    val columnModifier = androidx.compose.foundation.layout.a_2.q(
                        LayoutWeightElement(1.0f, true), 0.0f, topPadding, 0.0f, 0.0f, 13,
                    )
                    // The column policy is built from columnSpacing and c_2.m, the same alignment
                    // value the even rows use below.
                    val columnMeasurePolicy = t_2.a(columnArrangement, horizontalAlignment, composerImpl, 0)
                    val columnHash = java.lang.Long.hashCode(composerImpl.T)
                    val columnLocalMap = composerImpl.l()
                    val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    androidx.compose.runtime.y_2.E(composerImpl, columnMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.y_2.E(composerImpl, columnLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.O() != columnHash) {
                        android.support.v4.media.session.a_2.z(columnHash, composerImpl, columnHash, setHash)
                    }
                    androidx.compose.runtime.y_2.E(composerImpl, columnMaterialized, setModifier)
                    composerImpl.a0(-1563633858)
                    val size = rows.size
                    // The loop runs once per inner list. Index parity, not the widgets themselves,
                    // decides which way each row shifts.
                    for (index in 0 until size) {
                        val row = rows[index]
                        // itemHeight is k1.h.a of the size of the widget that CollectionsKt.z
                        // returns from the row, scaled by factor. Every entry in the row is sized
                        // with this one value.
                        val itemHeight = k1.h.a((CollectionsKt.z(row) as OnboardingWidget).size_MYxV2XQ) * factor
                        composerImpl.a0(1849434622)
                        var offsetValue = composerImpl.O()
                        // offset starts at 0.0 and is created only when the slot holds the empty
                        // sentinel. No windowSize check guards it.
                        if (offsetValue === empty) {
                            offsetValue = androidx.compose.animation.core.c_2.a(0.0f)
                            composerImpl.k0(offsetValue)
                        }
                        val offset = offsetValue as androidx.compose.animation.core.b_2
                        var widthValue = w1.e(composerImpl, false, 1849434622)
                        // Example: itemHeight 100, rowSpacing 10 and a widget with k1.h.a 50 and
                        // k1.h.b 80 add 100 / 50 * 80 + 10 = 170, so three such widgets give 510.
                        // A k1.h.a of 0 makes the term infinite in float arithmetic.
                        if (widthValue === empty) {
                            // Width of one pass over the row, spacing included
                            var totalWidth = 0.0f
                            for (widget in row) {
                                val width = k1.h.b(widget.size_MYxV2XQ)
                                totalWidth += itemHeight / k1.h.a(widget.size_MYxV2XQ) * width + rowSpacing
                            }
                            widthValue = totalWidth
                            composerImpl.k0(widthValue)
                        }
                        val listWidth = (widthValue as Number).toFloat()
                        composerImpl.p(false)
                        // Even rows scroll one way, odd rows the other
                        val timesEvenIndex = index % 2 == 0
                        composerImpl.a0(-1633490746)
                        val offsetChanged = composerImpl.h(offset)
                        var effectValue = composerImpl.O()
                        // The block is rebuilt when h(offset) is true or the slot is empty. It
                        // calls offset.b with listWidth and a spec wrapping c_2.n(120000, 0,
                        // u_2.c, 2) in c_2.j with RepeatMode.Restart, so each repetition starts
                        // again from the beginning rather than reversing.
                        if (offsetChanged || effectValue === empty) {
                            val scroll: suspend b0_2.() -> Unit = {
                                offset.b(
                                    listWidth,
                                    androidx.compose.animation.core.c_2.j(
                                        androidx.compose.animation.core.c_2.n(120000, 0, u_2.c, 2),
                                        RepeatMode.Restart,
                                        4,
                                    ),
                                )
                            }
                            effectValue = scroll
                            composerImpl.k0(effectValue)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val effect = effectValue as suspend b0_2.() -> Unit
                        composerImpl.p(false)
                        // The block is handed to y_2.e with Unit as its key argument.
                        androidx.compose.runtime.y_2.e(composerImpl, Unit, effect)
                        val rowArrangement = r.i.g(rowSpacing)
                        // Even rows pass c_2.m to d_2.v and shift by the negated offset, while odd
                        // rows pass c_2.o and shift by it unchanged. Example: at offset 120, row 0
                        // gets -120 and row 1 gets +120.
                        val rowModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.d_2.v(
                                modifier,
                                if (timesEvenIndex) horizontalAlignment else androidx.compose.ui.c_2.o,
                                true,
                            ),
                            (offset.c() as Number).toFloat() * (if (timesEvenIndex) -1.0f else 1.0f),
                            0.0f,
                            2,
                        )
                        // Rows use the g1_2.a policy built from rowSpacing and c_2.j, and emit
                        // their node in the same order as the column.
                        val rowMeasurePolicy = g1_2.a(rowArrangement, androidx.compose.ui.c_2.j, composerImpl, 0)
                        val rowHash = java.lang.Long.hashCode(composerImpl.T)
                        val rowLocalMap = composerImpl.l()
                        val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
                        val rowConstructor = androidx.compose.ui.node.f.b
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.k(rowConstructor)
                        } else {
                            composerImpl.n0()
                        }
                        androidx.compose.runtime.y_2.E(composerImpl, rowMeasurePolicy, androidx.compose.ui.node.f.f)
                        androidx.compose.runtime.y_2.E(composerImpl, rowLocalMap, androidx.compose.ui.node.f.e)
                        val rowSetHash = androidx.compose.ui.node.f.g
                        if (composerImpl.S || composerImpl.O() != rowHash) {
                            android.support.v4.media.session.a_2.z(rowHash, composerImpl, rowHash, rowSetHash)
                        }
                        androidx.compose.runtime.y_2.E(composerImpl, rowMaterialized, androidx.compose.ui.node.f.d)
                        composerImpl.a0(-1109983790)
                        // The row is shown twice so the scroll can loop
                        val doubled = CollectionsKt.R(row)
                        doubled.addAll(row)
                        // items is built from doubled, which has row appended to what R returns.
                        // Each entry is cast to OnboardingWidget before its resId is read, and
                        // each is sized by d_2.f with itemHeight.
                        val items = CollectionsKt.Q(doubled)
                        val count = items.size
                        for (itemIndex in 0 until count) {
                            androidx.compose.foundation.h.b(
                                r5.a_2.t((items[itemIndex] as OnboardingWidget).resId, 0, composerImpl),
                                null,
                                androidx.compose.foundation.layout.d_2.f(modifier, itemHeight),
                                null,
                                androidx.compose.ui.layout.g_2.c,
                                0.0f,
                                null,
                                composerImpl,
                                24624,
                                104,
                            )
                        }
                        // p(false) matches a0(-1109983790), and p(true) matches the d0 that opened
                        // this row's node.
                        composerImpl.p(false)
                        composerImpl.p(true)
                    }
                    // p(false) matches the a0(-1563633858) before the loop. The two p(true) calls
                    // match the column's d0 and then the outer node's d0, in the reverse of the
                    // order they were opened.
                    composerImpl.p(false)
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                Unit
            }
        }
    }

    companion object {
        /**
         * Kind 0 instance, the one that reaches the text branch.
         */
        @JvmField
        val textButtonContent: OnboardingSceneLambda = OnboardingSceneLambda(0)

        /**
         * Kind 1 instance. Any nonzero kind would reach the same row branch.
         */
        @JvmField
        val boxConstraintsContent: OnboardingSceneLambda = OnboardingSceneLambda(1)
    }
}
