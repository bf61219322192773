/*
 * Renders one of two composable bodies, chosen by kind: kind 0 draws a draggable thumb over a
 * two-dimensional colour panel, and kind 1 builds the colour token sheet from a header row, a page
 * body and an optional page-select dialog. Each constructor fills the four untyped fields in a
 * fixed order, and invoke casts them back according to kind, so what a field means depends on
 * which constructor ran. In kind 0, thumbOffset is shared by an effect object and a
 * ColorPanelPointerHandler, both built from the same width, height and two b1_2 values, and the
 * thumb is drawn at its current value. In kind 1, the three values returned by l0.f.c are shared
 * by the nested ColorTokenSheetContent and ColorTokenPreviewContent lambdas.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.runtime.b1_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.i2_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler

import com.solviria.mdvinyl_android.ui.player.CurrentSongHolder
import com.solviria.mdvinyl_android.ui.player.PlayerStateInitializer
import com.solviria.mdvinyl_android.util.ModifierUtils
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap

import kotlin.coroutines.EmptyCoroutineContext

/**
 * Composable content shared by the colour panel (kind 0) and the colour token sheet (kind 1).
 */
class CustomVinylColorPickerContent : cc.c_2 {
    /**
     * Set to 0 by the four-argument colour-panel constructor and to 1 by the sheet constructor.
     * invoke runs the panel branch only for 0 and the sheet branch for any other value.
     */
    @JvmField
    val kind: Int

    /**
     * Holds selectionKey for kind 0, whose h() result keys the panel effect, or the
     * CustomVinylDesignToolState for kind 1.
     */
    @JvmField
    val primary: Any

    /**
     * Holds the horizontal b1_2 value for kind 0 or the onDismiss callback for kind 1. Both
     * branches cast it back without checking kind, so a mismatched kind throws ClassCastException.
     */
    @JvmField
    val secondary: Any

    /**
     * Holds the vertical b1_2 value for kind 0 or the WindowSizeClassWrap for kind 1.
     */
    @JvmField
    val tertiary: Any

    /**
     * Holds the thumb colour state for kind 0, whose value fills the inner swatch, or the
     * CurrentSongHolder for kind 1.
     */
    @JvmField
    val quaternary: Any

    /**
     * The argument order must match the casts in the kind 0 branch of invoke: key, horizontal,
     * vertical, thumb colour.
     */
    constructor(selectionKey: c1_2, horizontalValue: b1_2, verticalValue: b1_2, thumbColor: q2_2) {
        kind = 0
        primary = selectionKey
        secondary = horizontalValue
        tertiary = verticalValue
        quaternary = thumbColor
    }

    /**
     * The argument order must match the casts in the kind 1 branch: tool state, dismiss callback,
     * size class, song holder.
     */
    constructor(
        toolState: CustomVinylDesignToolState,
        onDismiss: Function0<*>,
        sizeClass: WindowSizeClassWrap,
        currentSongHolder: CurrentSongHolder
    ) {
        kind = 1
        primary = toolState
        secondary = onDismiss
        tertiary = sizeClass
        quaternary = currentSongHolder
    }

