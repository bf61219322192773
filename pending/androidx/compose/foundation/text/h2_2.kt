/*
 * Gathers nine three-argument bodies behind one ContentFunction3 class. invoke casts its arguments
 * and dispatches on the int a, and each body reads its single captured value from b with a cast
 * that only that branch uses. Branches 0 and 5 to 7 return modifier values, and the other branches
 * return Unit. Branch 0 chains four composer slots: a resolved text style, a q2_2 typeface state,
 * a mutable e2_2 cache and an f2_2 wrapping that cache, where each later slot depends on the
 * earlier ones. Branches 1 to 3 pass an icon value on to helpers, branch 4 forwards a String and
 * an inner text field lambda, and branch 8 emits a node that draws a cover image.
 */
package androidx.compose.foundation.text

import android.app.RemoteAction
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.compose.ui.unit.LayoutDirection

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.player.custom.CustomComposableHolder

import functions.ContentFunction3

import layout.BoxLayouts
import layout.BoxScope
import layout.CallbackModifier
import layout.LayoutState
import layout.Padding
import layout.StateModifier

import resources.PainterResources

import richtext.TextStyle
import richtext.TextStyles

import app.textmenu.TextContextMenuItem

import unit.Density

/** Composable lambda bodies selected by [a]; [b] holds the captured value. */
class h2_2(@JvmField val b: Any?, @JvmField val a: Int) : ContentFunction3 {
    /**
     * Values 0 to 7 of a each select one branch, and any other value, negative ones included,
     * falls through to with8. p3 arrives boxed and is converted through Number, so any numeric box
     * works. If an argument or b does not match the types the selected branch casts to, the call
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (a) {
            0 -> return with1(p1 as androidx.compose.ui.p_2, p2 as androidx.compose.runtime.l_2, (p3 as Number).toInt())
            1 -> return invoke1(p1 as androidx.compose.ui.graphics.x_2, p2 as androidx.compose.runtime.l_2, (p3 as Number).toInt())
            2 -> return invoke2(p1 as androidx.compose.ui.graphics.x_2, p2 as androidx.compose.runtime.l_2, (p3 as Number).toInt())
            3 -> return invoke3(p1 as androidx.compose.ui.graphics.x_2, p2 as androidx.compose.runtime.l_2, (p3 as Number).toInt())
            4 -> return invoke4(
                p1 as Function2<androidx.compose.runtime.l_2, Int, Unit>,
                p2 as androidx.compose.runtime.l_2,
                (p3 as Number).toInt()
            )
            5 -> return with5(p1 as androidx.compose.ui.p_2, p2 as androidx.compose.runtime.l_2, (p3 as Number).toInt())
            6 -> return with6(p1 as androidx.compose.ui.p_2, p2 as androidx.compose.runtime.l_2, (p3 as Number).toInt())
            7 -> return with7(p1 as androidx.compose.ui.p_2, p2 as androidx.compose.runtime.l_2, (p3 as Number).toInt())
            else -> return with8(p1 as BoxScope, p2 as androidx.compose.runtime.l_2, (p3 as Number).toInt())
        }
    }

    /**
     * Neither modifier nor changed is read here; the result is built only from b and values read
     * from the composer. The four O() reads happen in the same order on every call. Each read is
     * followed, on its refresh path, by a k0 of the replacement value. Everything runs between the
     * a0 call at the top and the p(false) call before the return.
     */
    private fun with1(
        modifier: androidx.compose.ui.p_2, composer: androidx.compose.runtime.l_2, changed: Int,
    ): androidx.compose.ui.p_2 {
        val composerImpl = composer as androidx.compose.runtime.q_2
        composerImpl.a0(1582736677)
        val density = composerImpl.j(androidx.compose.ui.platform.j1_2.h) as Density
        val fontFamilyResolver = composerImpl.j(androidx.compose.ui.platform.j1_2.k) as androidx.compose.ui.text.font.h
        val layoutDirection = composerImpl.j(androidx.compose.ui.platform.j1_2.n) as LayoutDirection
        // b must be a TextStyle for this branch. This is the raw style, while resolvedStyle below
        // is TextStyles.resolveDefaults applied to it for the current layout direction.
        val style = b as TextStyle
        // Kotlin's Boolean or is not short-circuiting, so both composer checks run on every call,
        // whatever the first one returns.
        val styleChanged = composerImpl.f(style) or composerImpl.d(layoutDirection.ordinal)
        var rememberedStyle = composerImpl.O()
        val empty = androidx.compose.runtime.k_2.a
        // The value is recomputed and stored with k0 either when a check reported true or when the
        // slot value is identical to k_2.a.
        if (styleChanged || rememberedStyle === empty) {
            rememberedStyle = TextStyles.resolveDefaults(style, layoutDirection)
            composerImpl.k0(rememberedStyle)
        }
        val resolvedStyle = rememberedStyle as TextStyle
        // This must follow the style slot, because it checks the already-resolved style together
        // with the resolver.
        val fontChanged = composerImpl.f(fontFamilyResolver) or composerImpl.f(resolvedStyle)
        var rememberedFont = composerImpl.O()
        if (fontChanged || rememberedFont === empty) {
            val spanStyle = resolvedStyle.spanStyle
            val fontFamily = spanStyle.fontFamily
            // Each missing font attribute is replaced with a fixed value (t_2.f for weight, 0 for
            // style, 65535 for synthesis), so the resolver's b always receives non-null weight and
            // int arguments.
            val fontWeight = spanStyle.fontWeight ?: androidx.compose.ui.text.font.t_2.f
            val fontStyle = spanStyle.fontStyle
            val fontStyleValue = fontStyle?.a ?: 0
            val fontSynthesis = spanStyle.fontSynthesis
            val fontSynthesisValue = fontSynthesis?.a ?: 65535
            rememberedFont = (fontFamilyResolver as androidx.compose.ui.text.font.k_2).b(
                fontFamily,
                fontWeight,
                fontStyleValue,
                fontSynthesisValue
            )
            composerImpl.k0(rememberedFont)
        }
        // value is read twice: once to seed a new cache and once below to compare against the
        // cached typeface.
        val typefaceState = rememberedFont as androidx.compose.runtime.q2_2
        var rememberedCache = composerImpl.O()
        // Unlike the slots above, the cache is created only when the slot is k_2.a and is never
        // replaced afterwards. Later input changes mutate its fields in place instead.
        if (rememberedCache === empty) {
            val initialTypeface = typefaceState.value
            val newCache = e2_2()
            rememberedCache = newCache
            newCache.a = layoutDirection
            newCache.b = density
            newCache.c = fontFamilyResolver
            newCache.d = style
            newCache.e = initialTypeface
            // f holds the measurement derived by s1_2.b, and fields a to e record the inputs it
            // was derived from.
            newCache.f = s1_2.b(style, density, fontFamilyResolver)
            composerImpl.k0(rememberedCache)
        }
        val cache = rememberedCache as e2_2
        val typeface = typefaceState.value
        // Recompute the cached measurement only when one of its inputs changed.
        if (layoutDirection != cache.a || density != cache.b || fontFamilyResolver != cache.c
            || resolvedStyle != cache.d || typeface != cache.e
        ) {
            // The inputs are rewritten together with f. For example, if only density changes, the
            // test above is true, all five fields are refreshed and f is recomputed once. A later
            // call with the same five values then skips this block entirely.
            cache.a = layoutDirection
            cache.b = density
            cache.c = fontFamilyResolver
            cache.d = resolvedStyle
            cache.e = typeface
            cache.f = s1_2.b(resolvedStyle, density, fontFamilyResolver)
        }
        // The cache is the same instance across calls, so h(cache) alone decides whether the f2_2
        // slot is rebuilt. When it returns false and the slot holds a value, the stored f2_2 is
        // reused.
        val cacheChanged = composerImpl.h(cache)
        var rememberedMeasure = composerImpl.O()
        if (cacheChanged || rememberedMeasure === empty) {
            rememberedMeasure = f2_2(cache, 0)
            composerImpl.k0(rememberedMeasure)
        }
        val measure = rememberedMeasure as ContentFunction3
        // The layout function is applied to m_2.a, not to the incoming modifier, so the returned
        // value does not contain that modifier.
        val layoutModifier = androidx.compose.ui.layout.t_2.l(androidx.compose.ui.m_2.a, measure)
        // Pairs with the a0 call at the start of with1.
        composerImpl.p(false)
        return layoutModifier
    }

