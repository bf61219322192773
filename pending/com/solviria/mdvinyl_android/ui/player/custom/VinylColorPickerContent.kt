/*
 * Renders one of three composable bodies through a single invoke entry point, chosen by index. The
 * first is a draggable thumb whose horizontal offset lives in a remembered state and whose fill is
 * computed from selectedColor. The second is an image with a draggable round overlay that shows a
 * 9 x 9 grid of colours computed from the image, its pixel size and a touch position. Any other
 * index gives a badge, shifted by the float in state, that prints the number in extra as an
 * integer. state and extra change meaning with index, so each branch casts them to its own types
 * and a mismatch throws ClassCastException. Helper objects are built once and rebuilt only when a
 * tracked input changes; nodes are then emitted in a fixed open, configure, close order.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.foundation.gestures.Draggable2DElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.g2_2
import androidx.compose.runtime.i2_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.q2_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.j1_2

import com.google.android.gms.internal.measurement.w1
import com.solviria.mdvinyl_android.ui.onboarding.IndexedCallback
import com.solviria.mdvinyl_android.util.ModifierUtils

import r.g1_2

/**
 * Composable bodies of the custom vinyl colour picker, chosen by [index]:
 * 0 draws the slider thumb, 1 the magnifier over the image, 2 the value badge.
 */