    /**
     * receiver is the layout scope and composerArg the composer. changedArg is an int bit set that
     * decides whether the body can be skipped.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val boxScope = receiver as r.s_2
                val composer = composerArg as l_2
                val changed = (changedArg as Number).toInt()
                // Skip this group when the inputs are unchanged
                val dirty = if ((changed and 6) == 0) {
                    // Example: changed = 0 has no bits in mask 6, so dirty becomes 4 when
                    // f(boxScope) is true and 2 otherwise. Either value fails the 0x13 == 18 test
                    // below, so the body runs.
                    changed or (if ((composer as q_2).f(boxScope)) 4 else 2)
                } else {
                    changed
                }
                // 18 is 0x12, so the body is skipped only when bit 16 is set and bits 1 and 2 are
                // 0x2. Even then it is skipped only if D() also returns true.
                if ((dirty and 0x13) == 18 && (composer as q_2).D()) {
                    (composer as q_2).U()
                } else {
                    val constraints = boxScope as androidx.compose.foundation.layout.c_2
                    // width and height are read once per run. Both later blocks key on them, so
                    // the effect and the pointer handler are rebuilt together whenever the panel
                    // is resized.
                    val width = constraints.c()
                    val height = constraints.b()
                    val composerImpl = composer as q_2
                    composerImpl.a0(1849434622)
                    var thumbOffsetSlot = composerImpl.O()
                    val empty = androidx.compose.runtime.k_2.a
                    if (thumbOffsetSlot === empty) {
                        // The thumb offset starts at packed value 0L, the panel's top-left corner,
                        // until the effect or the drag handler moves it.
                        thumbOffsetSlot = androidx.compose.runtime.y_2.x(k1.g_2(0L))
                        composerImpl.k0(thumbOffsetSlot)
                    }
                    val thumbOffset = thumbOffsetSlot as e1_2
                    composerImpl.p(false)
                    val key = (primary as c1_2 as i2_2).h()
                    composerImpl.a0(-1224400529)
                    val sizeChanged = composerImpl.c(width) or composerImpl.c(height)
                    val horizontalValue = secondary as b1_2
                    val verticalValue = tertiary as b1_2
                    var effectSlot = composerImpl.O()
                    if (sizeChanged || effectSlot === empty) {
                        // The effect gets the same thumbOffset object as the pointer handler
                        // below, so a value it writes moves the thumb that the handler drags.
                        val effect = `CustomVinylColorPickerKt$CustomVinylColorPicker$2$1$1$1`(
                            width, height, horizontalValue, verticalValue, thumbOffset, null
                        )
                        composerImpl.k0(effect)
                        effectSlot = effect
                    }
                    @Suppress("UNCHECKED_CAST")
                    val effectBlock = effectSlot as Function2<Any?, Any?, Any?>
                    composerImpl.p(false)
                    // The effect is keyed on the selection key's h() result as well as on the size
                    // checks above, so a new selection is passed to the effect as a different key.
                    androidx.compose.runtime.y_2.e(composerImpl, key, effectBlock)
                    val thumbX = k1.g_2.a((thumbOffset.getValue() as k1.g_2).a)
                    val thumbRadius = 14f
                    // thumbY is shifted up by the radius here, and thumbX is shifted left by the
                    // radius in the offset call. Example: a stored point of (100, 50) places the
                    // 28-wide thumb at (86, 36), covering 86 to 114 and 36 to 64, so it is centred
                    // on the point.
                    val thumbY = k1.g_2.b((thumbOffset.getValue() as k1.g_2).a) - thumbRadius
                    val positioned = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.ui.m_2.a,
                        thumbX - thumbRadius, thumbY
                    )
                    composerImpl.a0(-1224400529)
                    val sizeChangedForHandler = composerImpl.c(width) or composerImpl.c(height)
                    val handlerHorizontal = secondary as b1_2
                    val handlerVertical = tertiary as b1_2
                    var handlerSlot = composerImpl.O()
                    if (sizeChangedForHandler || handlerSlot === empty) {
                        // Built from the same width, height, thumbOffset and b1_2 values as the
                        // effect, so dragging writes the offset that the thumb placement above
                        // reads on the next run.
                        val newHandler = ColorPanelPointerHandler(width, height, thumbOffset, handlerHorizontal, handlerVertical)
                        composerImpl.k0(newHandler)
                        handlerSlot = newHandler
                    }
                    val handler = handlerSlot as PointerInputEventHandler
                    composerImpl.p(false)
                    // Unit is passed as the key, so the handler is replaced only when a new
                    // handler object is built, which happens on a resize.
                    val withPointer = androidx.compose.ui.input.pointer.a0_2.a(positioned, Unit, handler)
                    val black = androidx.compose.ui.graphics.x_2.c
                    val shadowColor = androidx.compose.ui.graphics.x_2.c(0.2f, black)
                    val ringWidth = 3f
                    // 28 is twice thumbRadius, which keeps the shadowed box the same size as the
                    // area centred by the offset above.
                    val sized = androidx.compose.foundation.layout.d_2.k(
                        ModifierUtils.shadow(withPointer, shadowColor, thumbRadius, ringWidth, 0.0f, 24), 28f
                    )
                    val borderWidth = 1f
                    val borderColor = androidx.compose.ui.graphics.x_2.c(0.1f, black)
                    val shape: u.d_2 = u.e_2.a
                    // Outer ring: bordered white disc padded around the inner swatch
                    val ring = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.h.f(
                            androidx.compose.foundation.h.g(borderWidth, borderColor, sized, shape),
                            androidx.compose.ui.graphics.x_2.d, shape
                        ), ringWidth
                    )
                    // The inner disc uses the current thumb colour and sits inside the white ring
                    // padded by ringWidth, so the colour shows 3 units in from the ring's edge.
                    r.m_2.a(
                        androidx.compose.foundation.h.f(
                            androidx.compose.foundation.h.g(
                                borderWidth,
                                androidx.compose.ui.graphics.x_2.c(0.1f, black), ring, shape
                            ),
                            ((quaternary as q2_2).getValue() as androidx.compose.ui.graphics.x_2).a, shape
                        ), composerImpl, 0
                    )
                }
            }
            else -> {
                val toolState = primary as CustomVinylDesignToolState
                val columnScope = receiver as r.w_2
                val composer = composerArg as l_2
                val changed = (changedArg as Number).toInt()
                val onDismiss = secondary as Function0<*>
                // The sheet uses mask 0x11 with expected value 16. Unlike the panel branch, it
                // does not first fold in an f() check on the receiver.
                if ((changed and 0x11) == 16 && (composer as q_2).D()) {
                    (composer as q_2).U()
                } else {
                    val noInputs = arrayOf<Any>()
                    val composerImpl = composer as q_2
                    composerImpl.a0(1849434622)
                    var imageSlot = composerImpl.O()
                    val empty = androidx.compose.runtime.k_2.a
                    if (imageSlot === empty) {
                        imageSlot = PlayerStateInitializer(9)
                        composerImpl.k0(imageSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val imageInit = imageSlot as Function0<Any?>
                    composerImpl.p(false)
                    // PlayerStateInitializer(9) is stored on the first run only. Later runs reuse
                    // the stored object, so vinylColorPageImage is created from a single
                    // initializer across runs.
                    val vinylColorPageImage = l0.f.c(noInputs, imageInit, composerImpl, 48) as e1_2
                    var scopeSlot = composerImpl.O()
                    if (scopeSlot === empty) {
                        // The coroutine scope is created once and reused. It is shared by the
                        // header end content, the dialog content and the dialog's dismiss button.
                        scopeSlot = androidx.compose.runtime.y_2.l(EmptyCoroutineContext, composerImpl)
                        composerImpl.k0(scopeSlot)
                    }
                    val scope = scopeSlot as kotlinx.coroutines.b0_2
                    val pageInputs = arrayOf<Any>()
                    composerImpl.a0(1849434622)
                    var pageSlot = composerImpl.O()
                    if (pageSlot === empty) {
                        pageSlot = PlayerStateInitializer(10)
                        composerImpl.k0(pageSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val pageInit = pageSlot as Function0<Any?>
                    composerImpl.p(false)
                    // currentPage is read as a CustomVinylDesignToolState.ColorToken each time it
                    // is used below, so its initializer must produce that type or those casts
                    // fail.
                    val currentPage = l0.f.c(pageInputs, pageInit, composerImpl, 48) as e1_2
                    val popupInputs = arrayOf<Any>()
                    composerImpl.a0(1849434622)
                    var popupSlot = composerImpl.O()
                    if (popupSlot === empty) {
                        popupSlot = PlayerStateInitializer(11)
                        composerImpl.k0(popupSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val popupInit = popupSlot as Function0<Any?>
                    composerImpl.p(false)
                    // Its value is cast to Boolean further down, where it decides whether the
                    // page-select dialog is emitted.
                    val pageSelectPopupVisible = l0.f.c(popupInputs, popupInit, composerImpl, 48) as e1_2
                    val sizeClass = tertiary as WindowSizeClassWrap
                    val currentSongHolder = quaternary as CurrentSongHolder

                    // Column node
                    val columnMeasure = r.t_2.a(r.i.c, androidx.compose.ui.c_2.m, composerImpl, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.l()
                    val modifier = androidx.compose.ui.m_2.a
                    val columnModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
                    val nodeConstructor = androidx.compose.ui.node.f.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.f.f
                    androidx.compose.runtime.y_2.E(composerImpl, columnMeasure, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.f.e
                    androidx.compose.runtime.y_2.E(composerImpl, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.f.g
                    // Runs on the first composition (S true) or when the stored value differs from
                    // the current key hash, so the hash setter is not reapplied on every run.
                    if (composerImpl.S || composerImpl.O() != columnKeyHash) {
                        android.support.v4.media.session.a_2.z(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.f.d
                    androidx.compose.runtime.y_2.E(composerImpl, columnModifier, setModifier)

                    // Header box node
                    val headerModifier = androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.d_2.f(modifier, 56f), 1.0f
                    )
                    val boxMeasure = r.m_2.d(androidx.compose.ui.c_2.a, false)
                    val boxKeyHash = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.l()
                    val boxModifier = androidx.compose.ui.a_2.c(composerImpl, headerModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.n0()
                    }
                    androidx.compose.runtime.y_2.E(composerImpl, boxMeasure, setMeasurePolicy)
                    androidx.compose.runtime.y_2.E(composerImpl, boxLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != boxKeyHash) {
                        android.support.v4.media.session.a_2.z(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.y_2.E(composerImpl, boxModifier, setModifier)
                    // Each of the three header contents below receives the current token, so the
                    // start, centre and end parts all change together when the page changes.
                    val token = currentPage.getValue() as CustomVinylDesignToolState.ColorToken
                    val edgePadding = 12f
                    // The start item gets 12 of padding in the first position, and the end item
                    // below gets 12 in the third, so the header edges mirror each other.
                    val startPadded = androidx.compose.foundation.layout.a_2.q(
                        modifier, edgePadding, 0.0f, 0.0f, 0.0f,
                        14
                    )
                    val startAlignment = androidx.compose.ui.c_2.d
                    val boxScopeInstance = androidx.compose.foundation.layout.b_2.a
                    androidx.compose.animation.d_2.b(
                        token, boxScopeInstance.a(startPadded, startAlignment), null, null, null, null,
                        j0.f.d(
                            -1691164672,
                            ColorTokenSheetContent(currentPage, toolState, pageSelectPopupVisible, onDismiss, 0),
                            composerImpl
                        ),
                        composerImpl, 1572864, 60
                    )
                    androidx.compose.animation.d_2.b(
                        currentPage.getValue() as CustomVinylDesignToolState.ColorToken,
                        boxScopeInstance.a(modifier, androidx.compose.ui.c_2.e), null, null, null, null,
                        j0.f.d(313039273, ColorTokenPreviewContent(sizeClass, toolState, vinylColorPageImage), composerImpl),
                        composerImpl, 1572864, 60
                    )
                    androidx.compose.animation.d_2.b(
                        currentPage.getValue() as CustomVinylDesignToolState.ColorToken,
                        boxScopeInstance.a(
                            androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, edgePadding, 0.0f, 11),
                            androidx.compose.ui.c_2.f
                        ), null, null, null, null,
                        j0.f.d(
                            1169689416,
                            ColorTokenSheetContent(scope, toolState, currentSongHolder, onDismiss, 1),
                            composerImpl
                        ),
                        composerImpl, 1572864, 60
                    )
                    // Paired with the header box's d0 call above.
                    composerImpl.p(true)
                    // The page body is emitted after the header box is closed, so it stacks below
                    // the header in the column rather than overlapping it.
                    androidx.compose.animation.d_2.b(
                        currentPage.getValue() as CustomVinylDesignToolState.ColorToken, null,
                        null, null, null, null,
                        j0.f.d(
                            633759494,
                            ColorTokenSheetContent(toolState, sizeClass, currentPage, vinylColorPageImage),
                            composerImpl
                        ),
                        composerImpl, 1572864, 62
                    )
                    // Paired with the column's d0 call, closing the column before the optional
                    // dialog.
                    composerImpl.p(true)
                    if (pageSelectPopupVisible.getValue() as Boolean) {
                        composerImpl.a0(5004770)
                        val visibleChanged = composerImpl.f(pageSelectPopupVisible)
                        var dismissSlot = composerImpl.O()
                        // The dismiss callback is rebuilt only when f(pageSelectPopupVisible)
                        // returns true or nothing has been stored yet.
                        if (visibleChanged || dismissSlot === empty) {
                            dismissSlot = androidx.compose.foundation.text.p_2(pageSelectPopupVisible, 5)
                            composerImpl.k0(dismissSlot)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onDismissRequest = dismissSlot as Function0<Unit>
                        composerImpl.p(false)
                        androidx.compose.material3.d_2.a(
                            onDismissRequest,
                            j0.f.d(
                                1463501016,
                                androidx.compose.foundation.text.contextmenu.internal.i(
                                    scope, onDismiss,
                                    pageSelectPopupVisible
                                ), composerImpl
                            ),
                            null,
                            j0.f.d(1446213466, ColorDialogDismissButton(scope, pageSelectPopupVisible), composerImpl),
                            null, null,
                            j0.f.d(
                                -727201507,
                                androidx.compose.foundation.text.contextmenu.internal.n_2(toolState, 4), composerImpl
                            ),
                            null,
                            0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1575984, 0, 16308
                        )
                    }
                }
            }
        }
        return Unit
    }
}