    /**
     * Builds dirty from p3. If bits 0x6 are clear, it adds 0x4 when e(color) returns true and 0x2
     * otherwise. For example, p3 = 0 with e false gives dirty 0x2; 0x2 and 0x13 is 0x2, not 0x12,
     * so shouldExecute is true. With p3 = 0x10 and e false, dirty is 0x12 and shouldExecute is
     * false. When R returns false, U() is called instead of the body.
     */
    private fun invoke1(
        p1: androidx.compose.ui.graphics.x_2, p2: androidx.compose.runtime.l_2, p3: Int,
    ): Any {
        val color = p1.a
        var dirty = p3
        if ((dirty and 0x6) == 0) {
            dirty = dirty or if ((p2 as androidx.compose.runtime.q_2).e(color)) 0x4 else 0x2
        }
        val shouldExecute = (dirty and 0x13) != 0x12
        val composerImpl = p2 as androidx.compose.runtime.q_2
        if (composerImpl.R(dirty and 1, shouldExecute)) {
            // b must be a TextContextMenuItem. Shifting dirty left by 3 and masking with 0x70
            // moves the color bits up, so 0x4 becomes 0x20 and 0x2 becomes 0x10.
            androidx.compose.foundation.text.contextmenu.internal.p_2.b(
                (b as TextContextMenuItem).leadingIcon,
                color,
                composerImpl,
                (dirty shl 3) and 0x70
            )
        } else {
            composerImpl.U()
        }
        return Unit
    }

