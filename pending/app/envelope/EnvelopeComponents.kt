/*
 * Builds an animated envelope from stacked layers. EnvelopeCard is a clickable box two card
 * heights tall that draws EnvelopeContent (a front panel plus a rotating flap) and then
 * SlidingBackground (a card that slides sideways). Only isOpen drives motion: each layer turns it
 * into targets for 500-long animations with a delay of 0 or 500. On opening, the card leaves at
 * once and the flap waits; on closing, the flap folds at once and the card waits. LetterText
 * supplies the title-and-body text used on both the front panel and the flap.
 */
package app.envelope

import android.content.res.Configuration

import androidx.compose.animation.core.e_2
import androidx.compose.foundation.h
import androidx.compose.material3.g1_2
import androidx.compose.material3.t_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.e0_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.m_2
import androidx.compose.ui.node.f
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.common.ComposableRestartLambda

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.onboarding.GraphicsLayerBlock
import com.solviria.mdvinyl_android.ui.player.PainterOrButtonContent

/**
 * Stateless holder; cardWidth and envelopeHeight are also read by DtdEnvelopeScreen, while
 * cardHeight is used only in this object.
 */
object EnvelopeComponents {

    /** Envelope card width in dp. */
    const val cardWidth: Float = 323f

    /** Envelope card height in dp. */
    const val cardHeight: Float = 160f

    /** Height of the envelope cover in dp. */
    const val envelopeHeight: Float = 224f

