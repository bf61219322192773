/*
 * Both modes read the shared CustomVinylDesignToolState and the selectedColorIndex holder. The
 * header compares that holder's value with 1, 2 and 3 to style the three tabs and builds their tap
 * callbacks from it. The option area passes it on to VinylOptions, EffectOptions, LabelOptions or
 * CustomVinylTabPage. The layoutDirection field stores a different type in each mode, so each
 * branch of invoke casts it to what its own constructor put there. Every a0 call in invoke is
 * closed by p(false) and every d0 by p(true), in strict nesting order, so these pairs must stay
 * balanced when steps are added or removed.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.material3.m1_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.w0_2
import androidx.compose.ui.graphics.q0_2

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.LayoutMode
import com.solviria.mdvinyl_android.util.isCompactLayout
import com.solviria.mdvinyl_android.util.onTap

import java.util.Locale

import r.g1_2

/**
 * Mode 0 draws the header above the design tool (a title, or the vinyl / effect / label tabs);
 * mode 1 draws the option sections, either all at once or the selected tab only.
 */
class CustomVinylDesignContent : cc.d_2 {
    /**
     * Set only by the constructors: 1 by the (state, index, e1_2) constructor and 0 by the
     * (LayoutMode, state, index) one. Invoke treats any value other than 0 as mode 1.
     */
    @JvmField
    val mode: Int

    @JvmField
    val state: CustomVinylDesignToolState

    /**
     * In mode 0 its value is read as a Number to pick each tab text's weight, and it is the value
     * checked by f before each tap callback is rebuilt. In mode 1 it is only passed on to the
     * option and page composables.
     */
    @JvmField
    val selectedColorIndex: e1_2

    /**
     * Typed Any because the two constructors store different types here: a LayoutMode in mode 0
     * and an e1_2 in mode 1. Each branch of invoke casts it to the type its constructor stored.
     */
    @JvmField
    val layoutDirection: Any

    /**
     * Mode 1 constructor. Its third argument lands in layoutDirection, and that holder's value is
     * later read as the integer handed to androidx.compose.animation.d_2.b when the sections are
     * not all shown.
     */
    constructor(state: CustomVinylDesignToolState, selectedColorIndex: e1_2, layoutDirection: e1_2) {
        mode = 1
        this.state = state
        this.selectedColorIndex = selectedColorIndex
        this.layoutDirection = layoutDirection
    }

    /**
     * Mode 0 constructor, told apart from the mode 1 one by its LayoutMode first parameter, so the
     * two overloads cannot resolve to each other.
     */
    constructor(layoutDirection: LayoutMode, state: CustomVinylDesignToolState, selectedColorIndex: e1_2) {
        mode = 0
        this.layoutDirection = layoutDirection
        this.state = state
        this.selectedColorIndex = selectedColorIndex
    }