    /**
     * p3 is used as is, with no bits added. For example, p3 = 16 gives shouldExecute false, while
     * p3 = 0 or 17 gives true, because 17 and 0x11 is 17. The Drawable in b is passed on with the
     * fixed value 0x30.
     */
    private fun invoke2(
        p1: androidx.compose.ui.graphics.x_2, p2: androidx.compose.runtime.l_2, p3: Int,
    ): Any {
        val color = p1.a
        val shouldExecute = (p3 and 0x11) != 16
        val composerImpl = p2 as androidx.compose.runtime.q_2
        if (composerImpl.R(p3 and 1, shouldExecute)) {
            val drawable = b as Drawable
            androidx.compose.foundation.text.contextmenu.internal.v_2.a.a(
                drawable,
                composerImpl,
                0x30
            )
        } else {
            composerImpl.U()
        }
        return Unit
    }

    /**
     * This uses the same test as invoke2, but b must be a platform RemoteAction, and its getIcon()
     * result is passed on with 0x30.
     */
    private fun invoke3(
        p1: androidx.compose.ui.graphics.x_2, p2: androidx.compose.runtime.l_2, p3: Int,
    ): Any {
        val color = p1.a
        val shouldExecute = (p3 and 0x11) != 16
        val composerImpl = p2 as androidx.compose.runtime.q_2
        if (composerImpl.R(p3 and 1, shouldExecute)) {
            val icon = (b as RemoteAction).getIcon()
            androidx.compose.foundation.text.contextmenu.internal.v_2.a.b(
                icon,
                composerImpl,
                0x30
            )
        } else {
            composerImpl.U()
        }
        return Unit
    }