    /**
     * Clickable envelope area holding the envelope body with the sliding card drawn above it.
     */
    @JvmStatic
    fun EnvelopeCard(
        isOpen: Boolean,
        onClickEnvelop: () -> Unit,
        onClose: () -> Unit,
        modifier: p_2?,
        composer: l_2,
        changed: Int
    ) {
        val composerImpl = composer as q_2
        composerImpl.c0(-1974608968)
        // Worked example: changed 0x90 with g(isOpen) false gives 0x90 | 2 | 0xc00 = 0xC92, and
        // 0xC92 & 0x493 = 0x492 = 1170. If g(isOpen) is true, the 4 yields 0x490 instead, so the
        // body below runs.
        val dirty = changed or (if (composerImpl.g(isOpen)) 4 else 2) or 0xc00
        val usedModifier: p_2?
        if ((dirty and 0x493) == 1170 && composerImpl.D()) {
            composerImpl.U()
            usedModifier = modifier
        } else {
            val center = androidx.compose.ui.c_2.e
            // Only the height is fixed here: 2 × cardHeight = 320.
            val boxHeight = cardHeight * 2
            val baseModifier = m_2.a
            val sizedModifier = androidx.compose.foundation.layout.d_2.b(baseModifier, 0.0f, boxHeight, 1)
            composerImpl.a0(1849434622)
            val cached = composerImpl.O()
            // The interaction source is created by a_2.g only while the slot still holds k_2.a;
            // otherwise the cached value is cast and reused.
            val interactionSource = (if (cached == k_2.a) android.support.v4.media.session.a_2.g(composerImpl) else cached) as androidx.compose.foundation.interaction.l_2
            composerImpl.p(false)
            // A tap anywhere in the box calls onClickEnvelop whatever isOpen is, so deciding
            // between opening and closing is left to that callback.
            val clickableModifier = h.j(sizedModifier, interactionSource, null, false, onClickEnvelop, 28)
            val measurePolicy = r.m_2.d(center, false)
            val hashCode = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materializedModifier = androidx.compose.ui.a_2.c(composerImpl, clickableModifier)
            val constructor = f.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.n0()
            }
            y_2.E(composerImpl, measurePolicy, f.f)
            y_2.E(composerImpl, localMap, f.e)
            val setCompositeKeyHash = f.g
            if (composerImpl.S || composerImpl.O() != hashCode) {
                android.support.v4.media.session.a_2.z(hashCode, composerImpl, hashCode, setCompositeKeyHash)
            }
            y_2.E(composerImpl, materializedModifier, f.d)
            // Keeps only the isOpen bits (mask 0xe). OR-ing 0x30 into the EnvelopeContent call
            // makes (changed and 0x30) non-zero there, so its h(onClose) check is skipped. With
            // isOpenBits 2, 0x32 & 0x13 = 18.
            val isOpenBits = dirty and 0xe
            // Envelope body first, sliding card drawn on top of it
            EnvelopeContent(isOpen, onClose, composerImpl, isOpenBits or 0x30)
            // No 0x30 bits are passed here, because SlidingBackground ORs them in itself.
            SlidingBackground(isOpen, null, composerImpl, isOpenBits)
            composerImpl.p(true)
            usedModifier = baseModifier
        }
        // When t() yields a non-null value, its d field receives a PainterOrButtonContent holding
        // the same arguments and the original, unmasked changed.
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = PainterOrButtonContent(isOpen, onClickEnvelop, onClose, usedModifier, changed)
        }
    }

    /**
     * Sliding card layer.
     *
     * Slides out to the left by the screen width when the envelope opens and
     * slides back, after a 500 ms delay, when it closes.
     */
    @JvmStatic
    fun SlidingBackground(
        isOpen: Boolean,
        modifier: p_2?,
        composer: l_2,
        changed: Int
    ) {
        val composerImpl = composer as q_2
        composerImpl.c0(-729051415)
        val usedModifier: p_2?
        if (((((if ((changed and 6) == 0) (if (composerImpl.g(isOpen)) 4 else 2) or changed else changed)) or 0x30) and 0x13) == 18 && composerImpl.D()) {
            composerImpl.U()
            usedModifier = modifier
        } else {
            composerImpl.a0(-538735413)
            // While open, the target is minus the screen width in dp, e.g. -411 on a 411-dp-wide
            // screen, so the card moves a full screen width to the left; closed, it returns to 0.
            val offset = if (isOpen) -(composerImpl.j(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat() else 0f
            composerImpl.p(false)
            // Delay 500 only when closing: the card waits while EnvelopeContent folds the flap
            // with no delay, and on opening it moves at once while the flap waits 500.
            val offsetX = e_2.a(offset, androidx.compose.animation.core.c_2.n(500, if (!isOpen) 500 else 0, null, 4), null, composerImpl, 0, 12)
            val shape = u.e_2.a(2f)
            val offsetDp = (offsetX.value as k1.f).a
            usedModifier = m_2.a
            // Card content comes from EnvelopeLambdas.cardContent; the animated x value feeds the
            // offset through a_2.k.
            g1_2.a(androidx.compose.foundation.layout.a_2.k(usedModifier, offsetDp, 0.0f, 2), shape, 0L, 0L, 0.0f, 20f, null, EnvelopeLambdas.cardContent, composerImpl, 12779520, 92)
        }
        val scope = composerImpl.t()
        if (scope != null) {
            // Same restart class as EnvelopeContent, which passes 2 where this passes 1, along
            // with usedModifier and isOpen.
            scope.d = ComposableRestartLambda(changed, 1, usedModifier, isOpen)
        }
    }

    /**
     * Envelope body layer.
     *
     * Contains the front panel and the flap. The flap rotation animates between
     * -180 degrees (closed) and 0 degrees (open); the flap content, including the
     * close button, is only drawn while the rotation is above -90 degrees.
     */
    @JvmStatic
    fun EnvelopeContent(
        isOpen: Boolean,
        onClose: () -> Unit,
        composer: l_2,
        changed: Int
    ) {
        // Stop positions shared by the front-panel and flap overlays: x_2.c(0.05f, black) sits at
        // 0.0 and x_2.g at 0.8.
        val gradientEnd: Float = 0.8f
        val gradientStart: Float = 0.0f
        val composerImpl = composer as q_2
        composerImpl.c0(-350887919)
        // isOpen contributes 4 when g(isOpen) is true and 2 otherwise, unless the caller already
        // set bits in 0x6.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composerImpl.g(isOpen)) 4 else 2)
        } else {
            changed
        }
        // onClose contributes 32 or 16 from h(onClose) unless 0x30 is already set. Example:
        // changed 0 with neither flagged gives 2 | 16 = 18, so U() runs when D() is true; a 4 or a
        // 32 changes the masked value and forces the body.
        if (((if ((changed and 0x30) == 0) dirty or (if (composerImpl.h(onClose)) 32 else 16) else dirty) and 0x13) == 18 && composerImpl.D()) {
            composerImpl.U()
        } else {
            // --- Flap rotation animation ---
            val rotationTarget = if (isOpen) 0.0f else -180.0f
            // The 500 delay on opening lets the flap start turning only after SlidingBackground's
            // card has had its 500 to move away; on closing, the turn back to -180 starts at once.
            val rotation = e_2.b(rotationTarget, androidx.compose.animation.core.c_2.n(500, if (isOpen) 500 else 0, null, 4), null, composerImpl, 0, 28)

            // --- Flap Y offset ---
            val height = cardHeight
            // The flap's bottom edge (offset plus 160) always meets the front panel's top edge:
            // -160 + 160 = 0 when closed, and -80 + 160 = 80 when open, where the front panel sits
            // at 80. All three animations share the same duration and delay, so they move in step.
            val flapTarget = if (isOpen) -(height / 2) else -height
            val flapOffsetY = e_2.a(flapTarget, androidx.compose.animation.core.c_2.n(500, if (isOpen) 500 else 0, null, 4), null, composerImpl, 0, 12)

            // --- Front panel Y offset ---
            val frontOffsetY = e_2.a(if (isOpen) height / 2 else 0f, androidx.compose.animation.core.c_2.n(500, if (isOpen) 500 else 0, null, 4), null, composerImpl, 0, 12)

            val topStart = androidx.compose.ui.c_2.a
            val measurePolicy = r.m_2.d(topStart, false)
            val hashCode = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val baseModifier = m_2.a
            val materializedModifier = androidx.compose.ui.a_2.c(composerImpl, baseModifier)
            val constructor = f.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.n0()
            }
            val setMeasurePolicy = f.f
            y_2.E(composerImpl, measurePolicy, setMeasurePolicy)
            val setLocalMap = f.e
            y_2.E(composerImpl, localMap, setLocalMap)
            val setCompositeKeyHash = f.g
            if (composerImpl.S || composerImpl.O() != hashCode) {
                android.support.v4.media.session.a_2.z(hashCode, composerImpl, hashCode, setCompositeKeyHash)
            }
            val setModifier = f.d
            y_2.E(composerImpl, materializedModifier, setModifier)

            // Front panel: white card with rounded bottom corners
            val frontOffset = androidx.compose.foundation.layout.a_2.k(baseModifier, 0.0f, (frontOffsetY.value as k1.f).a, 1)
            val width = cardWidth
            val frontSized = androidx.compose.foundation.layout.d_2.m(frontOffset, width, height)
            val cornerRadius = 2f
            val frontClipped = androidx.compose.ui.draw.a_2.c(frontSized, u.e_2.b(0.0f, 0.0f, cornerRadius, cornerRadius, 3))
            val white = e0_2.e(4294967295L)
            val rectangleShape = e0_2.a
            val frontModifier = h.f(frontClipped, white, rectangleShape)
            val frontMeasurePolicy = r.m_2.d(topStart, false)
            val frontHashCode = composerImpl.T.hashCode()
            val frontLocalMap = composerImpl.l()
            val frontMaterialized = androidx.compose.ui.a_2.c(composerImpl, frontModifier)
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.n0()
            }
            y_2.E(composerImpl, frontMeasurePolicy, setMeasurePolicy)
            y_2.E(composerImpl, frontLocalMap, setLocalMap)
            if (composerImpl.S || composerImpl.O() != frontHashCode) {
                android.support.v4.media.session.a_2.z(frontHashCode, composerImpl, frontHashCode, setCompositeKeyHash)
            }
            y_2.E(composerImpl, frontMaterialized, setModifier)

            // Background image
            val letterBackground = r5.a_2.t(R.drawable.letter_bg, 6, composerImpl)
            val fillModifier = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
            val contentScale = androidx.compose.ui.layout.g_2.a
            h.b(letterBackground, null, fillModifier, null, contentScale, 0.0f, null, composerImpl, 25008, 104)

            // Gradient overlay
            val gradientArea = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
            val blackColor = x_2.c
            val fadedBlack = x_2.c(0.05f, blackColor)
            val transparent = x_2.g
            val stops = arrayOf(Pair(gradientStart, x_2(fadedBlack)), Pair(gradientEnd, x_2(transparent)))
            // Drawn after the background image, so the faint tint lies over it.
            r.m_2.a(h.e(gradientArea, u5.a_2.y(stops), null, 6), composerImpl, 6)

            // Signature image
            val signature = r5.a_2.t(R.drawable.md_sign, 6, composerImpl)
            val bottomStart = androidx.compose.ui.c_2.g
            val boxScope = androidx.compose.foundation.layout.b_2.a
            h.b(signature, null, androidx.compose.foundation.layout.a_2.m(boxScope.a(baseModifier, bottomStart), 25f), null, null, 0.0f, null, composerImpl, 48, 120)

            // Stamp image
            h.b(r5.a_2.t(R.drawable.md_stamp, 6, composerImpl), null,
                androidx.compose.foundation.layout.a_2.q(boxScope.a(baseModifier, androidx.compose.ui.c_2.i), 0.0f, 0.0f, 18f, 20f, 3),
                null, null, 0.0f, null, composerImpl, 48, 120)

            // Letter text, shifted up by the card height
            LetterText(54, 0, composerImpl,
                androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.r(baseModifier,
                    androidx.compose.ui.c_2.j, true), 0.0f, -height, 1))
            // Closes the front panel box; the flap box that follows is its sibling, drawn later
            // and so over the front panel where they overlap.
            composerImpl.p(true)

            // Flap: rotated through a graphics layer, rounded top corners
            val flapOffset = androidx.compose.foundation.layout.a_2.k(baseModifier, 0.0f, (flapOffsetY.value as k1.f).a, 1)
            composerImpl.a0(5004770)
            // The layer block is rebuilt only when f(rotation) is true or the slot is still k_2.a;
            // otherwise the stored GraphicsLayerBlock is reused.
            val rotationChanged = composerImpl.f(rotation)
            var layerBlock = composerImpl.O()
            val empty = k_2.a
            if (rotationChanged || layerBlock == empty) {
                layerBlock = GraphicsLayerBlock(rotation, 1)
                composerImpl.k0(layerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val graphicsLayerBlock = layerBlock as (Any?) -> Unit
            composerImpl.p(false)
            // Chain order: the y offset, then graphicsLayerBlock through e0_2.o, then the 323 ×
            // 160 size, the top-rounded clip, a_2.d and finally x_2.d as the background.
            val flapModifier = h.f(androidx.compose.ui.draw.a_2.d(androidx.compose.ui.draw.a_2.c(androidx.compose.foundation.layout.d_2.m(e0_2.o(flapOffset,
                graphicsLayerBlock), width, height), u.e_2.b(cornerRadius, cornerRadius, 0.0f, 0.0f, 12))), x_2.d, rectangleShape)
            val flapMeasurePolicy = r.m_2.d(topStart, false)
            val flapHashCode = composerImpl.T.hashCode()
            val flapLocalMap = composerImpl.l()
            val flapMaterialized = androidx.compose.ui.a_2.c(composerImpl, flapModifier)
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.n0()
            }
            y_2.E(composerImpl, flapMeasurePolicy, setMeasurePolicy)
            y_2.E(composerImpl, flapLocalMap, setLocalMap)
            if (composerImpl.S || composerImpl.O() != flapHashCode) {
                android.support.v4.media.session.a_2.z(flapHashCode, composerImpl, flapHashCode, setCompositeKeyHash)
            }
            y_2.E(composerImpl, flapMaterialized, setModifier)
            composerImpl.a0(-759296910)
            // The test reads the current animated value, not the target. When opening from -180,
            // the flap stays blank until the rotation passes -90, halfway through the 500 turn;
            // when closing, its content vanishes once the rotation drops to -90.
            if ((rotation.value as Number).toFloat() > -90.0f) {
                // Letter background
                h.b(r5.a_2.t(R.drawable.letter_bg, 6, composerImpl), null, androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f),
                    null, contentScale, 0.0f, null, composerImpl, 25008, 104)

                // Gradient overlay
                val flapGradientArea = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
                val flapFadedBlack = x_2.c(0.05f, blackColor)
                val flapStops = arrayOf(Pair(gradientStart, x_2(flapFadedBlack)), Pair(gradientEnd, x_2(transparent)))
                r.m_2.a(h.e(flapGradientArea, u5.a_2.y(flapStops), null, 6), composerImpl, 6)
                // defaults 1 swaps the null modifier for m_2.a inside LetterText, and 6 | 0x30 =
                // 0x36 again gives 18 under the 0x13 mask.
                LetterText(6, 1, composerImpl, null)

                // Close button
                val closeIcon = r5.a_2.t(R.drawable.ic_close_24, 6, composerImpl)
                val iconTint = x_2.h_2
                val closeModifier = androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.a_2.m(boxScope.a(baseModifier,
                    androidx.compose.ui.c_2.c), 12f), 24f)
                composerImpl.a0(1849434622)
                val cachedSource = composerImpl.O()
                // Same remember pattern as in EnvelopeCard: a_2.g runs only while the slot holds
                // k_2.a, so the close button keeps its own cached interaction source.
                val interactionSource = (if (cachedSource == empty) android.support.v4.media.session.a_2.g(composerImpl) else cachedSource) as androidx.compose.foundation.interaction.l_2
                composerImpl.p(false)
                t_2.a(closeIcon, null, h.j(closeModifier, interactionSource, null, false, onClose, 28), iconTint, composerImpl, 3120, 0)
            }
            // These three calls must stay matched, in reverse order, with a0(-759296910), the flap
            // box's d0 and the outer box's d0.
            composerImpl.p(false)
            composerImpl.p(true)
            composerImpl.p(true)
        }
        val scope = composerImpl.t()
        if (scope != null) {
            // Index 2 distinguishes this restart from SlidingBackground's, and it captures onClose
            // and isOpen with the original changed.
            scope.d = ComposableRestartLambda(changed, 2, onClose, isOpen)
        }
    }

    /**
     * Letter text: a bold title followed by the letter content.
     */
    @JvmStatic
    fun LetterText(
        changed: Int,
        defaults: Int,
        composer: l_2,
        modifier: p_2?
    ) {
        val composerImpl = composer as q_2
        composerImpl.c0(1099334495)
        // Bit 1 of defaults means no modifier was supplied; it is replaced with m_2.a only once
        // the body runs.
        val modifierDefault = defaults and 1
        val dirty: Int
        var usedModifier: p_2?
        if (modifierDefault != 0) {
            dirty = changed or 0x30
            usedModifier = modifier
        } else if ((changed and 0x30) == 0) {
            usedModifier = modifier
            // Only when the modifier is not defaulted and changed has no 0x30 bits does
            // f(modifier) add 32 or 16.
            dirty = (if (composerImpl.f(modifier)) 32 else 16) or changed
        } else {
            usedModifier = modifier
            dirty = changed
        }
        // Both call sites in EnvelopeContent arrive with 0x36, so this condition holds for them
        // and the body runs only when D() returns false.
        if ((dirty and 0x13) == 18 && composerImpl.D()) {
            composerImpl.U()
        } else {
            if (modifierDefault != 0) {
                // This is the only place a null modifier is replaced; a call with defaults 0 and a
                // null modifier reaches the !! below and throws NullPointerException.
                usedModifier = m_2.a
            }
            composerImpl.a0(-101501510)
            val builder = a1.f()
            composerImpl.a0(-101500504)
            // The index returned by builder.e goes back to builder.c in the finally, so only the
            // title carries this style, and the style is closed even if appending the title
            // throws.
            val styleIndex = builder.e(a1.h0_2(0L, 0L, androidx.compose.ui.text.font.t_2.i, null, null, null, null, 0L, null, null,
                null, 0L, null, null, 65531))
            try {
                builder.b(t0.c_2.u(composerImpl, R.string.dtd_letter_title))
            } finally {
                builder.c(styleIndex)
            }
            composerImpl.p(false)
            // Appended after the style is closed, so the content follows the title with no style
            // of its own.
            builder.b(t0.c_2.u(composerImpl, R.string.dtd_letter_content))
            val text = builder.f()
            composerImpl.p(false)
            val textColor = e0_2.e(4282927212L)
            val fontSize = v3.a_2.j(16)
            val lineHeight = v3.a_2.j(18)
            val topCenter = androidx.compose.ui.c_2.b
            // The text is anchored with topCenter in the box scope, and its offsets are applied
            // through a_2.q and a_2.o on top of usedModifier.
            androidx.compose.material3.m1_2.c(text,
                androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.b_2.a.a(usedModifier!!,
                    topCenter), 0.0f, 30f, 0.0f, 0.0f, 13), 25f, 0.0f, 2), textColor, fontSize, null, null, null, 0L, null, null, lineHeight, 0,
                false, 0, 0, null, null, null, composerImpl, 3456, 6, 261104)
        }
        val scope = composerImpl.t()
        if (scope != null) {
            // Receives usedModifier, which after a body run with defaults bit 1 is m_2.a rather
            // than null, together with the original changed and defaults.
            scope.d = LetterTextRestart(usedModifier, changed, defaults)
        }
    }
}