    /**
     * o1 chooses the branch (a nullable ColorToken in mode 0, a Boolean in mode 1) and o2 is cast
     * to the composer that every call below works through. The result is always Unit.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        when (mode) {
            0 -> {
                // A non-null token switches the header to the single custom_vinyl_color title. A
                // null token falls through to the layout-dependent header.
                val token = o1 as CustomVinylDesignToolState.ColorToken?
                val composer = o2 as androidx.compose.runtime.q_2
                val center = androidx.compose.ui.c_2.e
                val modifier = androidx.compose.ui.m_2.a
                val boxScope = androidx.compose.foundation.layout.b_2.a
                if (token != null) {
                    composer.a0(1379031805)
                    val title = t0.c_2.u(composer, R.string.custom_vinyl_color)
                    // Both titles use size 17 with line height 22, while the tab labels further
                    // down use size 17 with line height 20.
                    val fontSize = v3.a_2.j(17)
                    val lineHeight = v3.a_2.j(22)
                    val weight = androidx.compose.ui.text.font.t_2.h
                    m1_2.b(title, boxScope.a(modifier, center), 0L, fontSize, null, weight, null, 0L, null, null,
                        lineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 130004)
                    composer.p(false)
                } else {
                    composer.a0(1379519528)
                    // Compact layouts get one centered title instead of tabs: custom_vinyl_create
                    // while state.editingVinyl holds null, custom_vinyl_edit otherwise.
                    if (isCompactLayout(layoutDirection as LayoutMode)) {
                        composer.a0(1379473276)
                        val title = t0.c_2.u(composer,
                            if (state.editingVinyl.value == null) R.string.custom_vinyl_create
                            else R.string.custom_vinyl_edit)
                        val fontSize = v3.a_2.j(17)
                        val lineHeight = v3.a_2.j(22)
                        val weight = androidx.compose.ui.text.font.t_2.h
                        m1_2.b(title, boxScope.a(modifier, center), 0L, fontSize, null, weight, null, 0L, null, null,
                            lineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 130004)
                        composer.p(false)
                    } else {
                        // Wide layouts get a centered row of three tabs spaced by 10. Each tab
                        // repeats the row's own node sequence and differs only in its string, the
                        // tag passed to p_2 (7, 8, 9) and the index value (1, 2, 3) that earns the
                        // t_2.h weight.
                        composer.a0(1380036825)
                        val spacing = r.i.g(10f)
                        val rowModifier = boxScope.a(modifier, center)
                        val rowPolicy = g1_2.a(spacing, androidx.compose.ui.c_2.j, composer, 6)
                        val rowHash = java.lang.Long.hashCode(composer.T)
                        val rowLocals = composer.l()
                        val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                        val factory = androidx.compose.ui.node.f.b
                        composer.d0()
                        // When composer.S is set, a new node is created from factory; otherwise
                        // n0() is called. Both paths then run the same E calls for policy, locals
                        // and modifier.
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.n0()
                        }
                        val setMeasurePolicy = androidx.compose.ui.node.f.f
                        androidx.compose.runtime.y_2.E(composer, rowPolicy, setMeasurePolicy)
                        val setLocals = androidx.compose.ui.node.f.e
                        androidx.compose.runtime.y_2.E(composer, rowLocals, setLocals)
                        val setHash = androidx.compose.ui.node.f.g
                        // The hash step runs on the S path, or when the value returned by O()
                        // differs from the hash of composer.T. When both checks are false it is
                        // skipped entirely.
                        if (composer.S || composer.O() != rowHash) {
                            android.support.v4.media.session.a_2.z(rowHash, composer, rowHash, setHash)
                        }
                        val setModifier = androidx.compose.ui.node.f.d
                        androidx.compose.runtime.y_2.E(composer, rowMaterialized, setModifier)
                        // The 44 goes to d_2.f and the 60 to d_2.b for each of the three tabs, so
                        // changing these values for one tab alone makes the tabs unequal.
                        val tabHeight = 44f
                        val tabMinWidth = 60f

                        // Vinyl tab
                        val vinylHeight = androidx.compose.foundation.layout.d_2.f(modifier, tabHeight)
                        val vinylSized = androidx.compose.foundation.layout.d_2.b(vinylHeight, tabMinWidth, 0.0f, 2)
                        composer.a0(5004770)
                        // The tap callback is rebuilt only when f reports a change for
                        // selectedColorIndex or O() returns the sentinel k_2.a. Otherwise the
                        // stored object is reused, so later passes hand onTap the same callback
                        // instance.
                        val vinylChanged = composer.f(selectedColorIndex)
                        var vinylCached = composer.O()
                        val empty: w0_2 = androidx.compose.runtime.k_2.a
                        if (vinylChanged || vinylCached === empty) {
                            // Tag 7 separates this callback from the effect (8) and label (9)
                            // callbacks, which are built from the same holder.
                            vinylCached = androidx.compose.foundation.text.p_2(selectedColorIndex, 7)
                            composer.k0(vinylCached)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onVinylTap = vinylCached as () -> Unit
                        composer.p(false)
                        // onTap is applied after the height and width steps, so the tappable area
                        // is the sized 44-high box rather than just the text.
                        val vinylTab = vinylSized.onTap(onVinylTap)
                        val vinylPolicy = r.m_2.d(center, false)
                        val vinylHash = java.lang.Long.hashCode(composer.T)
                        val vinylLocals = composer.l()
                        val vinylMaterialized = androidx.compose.ui.a_2.c(composer, vinylTab)
                        composer.d0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.n0()
                        }
                        androidx.compose.runtime.y_2.E(composer, vinylPolicy, setMeasurePolicy)
                        androidx.compose.runtime.y_2.E(composer, vinylLocals, setLocals)
                        if (composer.S || composer.O() != vinylHash) {
                            android.support.v4.media.session.a_2.z(vinylHash, composer, vinylHash, setHash)
                        }
                        androidx.compose.runtime.y_2.E(composer, vinylMaterialized, setModifier)
                        val vinylText = t0.c_2.u(composer, R.string.custom_vinyl_vinyl)
                        val vinylFontSize = v3.a_2.j(17)
                        val vinylLineHeight = v3.a_2.j(20)
                        // Worked example: with selectedColorIndex.value equal to 1, this tab gets
                        // t_2.h while effect and label get t_2.f. A value outside 1..3 leaves all
                        // three tabs at t_2.f.
                        m1_2.b(vinylText, null, 0L, vinylFontSize, null,
                            if ((selectedColorIndex.value as Number).toInt() == 1) androidx.compose.ui.text.font.t_2.h
                            else androidx.compose.ui.text.font.t_2.f, null, 0L, null, null, vinylLineHeight, 0, false, 1, 0,
                            null, null, composer, 3072, 3078, 121814)
                        // Closes this tab's d0 node; the a0 around the callback cache was already
                        // closed above.
                        composer.p(true)

                        // Effect tab
                        val effectSized = androidx.compose.foundation.layout.d_2.b(
                            androidx.compose.foundation.layout.d_2.f(modifier, tabHeight), tabMinWidth, 0.0f, 2)
                        composer.a0(5004770)
                        val effectChanged = composer.f(selectedColorIndex)
                        var effectCached = composer.O()
                        if (effectChanged || effectCached === empty) {
                            effectCached = androidx.compose.foundation.text.p_2(selectedColorIndex, 8)
                            composer.k0(effectCached)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onEffectTap = effectCached as () -> Unit
                        composer.p(false)
                        val effectTab = effectSized.onTap(onEffectTap)
                        val effectPolicy = r.m_2.d(center, false)
                        val effectHash = java.lang.Long.hashCode(composer.T)
                        val effectLocals = composer.l()
                        val effectMaterialized = androidx.compose.ui.a_2.c(composer, effectTab)
                        composer.d0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.n0()
                        }
                        androidx.compose.runtime.y_2.E(composer, effectPolicy, setMeasurePolicy)
                        androidx.compose.runtime.y_2.E(composer, effectLocals, setLocals)
                        if (composer.S || composer.O() != effectHash) {
                            android.support.v4.media.session.a_2.z(effectHash, composer, effectHash, setHash)
                        }
                        androidx.compose.runtime.y_2.E(composer, effectMaterialized, setModifier)
                        val effectText = t0.c_2.u(composer, R.string.custom_vinyl_effect)
                        val effectFontSize = v3.a_2.j(17)
                        val effectLineHeight = v3.a_2.j(20)
                        // Same weight rule as the vinyl tab, but matching on 2.
                        m1_2.b(effectText, null, 0L, effectFontSize, null,
                            if ((selectedColorIndex.value as Number).toInt() == 2) androidx.compose.ui.text.font.t_2.h
                            else androidx.compose.ui.text.font.t_2.f, null, 0L, null, null, effectLineHeight, 0, false, 1, 0,
                            null, null, composer, 3072, 3078, 121814)
                        composer.p(true)

                        // Label tab
                        val labelSized = androidx.compose.foundation.layout.d_2.b(
                            androidx.compose.foundation.layout.d_2.f(modifier, tabHeight), tabMinWidth, 0.0f, 2)
                        composer.a0(5004770)
                        val labelChanged = composer.f(selectedColorIndex)
                        var labelCached = composer.O()
                        if (labelChanged || labelCached === empty) {
                            labelCached = androidx.compose.foundation.text.p_2(selectedColorIndex, 9)
                            composer.k0(labelCached)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onLabelTap = labelCached as () -> Unit
                        composer.p(false)
                        val labelTab = labelSized.onTap(onLabelTap)
                        val labelPolicy = r.m_2.d(center, false)
                        val labelHash = java.lang.Long.hashCode(composer.T)
                        val labelLocals = composer.l()
                        val labelMaterialized = androidx.compose.ui.a_2.c(composer, labelTab)
                        composer.d0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.n0()
                        }
                        androidx.compose.runtime.y_2.E(composer, labelPolicy, setMeasurePolicy)
                        androidx.compose.runtime.y_2.E(composer, labelLocals, setLocals)
                        if (composer.S || composer.O() != labelHash) {
                            android.support.v4.media.session.a_2.z(labelHash, composer, labelHash, setHash)
                        }
                        androidx.compose.runtime.y_2.E(composer, labelMaterialized, setModifier)
                        val labelText = t0.c_2.u(composer, R.string.custom_vinyl_label)
                        val labelFontSize = v3.a_2.j(17)
                        val labelLineHeight = v3.a_2.j(20)
                        // Same weight rule again, matching on 3.
                        m1_2.b(labelText, null, 0L, labelFontSize, null,
                            if ((selectedColorIndex.value as Number).toInt() == 3) androidx.compose.ui.text.font.t_2.h
                            else androidx.compose.ui.text.font.t_2.f, null, 0L, null, null, labelLineHeight, 0, false, 1, 0,
                            null, null, composer, 3072, 3078, 121814)
                        composer.p(true)
                        // These closes run innermost first: the label tab's node, then the row's
                        // d0 node, then the wide-layout a0 group.
                        composer.p(true)
                        composer.p(false)
                    }
                    // Closes the outer a0 of the null-token branch after whichever inner compact
                    // or wide group ran, so both inner paths must end with their own p(false)
                    // before this point.
                    composer.p(false)
                }
                return Unit
            }
            else -> {
                // In mode 1, o1 is a Boolean: true stacks all three sections in one column, false
                // shows only the page picked by the integer held in layoutDirection.
                val showAll = o1 as Boolean
                val composer = o2 as androidx.compose.runtime.q_2
                if (showAll) {
                    composer.a0(891833337)
                    val gap = 10f
                    // The column spacing and each divider's bottom padding both use gap (10), so
                    // changing gap moves both together.
                    val columnPolicy = r.t_2.a(r.i.g(gap), androidx.compose.ui.c_2.m, composer, 6)
                    val columnHash = java.lang.Long.hashCode(composer.T)
                    val columnLocals = composer.l()
                    val modifier = androidx.compose.ui.m_2.a
                    val columnMaterialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.f.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.n0()
                    }
                    androidx.compose.runtime.y_2.E(composer, columnPolicy, androidx.compose.ui.node.f.f)
                    androidx.compose.runtime.y_2.E(composer, columnLocals, androidx.compose.ui.node.f.e)
                    val setHash = androidx.compose.ui.node.f.g
                    if (composer.S || composer.O() != columnHash) {
                        android.support.v4.media.session.a_2.z(columnHash, composer, columnHash, setHash)
                    }
                    androidx.compose.runtime.y_2.E(composer, columnMaterialized, androidx.compose.ui.node.f.d)

                    val vinylTitle = t0.c_2.u(composer, R.string.custom_vinyl_vinyl)
                    val locale = Locale.ROOT
                    // Locale.ROOT keeps the uppercasing independent of the device language, so a
                    // given section title always maps to the same capitals.
                    val vinylUpper = vinylTitle.uppercase(locale)
                    val vinylFontSize = v3.a_2.j(13)
                    val vinylLineHeight = v3.a_2.j(16)
                    val colorsLocal = sa.e_2.c
                    // Section titles take the b color from the sa.c_2 value read through
                    // colorsLocal. The dividers instead pass that value's a color to x_2.c with
                    // 0.1.
                    m1_2.b(vinylUpper, null, (composer.j(colorsLocal) as sa.c_2).b, vinylFontSize, null, null, null,
                        0L, null, null, vinylLineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130034)
                    // Each section title is followed by its options composable, and all three
                    // receive the same state and index holder.
                    VinylOptions(state, selectedColorIndex, composer)

                    // Thin divider between sections
                    val dividerPadding = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, gap, 7)
                    val dividerHeight = 1f
                    val divider = androidx.compose.foundation.layout.d_2.f(dividerPadding, dividerHeight)
                    val dividerColor = androidx.compose.ui.graphics.x_2.c(0.1f, (composer.j(colorsLocal) as sa.c_2).a)
                    val rectangle: q0_2 = androidx.compose.ui.graphics.e0_2.a
                    r.m_2.a(androidx.compose.foundation.h.f(divider, dividerColor, rectangle), composer, 0)

                    val effectUpper = t0.c_2.u(composer, R.string.custom_vinyl_effect).uppercase(locale)
                    val effectFontSize = v3.a_2.j(13)
                    val effectLineHeight = v3.a_2.j(16)
                    m1_2.b(effectUpper, null, (composer.j(colorsLocal) as sa.c_2).b, effectFontSize, null, null, null,
                        0L, null, null, effectLineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130034)
                    EffectOptions(state, selectedColorIndex, composer)

                    // Second divider, built inline with the same padding, height, color and shape
                    // as the first.
                    r.m_2.a(androidx.compose.foundation.h.f(androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, gap, 7), dividerHeight),
                        androidx.compose.ui.graphics.x_2.c(0.1f, (composer.j(colorsLocal) as sa.c_2).a), rectangle),
                        composer, 0)

                    val labelUpper = t0.c_2.u(composer, R.string.custom_vinyl_label).uppercase(locale)
                    val labelFontSize = v3.a_2.j(13)
                    val labelLineHeight = v3.a_2.j(16)
                    m1_2.b(labelUpper, null, (composer.j(colorsLocal) as sa.c_2).b, labelFontSize, null, null, null,
                        0L, null, null, labelLineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130034)
                    LabelOptions(state, selectedColorIndex, composer)
                    // Closes the column's d0 node, then the showAll a0 group.
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.a0(893919141)
                    // The integer read from the layoutDirection holder is the first argument to
                    // d_2.b. The content is a CustomVinylTabPage built with the same state and
                    // index holder, wrapped by j0.f.d.
                    androidx.compose.animation.d_2.b(((layoutDirection as e1_2).value as Number).toInt(), null, null,
                        null, null, null, j0.f.d(-838640329, CustomVinylTabPage(state, selectedColorIndex, 0), composer),
                        composer, 1572864, 62)
                    composer.p(false)
                }
                return Unit
            }
        }
    }
}