    /**
     * dirty is filled from h(innerTextField) when bits 0x6 are clear. U() runs only when the
     * masked bits equal 0x12 and D() returns true; in every other case the body runs.
     */
    private fun invoke4(
        p1: Function2<androidx.compose.runtime.l_2, Int, Unit>, p2: androidx.compose.runtime.l_2, p3: Int,
    ): Any {
        val innerTextField = p1
        var dirty = p3
        if ((dirty and 0x6) == 0) {
            dirty = dirty or if ((p2 as androidx.compose.runtime.q_2).h(innerTextField)) 0x4 else 0x2
        }
        if ((dirty and 0x13) == 0x12 && (p2 as androidx.compose.runtime.q_2).D()) {
            (p2 as androidx.compose.runtime.q_2).U()
        } else {
            val textFieldDefaults = androidx.compose.material3.j1_2.a
            // b must be an e1_2 whose value is a String; any other value type throws
            // ClassCastException.
            val value = (b as androidx.compose.runtime.e1_2).value as String
            val composerImpl = p2 as androidx.compose.runtime.q_2
            composerImpl.a0(1849434622)
            val remembered = composerImpl.O()
            // The value read from O() is reused unless it is identical to k_2.a, in which case
            // a_2.g(composerImpl) supplies it. Either way, the result must be an l_2.
            val interactionSource = (if (remembered === androidx.compose.runtime.k_2.a)
                android.support.v4.media.session.a_2.g(composerImpl) else remembered)
                    as androidx.compose.foundation.interaction.l_2
            composerImpl.p(false)
            val zero = 0f
            val contentPadding = Padding(zero, zero, zero, zero)
            val decorationBox = CustomComposableHolder.customTextFieldDecorationBox
            // Besides the string and the lambda, this passes the interaction source from the
            // enclosed group and four zero paddings. The first int merges the lambda's dirty bits,
            // shifted into 0x70, with a fixed mask.
            textFieldDefaults.b(
                value,
                innerTextField,
                true,
                true,
                androidx.compose.ui.text.input.k0.a,
                interactionSource,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                contentPadding,
                decorationBox,
                composerImpl,
                ((dirty shl 3) and 0x70) or 0x36d80,
                114819072,
                0xffc0
            )
        }
        return Unit
    }

    /**
     * Two groups are opened with a0. The first p(false) closes the inner one after the interaction
     * source is obtained, and the second closes the outer one just before returning. The result
     * applies h.i to m_2.a with the Function0 from b and true.
     */
    @Suppress("UNCHECKED_CAST")
    private fun with5(
        modifier: androidx.compose.ui.p_2, composer: androidx.compose.runtime.l_2, changed: Int,
    ): androidx.compose.ui.p_2 {
        val composerImpl = composer as androidx.compose.runtime.q_2
        composerImpl.a0(-2100857314)
        composerImpl.a0(1849434622)
        val remembered = composerImpl.O()
        val interactionSource = (if (remembered === androidx.compose.runtime.k_2.a)
            android.support.v4.media.session.a_2.g(composerImpl) else remembered)
                as androidx.compose.foundation.interaction.l_2
        composerImpl.p(false)
        val onClick = b as Function0<Unit>
        val clickable = androidx.compose.foundation.h.i(
            androidx.compose.ui.m_2.a,
            interactionSource,
            null,
            true,
            onClick
        )
        composerImpl.p(false)
        return clickable
    }

    /**
     * Returns the stored CallbackModifier for the Function1 in b. A new one is created and stored
     * whenever f(callback) returns true or the slot is k_2.a.
     */
    private fun with6(
        modifier: androidx.compose.ui.p_2, composer: androidx.compose.runtime.l_2, changed: Int,
    ): CallbackModifier {
        val composerImpl = composer as androidx.compose.runtime.q_2
        composerImpl.a0(-1608161351)
        val callback = b as Function1<*, *>
        val invalid = composerImpl.f(callback)
        var remembered = composerImpl.O()
        if (invalid || remembered === androidx.compose.runtime.k_2.a) {
            remembered = CallbackModifier(callback)
            composerImpl.k0(remembered)
        }
        val callbackModifier = remembered as CallbackModifier
        composerImpl.p(false)
        return callbackModifier
    }

