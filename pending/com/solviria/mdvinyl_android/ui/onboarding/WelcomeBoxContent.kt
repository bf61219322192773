/*
 * Builds the welcome screen body inside a scope cast to a layout scope. It reads the window size
 * class from LocalWindowSizeClass, derives a player scale from that class and from the scope's
 * measurements, and stores the scale for later passes. It then emits a full-width column holding a
 * kind-0 VinylCoverContent run under a left-to-right layout direction, a title block built from
 * the welcome title and description strings, and a continue button. The button's handler wraps
 * onContinue and is cached the same way as the scale.
 */
package com.solviria.mdvinyl_android.ui.onboarding

import a1.q0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.j1_2
import androidx.compose.ui.unit.LayoutDirection
import app.common.AppHelpers
import app.core.util.WelcomeTitleBlock
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import com.solviria.mdvinyl_android.util.isAccelerating
import com.solviria.mdvinyl_android.util.isReversing
import functions.ContentFunction3
import theme.AppColors
import theme.ButtonFontSize

/**
 * animatedContentPaddingDp is passed as the width argument to both the title and button modifiers;
 * onContinue is reached only through the continue button.
 */
class WelcomeBoxContent(
    val animatedContentPaddingDp: Float,
    val onContinue: Function0<Unit>
) : ContentFunction3 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as r.s_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the bits under mask 6 are clear, 4 is added if f(scope) is true and 2 otherwise;
        // for example, changed 0 with f false gives dirty 2.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as ComposerImpl).f(scope)) 4 else 2)
        } else {
            changed
        }
        // Mask 0x13 keeps bits 1, 2 and 16, and 18 means bits 2 and 16 are set; only then, with
        // D() true, is U() called. The dirty value 2 from above masks to 2, so the body runs.
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).D()) {
            (composer as ComposerImpl).U()
        } else {
            val local = LocalWindowSizeClass
            val impl = composer as ComposerImpl
            val windowSizeClass = impl.j(local) as WindowSizeClassWrap
            impl.a0(5004770)
            val sizeChanged = impl.f(windowSizeClass)
            var remembered = impl.O()
            val empty = androidx.compose.runtime.k_2.a
            // The scale is recomputed only when f(windowSizeClass) is true or O() returns the
            // k_2.a sentinel; a change in the scope's measurements alone does not recompute it.
            if (sizeChanged || remembered === empty) {
                // Scale of the player view for the current window size
                val t: Float
                // isAccelerating is tested before isReversing. Scale is 627 / k1.h.b(PlayerSize) *
                // (c() / 834); with c() at 417 and that size at 627, it is 1.0 * 0.5 = 0.5.
                if (isAccelerating(windowSizeClass)) {
                    val ratio = (scope as androidx.compose.foundation.layout.c_2).c() / 834.0f
                    val size = k1.h.b(PlayerSize)
                    t = 627.0f / size * ratio
                } else if (!isReversing(windowSizeClass)) {
                    val box = scope as androidx.compose.foundation.layout.c_2
                    // The smaller ratio wins: b() 1000 and c() 393 give min(2.0, 1.0) = 1.0.
                    t = Math.min(box.b() / 500.0f, box.c() / 393.0f)
                } else {
                    // Scale is 448 / k1.h.a(PlayerSize) * (b() / 834); b() 834 with that size 448
                    // gives 1.0.
                    val ratio = (scope as androidx.compose.foundation.layout.c_2).b() / 834.0f
                    val size = k1.h.a(PlayerSize)
                    t = 448.0f / size * ratio
                }
                remembered = t
                impl.k0(remembered)
            }
            // The stored value comes back untyped and is read as a Number, so only a numeric value
            // may be stored in this slot.
            val scale = (remembered as Number).toFloat()
            impl.p(false)

            val modifier = Modifier
            val fillWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val horizontalAlignment = androidx.compose.ui.c_2.n
            val columnPolicy = r.t_2.a(r.i.c, horizontalAlignment, impl, 48)
            val keyHash = impl.T.hashCode()
            val localMap = impl.l()
            val materialized = androidx.compose.ui.a_2.c(impl, fillWidth)
            val factory = androidx.compose.ui.node.f.b
            // Emit the column layout node
            impl.d0()
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.n0()
            }
            y_2.E(impl, columnPolicy, androidx.compose.ui.node.f.f)
            y_2.E(impl, localMap, androidx.compose.ui.node.f.e)
            val setKeyHash = androidx.compose.ui.node.f.g
            if (impl.S || impl.O() != keyHash) {
                android.support.v4.media.session.a_2.z(keyHash, impl, keyHash, setKeyHash)
            }
            y_2.E(impl, materialized, androidx.compose.ui.node.f.d)

            // Player always laid out left to right
            y_2.a(
                j1_2.n.a(LayoutDirection.Ltr),
                j0.f.d(-2083673283, VinylCoverContent(windowSizeClass, scale), impl),
                impl,
                56
            )
            val yString = t0.c_2.u(impl, R.string.welcome_mdvinyl_title)

            val yString2 = t0.c_2.u(impl, R.string.welcome_mdvinyl_description)

            // The title has 40 bottom padding; it shares the button's width and 30 horizontal
            // padding, so their edges line up.
            val bottomPadded = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, 40f, 7)
            val width = animatedContentPaddingDp
            val titleModifier = androidx.compose.foundation.layout.d_2.q(bottomPadded, width)
            val horizontalPadding = 30f
            WelcomeTitleBlock(
                yString,
                yString2,
                androidx.compose.foundation.layout.a_2.o(titleModifier, horizontalPadding, 0.0f, 2),
                impl,
                0
            )
            val yString3 = t0.c_2.u(impl, R.string.guide_continue)

            val buttonTextStyle = q0_2.a(
                AppColors.textPrimary,
                ButtonFontSize,
                0L,
                androidx.compose.ui.text.font.t_2.h,
                null,
                0L,
                0L,
                null,
                null,
                16777210
            )
            // Button chain: width from animatedContentPaddingDp, d_2.e with 1.0f, 30 horizontal
            // padding, then 56 passed to d_2.f.
            val buttonModifier = androidx.compose.foundation.layout.d_2.f(
                androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.d_2.q(modifier, width), 1.0f
                    ),
                    horizontalPadding,
                    0.0f,
                    2
                ),
                56f
            )
            impl.a0(5004770)
            val onContinue = this.onContinue
            val callbackChanged = impl.f(onContinue)
            var callback = impl.O()
            // The wrapper from q0_2 is rebuilt only when f(onContinue) is true or O() returns the
            // sentinel; otherwise the earlier wrapper is reused.
            if (callbackChanged || callback === empty) {
                callback = androidx.compose.material.q0_2(4, onContinue)
                impl.k0(callback)
            }
            @Suppress("UNCHECKED_CAST")
            val function = callback as Function0<Unit>
            impl.p(false)

            AppHelpers.ActionButton(
                function,
                buttonModifier,
                yString3,
                0.0f,
                buttonTextStyle,
                0.0f,
                false,
                null,
                impl,
                0,
                1000
            )
            // Pairs with the column's d0() above; the p(false) calls pair only with the two
            // a0(5004770) calls.
            impl.p(true)
        }
        return Unit
    }
}