class VinylColorPickerContent(
    val state: e1_2<*>,
    val extra: Any?,
    val index: Int,
) : cc.c_2<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts the three arguments itself and returns Unit. Branches 0 and 1 skip all
     * rendering when the dirty test passes and D() returns true. The default branch has no such
     * test and never reads scopeArg or changedArg.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val index = this.index
        // Every remembered slot below compares the value read back from the composer with this
        // marker. It builds a fresh object only on a match or when a tracked input changed;
        // otherwise it keeps the earlier object.
        val empty = androidx.compose.runtime.k_2.a
        val boxScopeInstance = androidx.compose.foundation.layout.b_2.a
        val extra = this.extra
        // stateValue is the same object as state, typed as q2_2 so that branch 1 and the default
        // branch can read .value. Branch 0 casts it further to c1_2 and i2_2.
        val stateValue: q2_2<*> = state
        val modifier = androidx.compose.ui.m_2.a
        when (index) {
            0 -> {
                val scope = scopeArg as r.s_2
                val composer = composerArg as androidx.compose.runtime.q_2
                val changed = (changedArg as Number).toInt()
                val selectedColor = extra as b1_2
                // When (changed and 6) is 0, the field is filled with 4 if composer.f(scope)
                // returns true and with 2 otherwise; any other changed is kept. Example: changed =
                // 0 with f true gives 4, and changed = 1 gives 1 or 4 = 5.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
                // The mask 0x13 keeps bits 16, 2 and 1, and the branch skips only when exactly 16
                // and 2 remain. For example, dirty = 18 or 22 masks to 18, while dirty = 20 masks
                // to 16 and renders.
                if ((dirty and 0x13) == 18 && composer.D()) {
                    composer.U()
                } else {
                    // maxWidth is the only key that decides when the effect and the pointer
                    // handler below are rebuilt.
                    val maxWidth = (scope as androidx.compose.foundation.layout.c_2).c()
                    // Each a0 call with a fixed key is matched by a p(false) before the next slot;
                    // keep these pairs balanced when editing.
                    composer.a0(1849434622)
                    var offsetValue = composer.O()
                    if (offsetValue === empty) {
                        // Created only when the slot is empty, so later passes, the effect and the
                        // pointer handler all share this one offset state, which starts at 0f.
                        offsetValue = androidx.compose.runtime.y_2.x(k1.f(0f))
                        composer.k0(offsetValue)
                    }
                    val sliderOffset = offsetValue as e1_2<*>
                    composer.p(false)
                    // effectKey is read from state through i2_2.h() and passed with the effect to
                    // y_2.e, so the value of state feeds that call while maxWidth decides when the
                    // effect object itself is replaced.
                    val effectKey = ((stateValue as c1_2) as i2_2).h()
                    composer.a0(-1746271574)
                    val widthChanged = composer.c(maxWidth)
                    var effectValue = composer.O()
                    if (widthChanged || effectValue === empty) {
                        // The effect captures maxWidth, selectedColor and sliderOffset when it is
                        // built. Only composer.c(maxWidth) or an empty slot causes a new one.
                        effectValue = `CustomVinylColorPickerKt$CustomVinylColorPicker$2$3$1$1`(maxWidth, selectedColor, sliderOffset, null)
                        composer.k0(effectValue)
                    }
                    val effect = effectValue as Function2<*, *, *>
                    composer.p(false)
                    androidx.compose.runtime.y_2.e(composer, effectKey, effect)
                    // The current float in sliderOffset is passed to a_2.j as the first coordinate
                    // with 0f as the second. Because .value is read here, this modifier is
                    // recomputed with the state on each pass.
                    val offsetModifier = androidx.compose.foundation.layout.a_2.j(modifier,
                        (sliderOffset.value as k1.f).a, 0f)
                    // pointerKey is the constant Unit, so the handler object is the only argument
                    // that varies for a0_2.a.
                    val pointerKey = Unit
                    composer.a0(-1746271574)
                    val widthChangedForHandler = composer.c(maxWidth)
                    var handlerValue = composer.O()
                    if (widthChangedForHandler || handlerValue === empty) {
                        // The handler gets the same maxWidth, sliderOffset and selectedColor as
                        // the effect, so pointer input and the effect write to one shared offset
                        // state.
                        handlerValue = ColorSliderPointerHandler(maxWidth, sliderOffset, selectedColor)
                        composer.k0(handlerValue)
                    }
                    val handler = handlerValue as PointerInputEventHandler
                    composer.p(false)
                    val sliderModifier = androidx.compose.ui.input.pointer.a0_2.a(offsetModifier, pointerKey, handler)
                    val baseColor = androidx.compose.ui.graphics.x_2.c
                    // shadowColor and outlineColor are both derived from baseColor through x_2.c,
                    // with 0.2f and 0.1f.
                    val shadowColor = androidx.compose.ui.graphics.x_2.c(0.2f, baseColor)
                    val borderWidth = 3f
                    // The shadow is applied first and the 28f sizing by d_2.k wraps it, so both
                    // act on the offset and pointer chain.
                    val thumbModifier = androidx.compose.foundation.layout.d_2.k(ModifierUtils.dropShadow(sliderModifier,
                        shadowColor, 14f, borderWidth, 0f, 24), 28f)
                    val outlineWidth = 1f
                    val outlineColor = androidx.compose.ui.graphics.x_2.c(0.1f, baseColor)
                    val shape = u.e_2.a
                    // The chain applies a 1f outline with g, a fill of x_2.d with f, then a_2.m by
                    // borderWidth (3f). The circle emitted next is drawn inside that result, so
                    // the first ring shows around it.
                    val borderedModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.h.f(androidx.compose.foundation.h.g(outlineWidth,
                        outlineColor, thumbModifier, shape), androidx.compose.ui.graphics.x_2.d, shape), borderWidth)
                    // The inner circle is outlined again at 1f and filled with v9.d_2.h applied to
                    // the h() value of selectedColor with 1.0f and 1.0f.
                    r.m_2.a(androidx.compose.foundation.h.f(androidx.compose.foundation.h.g(outlineWidth,
                        androidx.compose.ui.graphics.x_2.c(0.1f, baseColor), borderedModifier, shape),
                        v9.d_2.h((selectedColor as g2_2).h(), 1.0f, 1.0f), shape), composer, 0)
                }
                // The same Unit is returned whether branch 0 rendered or skipped.
                return Unit
            }
            1 -> {
                val scope = scopeArg as r.s_2
                val composer = composerArg as androidx.compose.runtime.q_2
                val changed = (changedArg as Number).toInt()
                // center aligns the round overlay, the grid and the crosshair inside the box
                // scope.
                val center = androidx.compose.ui.c_2.e
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.D()) {
                    composer.U()
                } else {
                    // Width and height come from the scope's c() and b() and are converted through
                    // the density's D(). They are then used as sampling inputs and as keys for the
                    // colour slots.
                    val localDensity = j1_2.h
                    val density = composer.j(localDensity) as k1.c_2
                    val constraintsScope = scope as androidx.compose.foundation.layout.c_2
                    val widthPx = density.D(constraintsScope.c())
                    val heightPx = (composer.j(localDensity) as k1.c_2).D(constraintsScope.b())
                    // While state holds null, this branch emits nothing beyond the skip check.
                    val image = stateValue.value as androidx.compose.ui.graphics.h?
                    if (image != null) {
                        val onColorPicked = extra as Function1<*, *>
                        val fillModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                        composer.a0(5004770)
                        val callbackChanged = composer.f(onColorPicked)
                        var clickValue = composer.O()
                        // A new IndexedCallback with selector 2 is built only when
                        // composer.f(onColorPicked) reports a change or the slot is empty.
                        if (callbackChanged || clickValue === empty) {
                            clickValue = IndexedCallback(2, onColorPicked)
                            composer.k0(clickValue)
                        }
                        val onClick = clickValue as Function0<*>
                        composer.p(false)
                        // The image is given width fraction 1.0f and takes clicks through
                        // clickableWithoutRipple with the wrapped callback; 24624 and 232 are the
                        // flag ints passed with it.
                        androidx.compose.foundation.h.c(image, null,
                            ModifierUtils.clickableWithoutRipple(fillModifier, onClick), composer, 24624, 232)
                        composer.a0(1849434622)
                        var touchValue = composer.O()
                        if (touchValue === empty) {
                            // touchPosition starts at n0.b_2(0L) and is created once. The delta
                            // lambda, the offset block and MagnifierColors all hold this same
                            // object.
                            touchValue = androidx.compose.runtime.y_2.x(n0.b_2(0L))
                            composer.k0(touchValue)
                        }
                        val touchPosition = touchValue as e1_2<*>
                        // The slot value is read through w1.e and compared with empty like the
                        // other slots. The t_2 built below with selector 8 captures touchPosition.
                        var onDeltaValue = w1.e(composer, false, 5004770)
                        if (onDeltaValue === empty) {
                            onDeltaValue = androidx.compose.foundation.text.t_2(touchPosition, 8)
                            composer.k0(onDeltaValue)
                        }
                        val onDelta = onDeltaValue as Function1<*, *>
                        composer.p(false)
                        // currentOnDelta, the result of y_2.C on onDelta, is what the drag logic
                        // is built from. The drag state below is created from it once and never
                        // rebuilt.
                        val currentOnDelta = androidx.compose.runtime.y_2.C(onDelta, composer)
                        var dragStateValue = composer.O()
                        // The drag state has no key and is built only when its slot is empty.
                        if (dragStateValue === empty) {
                            val dragLogic = androidx.compose.foundation.gestures.g0_2(currentOnDelta, 0)
                            val newDragState = androidx.compose.foundation.gestures.n_2(dragLogic)
                            composer.k0(newDragState)
                            dragStateValue = newDragState
                        }
                        val dragState = dragStateValue as androidx.compose.foundation.gestures.n_2
                        composer.a0(1849434622)
                        // All three checks run on every pass because Kotlin's or on Boolean
                        // evaluates both sides. A change in any one of width, height or image
                        // marks the sampling slots for rebuild.
                        val samplingInputsChanged = composer.c(widthPx) or composer.c(heightPx) or composer.f(image)
                        var colorsValue = composer.O()
                        if (samplingInputsChanged || colorsValue === empty) {
                            // sampledColors is a derived value from y_2.n over MagnifierColors.
                            // MagnifierColors gets the pixel size, the image and the shared
                            // touchPosition.
                            colorsValue = androidx.compose.runtime.y_2.n(MagnifierColors(widthPx, heightPx, image, touchPosition))
                            composer.k0(colorsValue)
                        }
                        val sampledColors = colorsValue as q2_2<*>
                        var centerColorValue = w1.e(composer, false, 1849434622)
                        if (samplingInputsChanged || centerColorValue === empty) {
                            // The three derived values form a chain: sampledColors feeds k1_2 with
                            // selector 1 into centerColor, and centerColor feeds j0_2 with
                            // selector 3 into isDarkStyle. All three reuse samplingInputsChanged,
                            // so they are replaced together.
                            centerColorValue = androidx.compose.runtime.y_2.n(k1_2(sampledColors, 1))
                            composer.k0(centerColorValue)
                        }
                        val centerColor = centerColorValue as q2_2<*>
                        var darkStyleValue = w1.e(composer, false, 1849434622)
                        if (samplingInputsChanged || darkStyleValue === empty) {
                            darkStyleValue = androidx.compose.runtime.y_2.n(androidx.compose.foundation.text.j0_2(centerColor, 3))
                            composer.k0(darkStyleValue)
                        }
                        val isDarkStyle = darkStyleValue as q2_2<*>
                        composer.p(false)
                        val alignedModifier = boxScopeInstance.a(modifier, center)
                        composer.a0(5004770)
                        var offsetBlockValue = composer.O()
                        if (offsetBlockValue === empty) {
                            // The offset block wraps touchPosition with selector 9 and is passed
                            // to a_2.i. The overlay's position is therefore supplied through this
                            // block, not through a value fixed at this point.
                            offsetBlockValue = androidx.compose.foundation.text.t_2(touchPosition, 9)
                            composer.k0(offsetBlockValue)
                        }
                        val offsetBlock = offsetBlockValue as Function1<*, *>
                        composer.p(false)
                        val positionedModifier = androidx.compose.foundation.layout.a_2.i(alignedModifier, offsetBlock)
                        composer.a0(-1633490746)
                        val pickChanged = composer.f(onColorPicked) or composer.f(centerColor)
                        var pickValue = composer.O()
                        if (pickChanged || pickValue === empty) {
                            // The pick handler is rebuilt when onColorPicked or centerColor changes
                            // and reports the colour held in centerColor.
                            pickValue = MagnifierPickHandler(onColorPicked, centerColor)
                            composer.k0(pickValue)
                        }
                        // onPick is the third argument to Draggable2DElement, alongside dragState
                        // and h0_2.a.
                        val onPick = pickValue as Function1<*, *>
                        composer.p(false)
                        // Draggable2DElement is appended with e() after the positioning modifier,
                        // and then dropShadow wraps the result with 73f and 32f.
                        val shadowedModifier = ModifierUtils.dropShadow(positionedModifier.e(Draggable2DElement(dragState,
                            androidx.compose.foundation.gestures.h0_2.a, onPick)),
                            androidx.compose.ui.graphics.x_2.c(0.2f, androidx.compose.ui.graphics.x_2.c), 73f,
                            32f, 0f, 24)
                        // isDarkStyle chooses between the 4278321925L colour and x_2.d for the
                        // overlay fill. The grid border, the grid fill and the crosshair below use
                        // the same test.
                        val background = if (isDarkStyle.value as Boolean)
                            androidx.compose.ui.graphics.e0_2.e(4278321925L)
                        else
                            androidx.compose.ui.graphics.x_2.d
                        val circle = u.e_2.a
                        // The overlay is sized 146f and the grid inside it 116f.
                        val magnifierModifier = androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.h.f(shadowedModifier,
                            background, circle), 146f)
                        val topStart = androidx.compose.ui.c_2.a
                        // Each node here follows the same order: prepare the policy, hash, locals
                        // and materialized modifier; call d0; call k(constructor) when S is true
                        // or n0 otherwise; then set the policy, locals, hash and modifier. A later
                        // p(true) closes each node.
                        val outerPolicy = r.m_2.d(topStart, false)
                        val outerHash = composer.T.hashCode()
                        val outerLocals = composer.l()
                        val outerModifier = androidx.compose.ui.a_2.c(composer, magnifierModifier)
                        val constructor = androidx.compose.ui.node.f.b
                        composer.d0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.n0()
                        }
                        val setMeasurePolicy = androidx.compose.ui.node.f.f
                        androidx.compose.runtime.y_2.E(composer, outerPolicy, setMeasurePolicy)
                        val setLocals = androidx.compose.ui.node.f.e
                        androidx.compose.runtime.y_2.E(composer, outerLocals, setLocals)
                        val setHash = androidx.compose.ui.node.f.g
                        // The hash is written only when S is true or the stored value differs from
                        // outerHash.
                        if (composer.S || composer.O() != outerHash) {
                            android.support.v4.media.session.a_2.z(outerHash, composer, outerHash, setHash)
                        }
                        val setModifier = androidx.compose.ui.node.f.d
                        androidx.compose.runtime.y_2.E(composer, outerModifier, setModifier)
                        val gridModifier = androidx.compose.foundation.layout.d_2.k(boxScopeInstance.a(modifier, center), 116f)
                        val gridBorderWidth = 4f
                        // The 4f border and the fill both depend on isDarkStyle, and the whole
                        // chain is then passed through a_2.c with the circle shape.
                        val clippedModifier = androidx.compose.ui.draw.a_2.c(androidx.compose.foundation.h.f(androidx.compose.foundation.h.g(gridBorderWidth,
                            if (isDarkStyle.value as Boolean) androidx.compose.ui.graphics.x_2.d
                            else androidx.compose.ui.graphics.e0_2.e(4288256409L), gridModifier, circle),
                            if (isDarkStyle.value as Boolean)
                                androidx.compose.ui.graphics.x_2.c(0.8f, androidx.compose.ui.graphics.x_2.d)
                            else androidx.compose.ui.graphics.e0_2.e(4288256409L), circle), circle)
                        val gridPolicy = r.m_2.d(topStart, false)
                        val gridHash = composer.T.hashCode()
                        val gridLocals = composer.l()
                        val gridMaterialized = androidx.compose.ui.a_2.c(composer, clippedModifier)
                        composer.d0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.n0()
                        }
                        androidx.compose.runtime.y_2.E(composer, gridPolicy, setMeasurePolicy)
                        androidx.compose.runtime.y_2.E(composer, gridLocals, setLocals)
                        if (composer.S || composer.O() != gridHash) {
                            android.support.v4.media.session.a_2.z(gridHash, composer, gridHash, setHash)
                        }
                        androidx.compose.runtime.y_2.E(composer, gridMaterialized, setModifier)
                        val oneDp = 1f
                        // The column and every row use r.i.g(oneDp) as their arrangement.
                        val columnArrangement = r.i.g(oneDp)
                        val columnModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                        // The column fills the width with fraction 1.0f and uses c_2.m as its
                        // alignment.
                        val columnPolicy = r.t_2.a(columnArrangement, androidx.compose.ui.c_2.m, composer, 6)
                        val columnHash = composer.T.hashCode()
                        val columnLocals = composer.l()
                        val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
                        composer.d0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.n0()
                        }
                        androidx.compose.runtime.y_2.E(composer, columnPolicy, setMeasurePolicy)
                        androidx.compose.runtime.y_2.E(composer, columnLocals, setLocals)
                        if (composer.S || composer.O() != columnHash) {
                            android.support.v4.media.session.a_2.z(columnHash, composer, columnHash, setHash)
                        }
                        androidx.compose.runtime.y_2.E(composer, columnMaterialized, setModifier)
                        // This a0 opens the group for the row loop, and the p(false) after the
                        // loop closes it.
                        composer.a0(-1430221451)
                        // 9 x 9 grid of the colours sampled around the touch point
                        for (row in 0..8) {
                            val rowArrangement = r.i.g(oneDp)
                            val weight = 1.0
                            // weight is the constant 1.0, so this check and the one per cell never
                            // fail.
                            if (!(weight > 0.0)) {
                                s.a_2.a("invalid weight; must be greater than zero")
                            }
                            // Each row gets LayoutWeightElement(1.0f, true), so the nine rows take
                            // equal shares of the column's height.
                            val rowModifier = androidx.compose.foundation.layout.d_2.e(LayoutWeightElement(1.0f,
                                true), 1.0f)
                            val rowPolicy = g1_2.a(rowArrangement, androidx.compose.ui.c_2.j, composer, 6)
                            val rowHash = composer.T.hashCode()
                            val rowLocals = composer.l()
                            val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                            val rowConstructor = androidx.compose.ui.node.f.b
                            composer.d0()
                            if (composer.S) {
                                composer.k(rowConstructor)
                            } else {
                                composer.n0()
                            }
                            androidx.compose.runtime.y_2.E(composer, rowPolicy, androidx.compose.ui.node.f.f)
                            androidx.compose.runtime.y_2.E(composer, rowLocals, androidx.compose.ui.node.f.e)
                            val setRowHash = androidx.compose.ui.node.f.g
                            if (composer.S || composer.O() != rowHash) {
                                android.support.v4.media.session.a_2.z(rowHash, composer, rowHash, setRowHash)
                            }
                            androidx.compose.runtime.y_2.E(composer, rowMaterialized, androidx.compose.ui.node.f.d)
                            // This a0 opens the group for the cells of one row, and the p(false)
                            // after the inner loop closes it.
                            composer.a0(-402419928)
                            for (column in 0..8) {
                                // The 81 slots are filled row by row. Row 2, column 4 gives 2 * 9
                                // + 4 = 22, and the last cell is 8 * 9 + 8 = 80.
                                val cellIndex = row * 9 + column
                                if (!(weight > 0.0)) {
                                    s.a_2.a("invalid weight; must be greater than zero")
                                }
                                val cellModifier = androidx.compose.foundation.layout.d_2.c(LayoutWeightElement(1.0f,
                                    true), 1.0f)
                                @Suppress("UNCHECKED_CAST")
                                val cellColor = (sampledColors.value as Array<androidx.compose.ui.graphics.x_2?>).getOrNull(cellIndex)
                                r.m_2.a(androidx.compose.foundation.h.f(cellModifier,
                                    if (cellColor != null) cellColor.a else androidx.compose.ui.graphics.x_2.c,
                                    androidx.compose.ui.graphics.e0_2.a), composer, 0)
                            }
                            composer.p(false)
                            // Closes the node of this row.
                            composer.p(true)
                        }
                        // The calls close, in order, the row-loop group, the column node and the
                        // grid node. The overlay node stays open for the crosshair.
                        composer.p(false)
                        composer.p(true)
                        composer.p(true)
                        val crosshairAligned = boxScopeInstance.a(modifier, center)
                        val crosshairOffset = -0.5f
                        // The crosshair is offset by -0.5f on both axes and then sized to 17f.
                        val crosshairModifier = androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.a_2.j(crosshairAligned,
                            crosshairOffset, crosshairOffset), 17f)
                        // Only a 3f border in u.e_2.a(oneDp) is drawn, coloured by the same
                        // isDarkStyle test as the grid border.
                        r.m_2.a(androidx.compose.foundation.h.g(3f,
                            if (isDarkStyle.value as Boolean) androidx.compose.ui.graphics.x_2.d
                            else androidx.compose.ui.graphics.e0_2.e(4288256409L), crosshairModifier, u.e_2.a(oneDp)), composer, 0)
                        // Closes the overlay node opened before the grid.
                        composer.p(true)
                    }
                }
                return Unit
            }
            else -> {
                // composerArg is cast to l_2 here, then again to q_2 below for the node calls.
                val composer = composerArg as androidx.compose.runtime.l_2
                // The badge's first coordinate is the float held in state, passed to a_2.k. It is
                // then shifted by -8f and -32f, sized 44f by 24f and filled with the 4287401100L
                // colour in u.e_2.a.
                val badgeModifier = androidx.compose.foundation.h.f(androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.k(modifier,
                    (stateValue.value as k1.f).a, 0f, 2), -8f, -32f), 44f, 24f),
                    androidx.compose.ui.graphics.e0_2.e(4287401100L), u.e_2.a)
                val displayedValue = extra as q2_2<*>
                val policy = r.m_2.d(androidx.compose.ui.c_2.a, false)
                val composerImpl = composer as androidx.compose.runtime.q_2
                val hash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composer, badgeModifier)
                val constructor = androidx.compose.ui.node.f.b
                // The badge node is opened with the same d0 then k or n0 order as the nodes in
                // branch 1, and p(true) closes it.
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.n0()
                }
                androidx.compose.runtime.y_2.E(composer, policy, androidx.compose.ui.node.f.f)
                androidx.compose.runtime.y_2.E(composer, locals, androidx.compose.ui.node.f.e)
                val setHash = androidx.compose.ui.node.f.g
                if (composerImpl.S || composerImpl.O() != hash) {
                    android.support.v4.media.session.a_2.z(hash, composerImpl, hash, setHash)
                }
                androidx.compose.runtime.y_2.E(composer, materialized, androidx.compose.ui.node.f.d)
                // Converting the Number to Int drops the fraction toward zero, so 42.9 shows "42"
                // and -0.5 shows "0".
                val text = (displayedValue.value as Number).toInt().toString()
                // Font size and line height come from ModifierUtils.scaledSp with 12 and 14 and
                // the composer.
                val fontSize = ModifierUtils.scaledSp(12, composer)
                val lineHeight = ModifierUtils.scaledSp(14, composer)
                val textColor = androidx.compose.ui.graphics.x_2.d
                val fontWeight = androidx.compose.ui.text.font.t_2.g
                // The text is centred in the badge with c_2.e and drawn in x_2.d with weight
                // t_2.g.
                androidx.compose.material3.m1_2.b(text, boxScopeInstance.a(modifier, androidx.compose.ui.c_2.e), textColor, fontSize, null, fontWeight, null,
                    0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 196992, 0, 130000)
                composerImpl.p(true)
                // The default branch handles every index other than 0 and 1.
                return Unit
            }
        }
    }
}