    /**
     * Mirrors with6 with a LayoutState in b and a StateModifier as the remembered value.
     */
    private fun with7(
        modifier: androidx.compose.ui.p_2, composer: androidx.compose.runtime.l_2, changed: Int,
    ): StateModifier {
        val composerImpl = composer as androidx.compose.runtime.q_2
        composerImpl.a0(-1415685722)
        val state = b as LayoutState
        val invalid = composerImpl.f(state)
        var remembered = composerImpl.O()
        if (invalid || remembered === androidx.compose.runtime.k_2.a) {
            remembered = StateModifier(state)
            composerImpl.k0(remembered)
        }
        val stateModifier = remembered as StateModifier
        composerImpl.p(false)
        return stateModifier
    }

    /**
     * dirty is a val computed once from f(scope), using the same 0x6 rule as invoke1. The body
     * builds a background modifier starting from scope.align with the center alignment, then emits
     * a node whose measure policy comes from BoxLayouts.measurePolicy with top-start alignment.
     */
    private fun with8(
        scope: BoxScope, composer: androidx.compose.runtime.l_2, changed: Int,
    ): Any {
        val dirty = if ((changed and 0x6) == 0) {
            changed or if ((composer as androidx.compose.runtime.q_2).f(scope)) 0x4 else 0x2
        } else {
            changed
        }
        if ((dirty and 0x13) == 0x12 && (composer as androidx.compose.runtime.q_2).D()) {
            (composer as androidx.compose.runtime.q_2).U()
        } else {
            val center = androidx.compose.ui.c_2.f
            val modifierCompanion = androidx.compose.ui.m_2.a
            val background = androidx.compose.foundation.h.f(
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.a_2.m(scope.align(modifierCompanion, center), 15),
                        1.0f,
                        true
                    ),
                    1.0f
                ),
                androidx.compose.ui.graphics.x_2.g,
                androidx.compose.ui.graphics.e0_2.a
            )
            val topStart = androidx.compose.ui.c_2.e
            // b may be null here; a null value selects the drawable resource below instead of a
            // converted bitmap.
            val bitmap = b as Bitmap?
            val measurePolicy = BoxLayouts.measurePolicy(topStart, false)
            val composerImpl = composer as androidx.compose.runtime.q_2
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = androidx.compose.ui.a_2.c(composer, background)
            val constructor = androidx.compose.ui.node.f.b
            // d0 opens the node. When S is true, k(constructor) is called; otherwise n0 is called.
            // The p(true) at the end closes the node.
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.n0()
            }
            androidx.compose.runtime.y_2.E(composer, measurePolicy, androidx.compose.ui.node.f.f)
            androidx.compose.runtime.y_2.E(composer, localMap, androidx.compose.ui.node.f.e)
            val setKeyHash = androidx.compose.ui.node.f.g
            // The key hash is written only when S is true or the stored O() value differs from
            // keyHash; an equal stored value skips the write.
            if (composerImpl.S || composerImpl.O() != keyHash) {
                android.support.v4.media.session.a_2.z(keyHash, composerImpl, keyHash, setKeyHash)
            }
            androidx.compose.runtime.y_2.E(composer, materialized, androidx.compose.ui.node.f.d)
            val fillWidth = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
            composerImpl.a0(-995718281)
            // Use the bitmap cover when present, otherwise the default cover drawable.
            val painter: androidx.compose.ui.graphics.painter.c_2 = if (bitmap != null) {
                val imageBitmap = androidx.compose.ui.graphics.h(bitmap)
                androidx.compose.ui.graphics.painter.a_2(imageBitmap)
            } else {
                PainterResources.painterResource(R.drawable.ic_vibe_cover_default, 6, composer)
            }
            composerImpl.p(false)
            // Draws the chosen painter with an empty string as its second argument, the full-width
            // modifier and g_2.g, followed by fixed int arguments.
            androidx.compose.foundation.h.b(
                painter,
                "",
                fillWidth,
                null,
                androidx.compose.ui.layout.g_2.g,
                0f,
                null,
                composer,
                25008,
                104
            )
            // Pairs with the d0 call that opened the node above.
            composerImpl.p(true)
        }
        return Unit
    }
}
