/*
 * Compose UI for a vinyl-style music player screen, plus small helpers that map VinylPlayerTheme
 * to colors and read or write stored player settings. Every composable follows the same cycle: it
 * builds a dirty bitmask from changed and from per-argument checks on the composer, and skips its
 * body when every tracked argument reports unchanged. Otherwise it emits layout nodes, caches
 * callbacks, states and decoded bitmaps in composer slots, and finally stores into scope.d an
 * object built from its own arguments so the scope can run again. PlayerSettingsPanel builds the
 * coroutine scope, PlayerState and CustomVinylDesignState once and hands them, with a panel offset
 * animation, to PlayerScreenContent. The three record overlays decode drawables at a size derived
 * from density and scale, cache them by that size, and pass them to a drawer object.
 */
package com.solviria.mdvinyl_android.ui.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.m2_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.internal.measurement.v9_2
import com.solviria.mdvinyl_android.core.music.MusicSessionManager
import com.solviria.mdvinyl_android.data.CustomVinyl
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.ui.PlayStateViewModel
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignState
import com.solviria.mdvinyl_android.util.ComposeUtils
import com.solviria.mdvinyl_android.util.DeviceInfo
import com.solviria.mdvinyl_android.util.DeviceInfoUtils
import com.solviria.mdvinyl_android.util.StatusBarLocals
import com.solviria.mdvinyl_android.util.UiEvent
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Draws a 40-unit icon button whose background, border and icon tint depend on theme, and which
 * runs click when tapped. Only painter, theme and click are checked against the composer. The
 * enabled slot is fixed in the mask, so enabled never counts as a reason to run the body.
 */
fun ThemeIconButton(
    painter: androidx.compose.ui.graphics.painter.c_2,
    theme: VinylPlayerTheme,
    enabled: Boolean,
    click: () -> Unit,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    var isEnabled = enabled
    val composerImpl = composer as androidx.compose.runtime.q_2
    composerImpl.c0(1039641757)
    // Each argument has a three-bit slot starting at bit 1: painter uses 2 or 4, theme 16 or 32,
    // enabled is fixed at 0x180, and click uses 1024 or 2048. The larger value is stored when the
    // composer check returns true. Example: changed = 0 and nothing reported changed gives 2 | 16
    // | 0x180 | 1024 = 1426.
    val dirty = changed or (if (composerImpl.h(painter)) 4 else 2) or
        (if (composerImpl.d(theme.ordinal)) 32 else 16) or 0x180 or
        (if (composerImpl.h(click)) 2048 else 1024)
    // Continuing the example, 1426 and 0x493 is 0x492 = 1170. The mask keeps bit 0 of changed and
    // the low bit of each slot, so a match needs bit 0 clear and every slot on its unchanged
    // value. Only then, and only if D() is also true, does U() replace the body.
    if ((dirty and 0x493) == 1170 && composerImpl.D()) {
        composerImpl.U()
    } else {
        val center = androidx.compose.ui.c_2.e
        val sized = androidx.compose.foundation.layout.d_2.k(androidx.compose.ui.m_2.a, 40f)
        val circle = u.e_2.a
        val background = androidx.compose.foundation.h.f(
            androidx.compose.ui.draw.a_2.a(
                androidx.compose.foundation.h.k(androidx.compose.ui.draw.a_2.c(sized, circle), null, click, 14),
                1.0f,
            ),
            iconButtonBackgroundColor(theme),
            androidx.compose.ui.graphics.e0_2.a,
        )
        val bordered = androidx.compose.foundation.h.g(1f, iconButtonBorderColor(theme), background, circle)
        // Icon container node
        val measurePolicy = r.m_2.d(center, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, bordered)
        val nodeFactory = androidx.compose.ui.node.f.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        androidx.compose.runtime.y_2.E(composerImpl, measurePolicy, androidx.compose.ui.node.f.f)
        androidx.compose.runtime.y_2.E(composerImpl, localMap, androidx.compose.ui.node.f.e)
        val setKeyHash = androidx.compose.ui.node.f.g
        if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
            android.support.v4.media.session.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        androidx.compose.runtime.y_2.E(composerImpl, materialized, androidx.compose.ui.node.f.d)
        // The when has no else branch, so it must cover every VinylPlayerTheme value, and a new
        // theme constant forces a branch here. BLUR and PURE_BLACK take x_2.d directly instead of
        // a parsed color.
        val tint = when (theme) {
            VinylPlayerTheme.WHITE -> androidx.compose.ui.graphics.e0_2.e(4281545523L) // #FF333333
            VinylPlayerTheme.ORANGE -> androidx.compose.ui.graphics.e0_2.e(4294309365L) // #FFF5F5F5
            VinylPlayerTheme.BLACK -> androidx.compose.ui.graphics.e0_2.e(4294309365L) // #FFF5F5F5
            VinylPlayerTheme.BLUR, VinylPlayerTheme.PURE_BLACK -> androidx.compose.ui.graphics.x_2.d
        }
        // (dirty and 0xe) forwards painter's slot from this function's mask, so the icon call
        // receives the same changed or unchanged state for its first argument. 0x30 fills slot 1,
        // which holds the null second argument.
        androidx.compose.material3.t_2.a(painter, null, null, tint, composerImpl, (dirty and 0xe) or 0x30, 4)
        composerImpl.p(true)
        isEnabled = true
    }
    // t() runs after both branches. When it returns a scope, its d field receives a
    // ThemeIconButtonRecompose built from the same painter, theme, click and changed, so a rerun
    // sees the inputs of this call.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ThemeIconButtonRecompose(painter, theme, isEnabled, click, changed)
    }
}

/**
 * Emits an outer box with modifier, and inside it a 32-unit tile with a haze effect that runs
 * PlayerStateAction(p, 0) on click. The tile holds two animated children with opposite visibility:
 * PlayerStateContent while p.isShowingBack() is true, and HazeRecordContent while it is false.
 */
fun HazeBackground(
    p: PlayerState,
    hazeState: dev.chrisbanes.haze.l_2,
    vinylRecordStyle: VinylRecordStyleConfig,
    recKey: Long,
    pauseKey: Long,
    displayDiscKey: Long,
    bitmap: Bitmap?,
    modifier: androidx.compose.ui.p_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.q_2
    composerImpl.c0(-1513658161)
    // Slots from 0 to 7 are p, hazeState, vinylRecordStyle, recKey, pauseKey, displayDiscKey,
    // bitmap and modifier. p and bitmap are compared with h, the two Long keys with e, and the
    // rest with f. Slot 6 uses 524288 and 1048576, and slot 7 uses 4194304 and 8388608.
    val dirty = changed or (if (composerImpl.h(p)) 4 else 2) or (if (composerImpl.f(hazeState)) 32 else 16) or
        (if (composerImpl.f(vinylRecordStyle)) 256 else 128) or (if (composerImpl.e(recKey)) 2048 else 1024) or
        (if (composerImpl.e(pauseKey)) 16384 else 8192) or (if (composerImpl.h(bitmap)) 1048576 else 524288) or
        (if (composerImpl.f(modifier)) 8388608 else 4194304)
    // 4727954 is 0x482492: bit 0 clear and the unchanged bit set for slots 0 to 4, 6 and 7. Slot
    // 5, bit 16, is outside the mask, so it has no part in the skip decision.
    if ((dirty and 0x482493) == 4727954 && composerImpl.D()) {
        composerImpl.U()
    } else {
        val outerPolicy = r.m_2.d(androidx.compose.ui.c_2.g, false)
        val outerKeyHash = composerImpl.T.hashCode()
        val outerLocalMap = composerImpl.l()
        val outerModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
        val nodeFactory = androidx.compose.ui.node.f.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.f.f
        androidx.compose.runtime.y_2.E(composerImpl, outerPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.f.e
        androidx.compose.runtime.y_2.E(composerImpl, outerLocalMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.f.g
        if (composerImpl.S || composerImpl.O() != outerKeyHash) {
            android.support.v4.media.session.a_2.z(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.f.d
        androidx.compose.runtime.y_2.E(composerImpl, outerModifier, setModifier)
        val clipped = androidx.compose.ui.draw.a_2.c(
            androidx.compose.foundation.layout.d_2.k(androidx.compose.ui.m_2.a, 32f),
            u.e_2.a(9),
        )
        // Every theme except WHITE counts as dark. Dark picks the first tint color with 18 as the
        // second argument of haze.o_2; WHITE picks the second color with 15.
        val isDark = p.currentTheme() != VinylPlayerTheme.WHITE
        val hazeBackgroundColor = androidx.compose.ui.graphics.e0_2.e(4280624421L)
        val blurRadius = 24f
        val hazeTint = dev.chrisbanes.haze.o_2(
            androidx.compose.ui.graphics.e0_2.e(if (isDark) 4281874488L else 4287401100L),
            if (isDark) 18f else 15f,
            null,
        )
        // The haze gets two tints: the theme tint above, and a second one built with x_2.c from
        // 0.82 and an Int color chosen by the same isDark flag. Both go into haze.m_2 together
        // with the fixed background color and blurRadius 24.
        val hazeTints = listOf(
            hazeTint,
            dev.chrisbanes.haze.o_2(
                androidx.compose.ui.graphics.x_2.c(
                    0.82f,
                    androidx.compose.ui.graphics.e0_2.c(if (isDark) 11776947 else 2434341),
                ),
            ),
        )
        val hazed = dev.chrisbanes.haze.d_2.a(
            clipped,
            hazeState,
            dev.chrisbanes.haze.m_2(hazeBackgroundColor, hazeTints, blurRadius, 24),
        )
        composerImpl.a0(1849434622)
        // O() returns the stored slot value. When it equals the empty sentinel, a_2.g builds a new
        // interaction source; otherwise the stored one is reused. The a0 and p(false) pair
        // brackets this lookup in its own group.
        val rememberedSource = composerImpl.O()
        val empty = androidx.compose.runtime.k_2.a
        val interactionSource = (if (rememberedSource == empty)
            android.support.v4.media.session.a_2.g(composerImpl) else rememberedSource)
            as androidx.compose.foundation.interaction.l_2
        composerImpl.p(false)
        composerImpl.a0(5004770)
        // The click action is rebuilt only when h reports p as changed, or when the slot is still
        // empty. Otherwise the same PlayerStateAction instance goes to the clickable modifier on
        // every pass.
        val stateChanged = composerImpl.h(p)
        var rememberedClick = composerImpl.O()
        if (stateChanged || rememberedClick == empty) {
            rememberedClick = PlayerStateAction(p, 0)
            composerImpl.k0(rememberedClick)
        }
        val onClick = rememberedClick as PlayerStateAction
        composerImpl.p(false)
        val clickable = androidx.compose.foundation.h.j(hazed, interactionSource, null, false, onClick, 28)
        // The inner box reuses nodeFactory and the three setters read for the outer box. Its
        // content is centered with c_2.e.
        val innerPolicy = r.m_2.d(androidx.compose.ui.c_2.e, false)
        val innerKeyHash = composerImpl.T.hashCode()
        val innerLocalMap = composerImpl.l()
        val innerModifier = androidx.compose.ui.a_2.c(composerImpl, clickable)
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        androidx.compose.runtime.y_2.E(composerImpl, innerPolicy, setMeasurePolicy)
        androidx.compose.runtime.y_2.E(composerImpl, innerLocalMap, setLocalMap)
        if (composerImpl.S || composerImpl.O() != innerKeyHash) {
            android.support.v4.media.session.a_2.z(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
        }
        androidx.compose.runtime.y_2.E(composerImpl, innerModifier, setModifier)
        // The two m_2.c calls take p.isShowingBack() and its negation, so exactly one of them has
        // a true visibility flag at any time. Both use the same x_2.a and x_2.b transitions, and
        // their content lambdas are wrapped by j0.f.d under fixed keys.
        androidx.compose.animation.m_2.c(
            p.isShowingBack(), null, androidx.compose.animation.x_2.a(null, 3),
            androidx.compose.animation.x_2.b(null, 3), null,
            j0.f.d(-204854293, PlayerStateContent(p, 0), composerImpl), composerImpl, 200064, 18,
        )
        // HazeRecordContent captures bitmap, p, vinylRecordStyle, recKey and pauseKey, but not
        // hazeState or displayDiscKey.
        androidx.compose.animation.m_2.c(
            !p.isShowingBack(), null, androidx.compose.animation.x_2.a(null, 3),
            androidx.compose.animation.x_2.b(null, 3), null,
            j0.f.d(1314976980, HazeRecordContent(bitmap, p, vinylRecordStyle, recKey, pauseKey), composerImpl),
            composerImpl, 200064, 18,
        )
        // The first p(true) closes the inner clickable box and the second closes the outer box, in
        // the reverse of their opening order.
        composerImpl.p(true)
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = HazeBackgroundRecompose(p, hazeState, vinylRecordStyle, recKey, pauseKey, displayDiscKey, bitmap, modifier, changed)
    }
}

/**
 * Extension on r.q_2 that fills the back view: a full-width column with a fixed background color.
 * On narrow layouts it starts with a 50 spacer and a dialog driven by showDialogState. Then come a
 * try-now button, a 12 spacer, a do-not-show-again toggle row, and a final spacer sized from the
 * bottom inset plus 32.
 */
fun r.q_2.BackViewContent(
    playerState: PlayerState,
    modifier: androidx.compose.ui.p_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.q_2
    composerImpl.c0(-1745343896)
    // Here a slot is checked against the composer only when the caller left it at zero in changed.
    // A non-zero slot from the caller is trusted as already known. The receiver uses f and goes
    // into slot 0; playerState uses h and goes into slot 1.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(this)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(playerState)) 32 else 16)
    }
    // The modifier's slot is folded in inline before masking. 0x93 keeps bit 0 and the low bits of
    // slots 0 to 2, so a value of 146 (0x92) means the receiver, playerState and modifier are all
    // unchanged.
    if (((if ((changed and 0x180) == 0) dirty or (if (composerImpl.f(modifier)) 256 else 128) else dirty) and 0x93) == 146 &&
        composerImpl.D()
    ) {
        composerImpl.U()
    } else {
        composerImpl.a0(1849434622)
        // effectState starts as a state holding null and showDialogState as a state holding false.
        // Both are created only when their slot holds the empty sentinel and are never replaced
        // after that, so the effect and the actions below can capture them without change keys.
        var rememberedEffectState = composerImpl.O()
        val empty = androidx.compose.runtime.k_2.a
        if (rememberedEffectState == empty) {
            rememberedEffectState = androidx.compose.runtime.y_2.x(null)
            composerImpl.k0(rememberedEffectState)
        }
        @Suppress("UNCHECKED_CAST")
        val effectState = rememberedEffectState as androidx.compose.runtime.e1_2<Any?>
        var rememberedDialogState = com.google.android.gms.internal.measurement.w1.e(composerImpl, false, 1849434622)
        if (rememberedDialogState == empty) {
            rememberedDialogState = androidx.compose.runtime.y_2.x(false)
            composerImpl.k0(rememberedDialogState)
        }
        @Suppress("UNCHECKED_CAST")
        val showDialogState = rememberedDialogState as androidx.compose.runtime.e1_2<Boolean>
        composerImpl.p(false)
        val inputs = arrayOf<Any>()
        composerImpl.a0(1849434622)
        // The coil.f(28) factory is cached on first use, so l0.f.c receives the same factory
        // instance and no inputs on every pass. The result is cast to a Boolean state and used as
        // the do-not-show-again flag.
        var rememberedFactory = composerImpl.O()
        if (rememberedFactory == empty) {
            rememberedFactory = coil.f(28)
            composerImpl.k0(rememberedFactory)
        }
        val factory = rememberedFactory as coil.f
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        val doNotShowAgainState = l0.f.c(inputs, factory, composerImpl, 48) as androidx.compose.runtime.e1_2<Boolean>
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        val deviceInfo = composerImpl.j(DeviceInfoUtils.LocalDeviceInfo) as DeviceInfo
        val panelExpanded = (playerState.panelExpandedState as m2_2<*>).value as Boolean
        composerImpl.a0(-1224400529)
        // The effect object is rebuilt when playerState or doNotShowAgainState change. It captures
        // effectState, showDialogState and doNotShowAgainState, with null as the last argument.
        val effectChanged = composerImpl.h(playerState) or composerImpl.f(doNotShowAgainState)
        var rememberedEffect = composerImpl.O()
        if (effectChanged || rememberedEffect == empty) {
            rememberedEffect = VinylPlayerBackViewEffect(playerState, effectState, showDialogState, doNotShowAgainState, null)
            composerImpl.k0(rememberedEffect)
        }
        val effect = rememberedEffect as VinylPlayerBackViewEffect
        composerImpl.p(false)
        androidx.compose.runtime.y_2.e(composerImpl, panelExpanded, effect)
        val centerHorizontally = androidx.compose.ui.c_2.n
        // The column modifier fills the width (1.0), gets a background of a fixed color, and is
        // then passed through the receiver's a with c_2.h. The children are centered horizontally
        // with c_2.n.
        val columnModifier = this.a(
            androidx.compose.foundation.h.f(
                androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                androidx.compose.ui.graphics.e0_2.e(4281084979L),
                androidx.compose.ui.graphics.e0_2.a,
            ),
            androidx.compose.ui.c_2.h,
        )
        val columnPolicy = r.t_2.a(r.i.c, centerHorizontally, composerImpl, 48)
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocalMap = composerImpl.l()
        val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
        val nodeFactory = androidx.compose.ui.node.f.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.f.f
        androidx.compose.runtime.y_2.E(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.f.e
        androidx.compose.runtime.y_2.E(composerImpl, columnLocalMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.f.g
        if (composerImpl.S || composerImpl.O() != columnKeyHash) {
            android.support.v4.media.session.a_2.z(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.f.d
        androidx.compose.runtime.y_2.E(composerImpl, columnMaterialized, setModifier)
        composerImpl.a0(-2001759642)
        val wideLayout = DeviceInfoUtils.isWideLayout(deviceInfo)
        val base = androidx.compose.ui.m_2.a
        if (!wideLayout) {
            r.c_2.d(composerImpl, androidx.compose.foundation.layout.d_2.f(base, 50f))
            val showDialog = showDialogState.value
            composerImpl.a0(5004770)
            // Dismiss and confirm are both MutableStateAction over showDialogState, told apart by
            // codes 0 and 1. They are cached with no change keys, which works because
            // showDialogState keeps the same instance.
            var rememberedDismiss = composerImpl.O()
            if (rememberedDismiss == empty) {
                rememberedDismiss = MutableStateAction(showDialogState, 0)
                composerImpl.k0(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as MutableStateAction
            var rememberedConfirm = com.google.android.gms.internal.measurement.w1.e(composerImpl, false, 5004770)
            if (rememberedConfirm == empty) {
                rememberedConfirm = MutableStateAction(showDialogState, 1)
                composerImpl.k0(rememberedConfirm)
            }
            val onConfirm = rememberedConfirm as MutableStateAction
            composerImpl.p(false)
            ra.d_2.a(showDialog, onDismiss, onConfirm, null, composerImpl, 432)
        }
        composerImpl.p(false)
        val tryNowText = com.google.android.gms.internal.measurement.w1.h(base, 50f, composerImpl, R.string.dtd_try_now, composerImpl)
        val buttonModifier = androidx.compose.foundation.layout.d_2.p(base, ra.d_2.a)
        composerImpl.a0(-1746271574)
        // The try-now action is rebuilt when context or playerState change. It also carries
        // showDialogState, with code 2 as its last argument.
        val tryChanged = composerImpl.h(context) or composerImpl.h(playerState)
        var rememberedTry = composerImpl.O()
        if (tryChanged || rememberedTry == empty) {
            rememberedTry = StatefulAction(context, playerState, showDialogState, 2)
            composerImpl.k0(rememberedTry)
        }
        val onTryNow = rememberedTry as StatefulAction
        composerImpl.p(false)
        // gd.l_2.a receives 384 as its first argument, then the button modifier, the try-now text,
        // and onTryNow.
        gd.l_2.a(384, composerImpl, buttonModifier, tryNowText, onTryNow)
        r.c_2.d(composerImpl, androidx.compose.foundation.layout.d_2.f(base, 12f))
        val rowArrangement = r.i.g(8f)
        val centerVertically = androidx.compose.ui.c_2.k
        composerImpl.a0(1849434622)
        val rememberedSource = composerImpl.O()
        val interactionSource = (if (rememberedSource == empty)
            android.support.v4.media.session.a_2.g(composerImpl) else rememberedSource)
            as androidx.compose.foundation.interaction.l_2
        composerImpl.p(false)
        composerImpl.a0(5004770)
        val toggleChanged = composerImpl.f(doNotShowAgainState)
        var rememberedToggle = composerImpl.O()
        if (toggleChanged || rememberedToggle == empty) {
            rememberedToggle = MutableStateAction(doNotShowAgainState, 2)
            composerImpl.k0(rememberedToggle)
        }
        val onToggle = rememberedToggle as MutableStateAction
        composerImpl.p(false)
        // The row gets a clickable modifier with the cached interaction source and onToggle. Its
        // children are centered vertically with c_2.k and spaced 8 apart by r.i.g(8f).
        val rowModifier = androidx.compose.foundation.h.j(base, interactionSource, null, false, onToggle, 28)
        val rowPolicy = r.g1_2.a(rowArrangement, centerVertically, composerImpl, 54)
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocalMap = composerImpl.l()
        val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        androidx.compose.runtime.y_2.E(composerImpl, rowPolicy, setMeasurePolicy)
        androidx.compose.runtime.y_2.E(composerImpl, rowLocalMap, setLocalMap)
        if (composerImpl.S || composerImpl.O() != rowKeyHash) {
            android.support.v4.media.session.a_2.z(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        androidx.compose.runtime.y_2.E(composerImpl, rowMaterialized, setModifier)
        val radioPainter = r5.a_2.t(
            if (doNotShowAgainState.value) R.drawable.ic_radio_checked else R.drawable.ic_radio_16,
            0,
            composerImpl,
        )
        val radioTint = androidx.compose.ui.graphics.x_2.h_2
        androidx.compose.material3.t_2.a(
            radioPainter, null, androidx.compose.foundation.layout.d_2.k(base, 16f), radioTint, composerImpl, 3504, 0,
        )
        val doNotShowAgainText = t0.c_2.u(composerImpl, R.string.dtd_do_not_show_again)
        val fontSize = v3.a_2.j(13)
        val lineHeight = v3.a_2.j(18)
        androidx.compose.material3.m1_2.b(
            doNotShowAgainText, null, androidx.compose.ui.graphics.e0_2.e(4288256409L), fontSize, null,
            null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composerImpl, 3456, 6, 130034,
        )
        composerImpl.p(true)
        r.q1_2.v
        // The last spacer is ComposeUtils.bottomInsetDp of r.b_2.e(composerImpl).e, plus 32. For
        // example, if bottomInsetDp returns 24, the spacer is 56.
        r.c_2.d(
            composerImpl,
            androidx.compose.foundation.layout.d_2.f(
                base,
                ComposeUtils.bottomInsetDp(r.b_2.e(composerImpl).e, composerImpl) + 32,
            ),
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = androidx.compose.foundation.text.j2_2(this, playerState, modifier, changed, 7)
    }
}

/**
 * Writes checked into the value of the given Boolean state and returns nothing.
 */
fun setChecked(inspectorButton: androidx.compose.runtime.e1_2<Boolean>, checked: Boolean) {
    inspectorButton.value = checked
}

/**
 * Front layer of the player. It works out top, start and end padding from the screen class and the
 * safe insets, looks up the package and icon of the current music source, and then stacks four
 * animated layers in one box: the top bar, the back-view bottom content, the record area, and the
 * source-app content. Outside the box it composes a source dialog while its saved flag is true.
 */
fun PlayerContent(
    musicPlayState: PlayStateViewModel,
    playerState: PlayerState,
    vinylRecordStyle: VinylRecordStyleConfig,
    hazeState: dev.chrisbanes.haze.l_2,
    pauseKey: Long,
    displayDiscKey: Long,
    rotationAngle: Long,
    bitmap: Bitmap?,
    bottomPadding: Float,
    modifier: androidx.compose.ui.p_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.q_2
    composerImpl.c0(-1187339264)
    // Slots 1, 2 and 4 to 8 are checked here: playerState, vinylRecordStyle, pauseKey,
    // displayDiscKey, rotationAngle, bitmap and bottomPadding. musicPlayState (slot 0), hazeState
    // (slot 3) and modifier (slot 9) keep whatever bits changed supplies.
    val dirty = changed or (if (composerImpl.h(playerState)) 32 else 16) or
        (if (composerImpl.f(vinylRecordStyle)) 256 else 128) or (if (composerImpl.e(pauseKey)) 16384 else 8192) or
        (if (composerImpl.e(displayDiscKey)) 131072 else 65536) or (if (composerImpl.e(rotationAngle)) 1048576 else 524288) or
        (if (composerImpl.h(bitmap)) 8388608 else 4194304) or (if (composerImpl.c(bottomPadding)) 67108864 else 33554432)
    // 306783376 is 0x12492490: bit 0 clear and the low bit of slots 1 to 9 set. Slot 0 is not in
    // the mask.
    if ((dirty and 0x12492491) == 306783376 && composerImpl.D()) {
        composerImpl.U()
    } else {
        val deviceInfo = composerImpl.j(DeviceInfoUtils.LocalDeviceInfo) as DeviceInfo
        val premiumState = PremiumManager.instance.premiumState
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        r.q1_2.v
        // safePadding is built from the o field of r.b_2.e(composerImpl) by
        // ComposeUtils.toPaddingValues. Its b property supplies the top inset used below.
        val safePadding = ComposeUtils.toPaddingValues(r.b_2.e(composerImpl).o, composerImpl)
        val topInset = safePadding.b
        composerImpl.a0(-1633490746)
        val topChanged = composerImpl.f(deviceInfo) or composerImpl.f(safePadding)
        var rememberedTop = composerImpl.O()
        val empty = androidx.compose.runtime.k_2.a
        if (topChanged || rememberedTop == empty) {
            // Top padding is 64 on large screens. Otherwise it is the top inset plus 10 when that
            // inset is positive, and 20 when it is not. Examples: an inset of 24 gives 34, and an
            // inset of 0 gives 20. The value is boxed in k1.f and kept until deviceInfo or
            // safePadding change.
            val top = if (DeviceInfoUtils.isLargeScreen(deviceInfo)) {
                64f
            } else if (topInset.compareTo(0f) > 0) {
                topInset + 10
            } else {
                20f
            }
            rememberedTop = k1.f(top)
            composerImpl.k0(rememberedTop)
        }
        val topPadding = (rememberedTop as k1.f).a
        composerImpl.p(false)
        composerImpl.a0(-1633490746)
        val startChanged = composerImpl.f(deviceInfo) or composerImpl.f(safePadding)
        var rememberedStart = composerImpl.O()
        if (startChanged || rememberedStart == empty) {
            // Start padding is 64 on large screens. Otherwise it is the result of sb.b_2.b for the
            // start inset and 20, unboxed from k1.f. The inset is always read with
            // LayoutDirection.Ltr, whatever the current layout direction. The value is recomputed
            // under the same keys as the top padding.
            val start = if (DeviceInfoUtils.isLargeScreen(deviceInfo)) {
                64f
            } else {
                val startInset = safePadding.b(LayoutDirection.Ltr)
                (sb.b_2.b(k1.f(startInset), k1.f(20f)) as k1.f).a
            }
            val startDp = k1.f(start)
            composerImpl.k0(startDp)
            rememberedStart = startDp
        }
        val startPadding = (rememberedStart as k1.f).a
        composerImpl.p(false)
        composerImpl.a0(-1633490746)
        val endChanged = composerImpl.f(deviceInfo) or composerImpl.f(safePadding)
        var rememberedEnd = composerImpl.O()
        if (endChanged || rememberedEnd == empty) {
            // End padding mirrors the start padding: 64 on large screens, otherwise sb.b_2.b
            // applied to safePadding.d(LayoutDirection.Ltr) and 20.
            val end = if (DeviceInfoUtils.isLargeScreen(deviceInfo)) {
                64f
            } else {
                val endInset = safePadding.d(LayoutDirection.Ltr)
                (sb.b_2.b(k1.f(endInset), k1.f(20f)) as k1.f).a
            }
            rememberedEnd = k1.f(end)
            composerImpl.k0(rememberedEnd)
        }
        val endPadding = (rememberedEnd as k1.f).a
        composerImpl.p(false)
        val source = MusicSessionManager.currentSource
        composerImpl.a0(5004770)
        val sourceChanged = composerImpl.f(source)
        var rememberedPackage = composerImpl.O()
        if (sourceChanged || rememberedPackage == empty) {
            val currentSource = MusicSessionManager.currentSource
            rememberedPackage = currentSource?.packageName
            composerImpl.k0(rememberedPackage)
        }
        val packageName = rememberedPackage as String?
        composerImpl.p(false)
        composerImpl.a0(5004770)
        val packageChanged = composerImpl.f(packageName)
        var rememberedIcon = composerImpl.O()
        if (packageChanged || rememberedIcon == empty) {
            // Icon of the app that currently plays music, null if it can't be resolved
            rememberedIcon = runCatching {
                // getApplicationIcon throws NameNotFoundException for an unknown package, and
                // runCatching turns that into null. A null package is also null. The result is
                // cached per package name, so the package manager is only asked again when the
                // name changes.
                if (packageName != null) context.packageManager?.getApplicationIcon(packageName) else null
            }.getOrNull()
            composerImpl.k0(rememberedIcon)
        }
        val appIcon = rememberedIcon as Drawable?
        composerImpl.p(false)
        val inputs = arrayOf<Any>()
        composerImpl.a0(1849434622)
        var rememberedFactory = composerImpl.O()
        if (rememberedFactory == empty) {
            rememberedFactory = SaveableStateFactory(6)
            composerImpl.k0(rememberedFactory)
        }
        val factory = rememberedFactory as SaveableStateFactory
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        val showSourceDialogState = l0.f.c(inputs, factory, composerImpl, 48) as androidx.compose.runtime.e1_2<Boolean>
        val boxPolicy = r.m_2.d(androidx.compose.ui.c_2.e, false)
        val boxKeyHash = composerImpl.T.hashCode()
        val boxLocalMap = composerImpl.l()
        val boxMaterialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
        val nodeFactory = androidx.compose.ui.node.f.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        androidx.compose.runtime.y_2.E(composerImpl, boxPolicy, androidx.compose.ui.node.f.f)
        androidx.compose.runtime.y_2.E(composerImpl, boxLocalMap, androidx.compose.ui.node.f.e)
        val setKeyHash = androidx.compose.ui.node.f.g
        if (composerImpl.S || composerImpl.O() != boxKeyHash) {
            android.support.v4.media.session.a_2.z(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        androidx.compose.runtime.y_2.E(composerImpl, boxMaterialized, androidx.compose.ui.node.f.d)
        val controlsVisible = playerState.isControlsVisible()
        val topBarEnter = androidx.compose.animation.x_2.a(null, 3)
        val topBarExit = androidx.compose.animation.x_2.b(null, 3)
        val topCenter = androidx.compose.ui.c_2.b
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val base = androidx.compose.ui.m_2.a
        // The top bar is visible while playerState.isControlsVisible() is true. It is aligned with
        // c_2.b in the box and padded through a_2.q with startPadding, topPadding, endPadding and
        // 0. TopBarContent captures playerState, context and premiumState.
        androidx.compose.animation.m_2.c(
            controlsVisible,
            androidx.compose.foundation.layout.a_2.q(boxScope.a(base, topCenter), startPadding, topPadding, endPadding, 0.0f, 8),
            topBarEnter, topBarExit, null,
            j0.f.d(920485598, TopBarContent(playerState, context, premiumState), composerImpl), composerImpl, 200064, 16,
        )
        val showingBack = playerState.isShowingBack()
        val backEnter = androidx.compose.animation.x_2.a(null, 3)
        val backExit = androidx.compose.animation.x_2.b(null, 3)
        val bottomStart = androidx.compose.ui.c_2.g
        // The back-view layer follows isShowingBack() and uses the fixed
        // BackViewLambdas.bottomContent, so none of this function's state flows into it.
        androidx.compose.animation.m_2.c(
            showingBack, boxScope.a(base, bottomStart), backEnter, backExit, null, BackViewLambdas.bottomContent,
            composerImpl, 200064, 16,
        )
        val recordVisible = playerState.isControlsVisible()
        val recordEnter = androidx.compose.animation.x_2.a(null, 3)
        val recordExit = androidx.compose.animation.x_2.b(null, 3)
        // The record area shares the controls-visible flag with the top bar. It fills the width
        // with d_2.d(…, 1.0f) and receives startPadding and bottomPadding along with the record
        // inputs.
        androidx.compose.animation.m_2.c(
            recordVisible, androidx.compose.foundation.layout.d_2.d(boxScope.a(base, bottomStart), 1.0f), recordEnter,
            recordExit, null,
            j0.f.d(
                -2053415850,
                RecordAreaContent(playerState, hazeState, vinylRecordStyle, pauseKey, displayDiscKey, rotationAngle, bitmap, startPadding, bottomPadding),
                composerImpl,
            ),
            composerImpl, 200064, 16,
        )
        // The source-app layer needs both conditions. For example, with controls visible while the
        // back is showing, it is hidden even though the top bar and the record area stay visible.
        // It is padded with endPadding and bottomPadding through a_2.q.
        val showSource = playerState.isControlsVisible() && !playerState.isShowingBack()
        val sourceEnter = androidx.compose.animation.x_2.a(null, 3)
        val sourceExit = androidx.compose.animation.x_2.b(null, 3)
        androidx.compose.animation.m_2.c(
            showSource,
            androidx.compose.foundation.layout.a_2.q(boxScope.a(base, androidx.compose.ui.c_2.i), 0.0f, 0.0f, endPadding, bottomPadding, 3),
            sourceEnter, sourceExit, null,
            j0.f.d(
                1240495575,
                SourceAppContent(showSourceDialogState, appIcon, deviceInfo, playerState, context, packageName),
                composerImpl,
            ),
            composerImpl, 200064, 16,
        )
        composerImpl.p(true)
        if (showSourceDialogState.value) {
            composerImpl.a0(5004770)
            val dialogChanged = composerImpl.f(showSourceDialogState)
            var rememberedDismiss = composerImpl.O()
            // The dismiss action is MutableStateAction code 3 on the source dialog flag, rebuilt
            // only when that flag's state object changes. The dialog call and its cache exist only
            // while the flag is true.
            if (dialogChanged || rememberedDismiss == empty) {
                rememberedDismiss = MutableStateAction(showSourceDialogState, 3)
                composerImpl.k0(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as MutableStateAction
            composerImpl.p(false)
            androidx.media3.session.legacy.r_2.a(onDismiss, composerImpl, 0)
        }
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = PlayerContentRecompose(
            musicPlayState, playerState, vinylRecordStyle, hazeState, pauseKey, displayDiscKey, rotationAngle, bitmap,
            bottomPadding, modifier, changed,
        )
    }
}

/**
 * Root of the player screen. It creates the coroutine scope, PlayerState and
 * CustomVinylDesignState in slots with no change keys, so the same instances are reused on every
 * recomposition. It then wires two dialog event channels, a status-bar effect, a context effect
 * and a lifecycle callback, computes the animated panel offset, composes PlayerScreenContent with
 * all of these, and adds two optional dialogs.
 */
fun PlayerSettingsPanel(
    musicPlayState: PlayStateViewModel,
    playerContentModifier: androidx.compose.ui.p_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.q_2
    composerImpl.c0(132824652)
    val resultModifier: androidx.compose.ui.p_2
    // Only musicPlayState is checked. (x and 3) == 2 means bit 0 is clear and its unchanged bit is
    // set. On the skip path the recompose object receives playerContentModifier unchanged.
    if (((changed or (if (composerImpl.h(musicPlayState)) 4 else 2)) and 3) == 2 && composerImpl.D()) {
        composerImpl.U()
        resultModifier = playerContentModifier
    } else {
        val playState = musicPlayState.playState
        val premiumState = PremiumManager.instance.premiumState
        var rememberedScope = composerImpl.O()
        val empty = androidx.compose.runtime.k_2.a
        if (rememberedScope == empty) {
            rememberedScope = androidx.compose.runtime.y_2.l(EmptyCoroutineContext, composerImpl)
            composerImpl.k0(rememberedScope)
        }
        val coroutineScope = rememberedScope as kotlinx.coroutines.b0_2
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        composerImpl.a0(1849434622)
        var rememberedPlayerState = composerImpl.O()
        if (rememberedPlayerState == empty) {
            // PlayerState is built once from the scope, ValueCallback(playState, 1) and
            // PlayStateCallback(musicPlayState, 0). The cache has no keys, so the instance created
            // on the first pass stays in use.
            rememberedPlayerState = PlayerState(coroutineScope, ValueCallback(playState, 1), PlayStateCallback(musicPlayState, 0))
            composerImpl.k0(rememberedPlayerState)
        }
        val playerState = rememberedPlayerState as PlayerState
        var rememberedDesignState = com.google.android.gms.internal.measurement.w1.e(composerImpl, false, 1849434622)
        if (rememberedDesignState == empty) {
            rememberedDesignState = CustomVinylDesignState()
            composerImpl.k0(rememberedDesignState)
        }
        val customVinylDesignState = rememberedDesignState as CustomVinylDesignState
        composerImpl.p(false)
        val theme = playerState.currentTheme()
        val panelExpanded = playerState.panelExpandedState
        val dragOffset = playerState.dragOffsetState
        val immersive = playerState.isImmersive()
        val deviceInfo = composerImpl.j(DeviceInfoUtils.LocalDeviceInfo) as DeviceInfo
        @Suppress("UNCHECKED_CAST")
        val setStatusBar = composerImpl.j(StatusBarLocals.localStatusBarController) as (Boolean) -> Unit
        val view = composerImpl.j(AndroidCompositionLocals_androidKt.f_2) as View
        val largeScreen = DeviceInfoUtils.isLargeScreen(deviceInfo)
        composerImpl.a0(5004770)
        // recordScale is 1.5 on large screens and 1.0 otherwise. It is cached with largeScreen as
        // its key and passed to PlayerScreenContent.
        val scaleChanged = composerImpl.g(largeScreen)
        var rememberedScale = composerImpl.O()
        if (scaleChanged || rememberedScale == empty) {
            rememberedScale = if (DeviceInfoUtils.isLargeScreen(deviceInfo)) 1.5f else 1.0f
            composerImpl.k0(rememberedScale)
        }
        val recordScale = (rememberedScale as Number).toFloat()
        composerImpl.p(false)
        val dialogEvent = musicPlayState.dialogEvent
        val secondaryDialogEvent = musicPlayState.secondaryDialogEvent
        val dialogInputs = arrayOf<Any>()
        composerImpl.a0(1849434622)
        var rememberedDialogFactory = composerImpl.O()
        if (rememberedDialogFactory == empty) {
            rememberedDialogFactory = SaveableStateFactory(8)
            composerImpl.k0(rememberedDialogFactory)
        }
        val dialogFactory = rememberedDialogFactory as SaveableStateFactory
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        val showDialogState = l0.f.c(dialogInputs, dialogFactory, composerImpl, 48) as androidx.compose.runtime.e1_2<Boolean>
        val dialogEventValue = (dialogEvent as m2_2<*>).value as UiEvent?
        composerImpl.a0(-1633490746)
        val dialogChanged = composerImpl.f(showDialogState) or composerImpl.h(musicPlayState)
        var rememberedDialogCallback = composerImpl.O()
        if (dialogChanged || rememberedDialogCallback == empty) {
            rememberedDialogCallback = UiEventCallback(musicPlayState, showDialogState, 1)
            composerImpl.k0(rememberedDialogCallback)
        }
        val onDialogEvent = rememberedDialogCallback as UiEventCallback
        composerImpl.p(false)
        ComposeUtils.UiEventEffect(dialogEventValue, onDialogEvent, composerImpl, 0)
        val secondaryInputs = arrayOf<Any>()
        composerImpl.a0(1849434622)
        var rememberedSecondaryFactory = composerImpl.O()
        if (rememberedSecondaryFactory == empty) {
            rememberedSecondaryFactory = SaveableStateFactory(7)
            composerImpl.k0(rememberedSecondaryFactory)
        }
        val secondaryFactory = rememberedSecondaryFactory as SaveableStateFactory
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        val showSecondaryDialogState = l0.f.c(secondaryInputs, secondaryFactory, composerImpl, 48) as androidx.compose.runtime.e1_2<Boolean>
        val secondaryEventValue = (secondaryDialogEvent as m2_2<*>).value as UiEvent?
        composerImpl.a0(-1633490746)
        val secondaryChanged = composerImpl.f(showSecondaryDialogState) or composerImpl.h(musicPlayState)
        var rememberedSecondaryCallback = composerImpl.O()
        if (secondaryChanged || rememberedSecondaryCallback == empty) {
            rememberedSecondaryCallback = UiEventCallback(musicPlayState, showSecondaryDialogState, 0)
            composerImpl.k0(rememberedSecondaryCallback)
        }
        val onSecondaryEvent = rememberedSecondaryCallback as UiEventCallback
        composerImpl.p(false)
        ComposeUtils.UiEventEffect(secondaryEventValue, onSecondaryEvent, composerImpl, 0)
        val lightStatusBar = theme.lightStatusBar
        val immersiveKey: Boolean = playerState.isImmersive()
        composerImpl.a0(-1746271574)
        val setterChanged = composerImpl.f(setStatusBar)
        val statusBarChanged = composerImpl.d(theme.ordinal) or setterChanged or composerImpl.h(playerState)
        var rememberedStatusBarEffect = composerImpl.O()
        if (statusBarChanged || rememberedStatusBarEffect == empty) {
            rememberedStatusBarEffect = StatusBarEffect(setStatusBar, 1, theme, playerState)
            composerImpl.k0(rememberedStatusBarEffect)
        }
        val statusBarEffect = rememberedStatusBarEffect as StatusBarEffect
        composerImpl.p(false)
        androidx.compose.runtime.y_2.c(lightStatusBar, immersiveKey, statusBarEffect, composerImpl)
        composerImpl.a0(5004770)
        val contextChanged = composerImpl.h(context)
        var rememberedContextEffect = composerImpl.O()
        // ValueCallback(context, 2) is rebuilt only when h reports a new context. It is passed to
        // y_2.d with Unit as the first argument.
        if (contextChanged || rememberedContextEffect == empty) {
            rememberedContextEffect = ValueCallback(context, 2)
            composerImpl.k0(rememberedContextEffect)
        }
        val contextEffect = rememberedContextEffect as ValueCallback
        composerImpl.p(false)
        androidx.compose.runtime.y_2.d(Unit, contextEffect, composerImpl)
        // The lifecycle event is read from PlayerState.lifecycleEventState, a static member, not
        // from this playerState instance. LifecycleEventCallback(playerState, 0) is rebuilt only
        // when playerState changes.
        val lifecycleEvent = (PlayerState.lifecycleEventState as m2_2<*>).value as UiEvent?
        composerImpl.a0(5004770)
        val playerStateChanged = composerImpl.h(playerState)
        var rememberedLifecycleCallback = composerImpl.O()
        if (playerStateChanged || rememberedLifecycleCallback == empty) {
            rememberedLifecycleCallback = LifecycleEventCallback(playerState, 0)
            composerImpl.k0(rememberedLifecycleCallback)
        }
        val onLifecycleEvent = rememberedLifecycleCallback as LifecycleEventCallback
        composerImpl.p(false)
        androidx.lifecycle.compose.b_2.a(lifecycleEvent, null, onLifecycleEvent, composerImpl, 0)
        composerImpl.a0(1849434622)
        var rememberedLayoutCallback = composerImpl.O()
        // The layout callback, drag handler, gesture action and forwarding wrapper are each
        // created once and never rebuilt. ForwardingAction wraps the same PlayerGestureAction
        // instance that is also passed directly to PlayerScreenContent.
        if (rememberedLayoutCallback == empty) {
            rememberedLayoutCallback = androidx.room.z(14)
            composerImpl.k0(rememberedLayoutCallback)
        }
        val layoutCallback = rememberedLayoutCallback as androidx.room.z
        var rememberedDragHandler = com.google.android.gms.internal.measurement.w1.e(composerImpl, false, 1849434622)
        if (rememberedDragHandler == empty) {
            rememberedDragHandler = PlayerDragHandler(playerState)
            composerImpl.k0(rememberedDragHandler)
        }
        val dragHandler = rememberedDragHandler as PlayerDragHandler
        var rememberedGesture = com.google.android.gms.internal.measurement.w1.e(composerImpl, false, 1849434622)
        if (rememberedGesture == empty) {
            rememberedGesture = PlayerGestureAction(playerState, coroutineScope, musicPlayState, view)
            composerImpl.k0(rememberedGesture)
        }
        val gestureAction = rememberedGesture as PlayerGestureAction
        var rememberedForwarding = com.google.android.gms.internal.measurement.w1.e(composerImpl, false, 1849434622)
        if (rememberedForwarding == empty) {
            rememberedForwarding = ForwardingAction(gestureAction, 0)
            composerImpl.k0(rememberedForwarding)
        }
        val forwardedAction = rememberedForwarding as ForwardingAction
        var rememberedPanelHeight = com.google.android.gms.internal.measurement.w1.e(composerImpl, false, 1849434622)
        if (rememberedPanelHeight == empty) {
            // panelHeightState starts at 0 from y_2.u and is read through i2_2.h(). While it stays
            // 0, targetOffset is 0 when there is no drag, and the other branches are called with 0
            // as the height.
            rememberedPanelHeight = androidx.compose.runtime.y_2.u(0)
            composerImpl.k0(rememberedPanelHeight)
        }
        val panelHeightState = rememberedPanelHeight as androidx.compose.runtime.c1_2
        composerImpl.p(false)
        val dragValue = (dragOffset as m2_2<*>).value as Float?
        // Panel offset follows the drag while dragging, otherwise it snaps to open or closed
        val targetOffset: Int = if (dragValue != null) {
            if ((panelExpanded as m2_2<*>).value as Boolean) {
                val dragged = dragValue.toInt()
                val heightState = panelHeightState as androidx.compose.runtime.i2_2
                hc.k_2.c(dragged, 0, heightState.h()) - heightState.h()
            } else {
                hc.k_2.c(dragValue.toInt(), -(panelHeightState as androidx.compose.runtime.i2_2).h(), 0)
            }
        } else {
            if ((panelExpanded as m2_2<*>).value as Boolean) -(panelHeightState as androidx.compose.runtime.i2_2).h() else 0
        }
        // The spec choice reads dragOffset again. It is c_2.m(7, null) while a drag value exists
        // and c_2.n(0, 0, null, 7) once it is null, so the spec changes in the same pass in which
        // the target moves to an end value.
        val animationSpec = if ((dragOffset as m2_2<*>).value as Float? != null) {
            androidx.compose.animation.core.c_2.m(7, null)
        } else {
            androidx.compose.animation.core.c_2.n(0, 0, null, 7)
        }
        // e_2.c receives targetOffset, c_2.k, the chosen spec and the label IntAnimation. The
        // returned object is passed on to PlayerScreenContent without being read here.
        val offsetAnimation = androidx.compose.animation.core.e_2.c(
            targetOffset, androidx.compose.animation.core.c_2.k, animationSpec, null,
            "IntAnimation", composerImpl, 0, 8,
        )
        val base = androidx.compose.ui.m_2.a
        // A full-size r.c_2.a wraps PlayerScreenContent. PlayerScreenContent captures every value
        // built above, including the cached handlers, recordScale, the immersive flag and
        // premiumState.
        r.c_2.a(
            androidx.compose.foundation.layout.d_2.d(base, 1.0f), null,
            j0.f.d(
                -138144990,
                PlayerScreenContent(
                    deviceInfo, playerState, theme, playState, musicPlayState, offsetAnimation, customVinylDesignState,
                    panelHeightState, layoutCallback, gestureAction, forwardedAction, dragHandler, recordScale, immersive,
                    premiumState,
                ),
                composerImpl,
            ),
            composerImpl, 3078, 6,
        )
        composerImpl.a0(-1203711445)
        if (showDialogState.value) {
            composerImpl.a0(5004770)
            val dismissChanged = composerImpl.f(showDialogState)
            var rememberedDismiss = composerImpl.O()
            if (dismissChanged || rememberedDismiss == empty) {
                rememberedDismiss = MutableStateAction(showDialogState, 6)
                composerImpl.k0(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as MutableStateAction
            composerImpl.p(false)
            f5.c_2.a(onDismiss, composerImpl, 0)
        }
        composerImpl.p(false)
        if (showSecondaryDialogState.value) {
            composerImpl.a0(5004770)
            val dismissChanged = composerImpl.f(showSecondaryDialogState)
            var rememberedDismiss = composerImpl.O()
            if (dismissChanged || rememberedDismiss == empty) {
                rememberedDismiss = MutableStateAction(showSecondaryDialogState, 7)
                composerImpl.k0(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as MutableStateAction
            composerImpl.p(false)
            f5.b_2.a(onDismiss, composerImpl, 0)
        }
        resultModifier = base
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = PlayStateRecompose(musicPlayState, resultModifier, changed, 1)
    }
}

/**
 * Scrollable settings column with three parts: a title and a row of theme tiles, a title and a row
 * of vinyl style previews that each own a menu opened by long press, and a full-width custom vinyl
 * section.
 */
fun PlayerStyleSettings(
    playerState: PlayerState,
    musicPlayState: PlayStateViewModel,
    vinylRecordStyle: VinylRecordStyleConfig,
    customVinylDesignState: CustomVinylDesignState,
    bitmap: Bitmap?,
    baseColor: Long,
    patternColor: Long,
    highlightColor: Long,
    modifier: androidx.compose.ui.p_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val topStart = androidx.compose.ui.c_2.a
    val top = androidx.compose.ui.c_2.j
    val composerImpl = composer as androidx.compose.runtime.q_2
    composerImpl.c0(1608064967)
    // Slots in order: playerState, musicPlayState, vinylRecordStyle, customVinylDesignState,
    // bitmap, baseColor, patternColor, highlightColor, modifier. Slot 3 is never checked here, and
    // modifier's slot is fixed to 0x6000000. The color values are compared as Longs with e.
    val dirty = changed or (if (composerImpl.h(playerState)) 4 else 2) or (if (composerImpl.h(musicPlayState)) 32 else 16) or
        (if (composerImpl.f(vinylRecordStyle)) 256 else 128) or (if (composerImpl.h(bitmap)) 16384 else 8192) or
        (if (composerImpl.e(baseColor)) 131072 else 65536) or (if (composerImpl.e(patternColor)) 1048576 else 524288) or
        (if (composerImpl.e(highlightColor)) 8388608 else 4194304) or 0x6000000
    val resultModifier: androidx.compose.ui.p_2
    // The condition is inverted compared with the other composables. The body runs when the masked
    // bits are not 38347922 (0x2492492) or D() is false, and the else branch calls U().
    if ((dirty and 0x2492493) != 38347922 || !composerImpl.D()) {
        val scrollState = androidx.compose.foundation.h.q(composerImpl)
        val base = androidx.compose.ui.m_2.a
        val columnModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.h.r(base, scrollState, true), 1.0f),
            24f, 0.0f, 2,
        )
        val columnPolicy = r.t_2.a(r.i.c, androidx.compose.ui.c_2.m, composerImpl, 0)
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocalMap = composerImpl.l()
        val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
        val nodeFactory = androidx.compose.ui.node.f.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.f.f
        androidx.compose.runtime.y_2.E(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.f.e
        androidx.compose.runtime.y_2.E(composerImpl, columnLocalMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.f.g
        if (composerImpl.S || composerImpl.O() != columnKeyHash) {
            android.support.v4.media.session.a_2.z(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.f.d
        androidx.compose.runtime.y_2.E(composerImpl, columnMaterialized, setModifier)
        val themeLabel = t0.c_2.u(composerImpl, R.string.theme)
        val themeTitleStyle = sa.f.a.k
        androidx.compose.material3.m1_2.b(
            themeLabel, null, (composerImpl.j(sa.e_2.c) as sa.c_2).a, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, themeTitleStyle, composerImpl, 0, 0, 65530,
        )
        val themeArrangement = r.i.f
        val themeRowBase = androidx.compose.foundation.layout.d_2.e(base, 1.0f)
        val spacing = 10f
        val themeRowModifier = androidx.compose.foundation.layout.a_2.o(themeRowBase, 0.0f, spacing, 1)
        val themeRowPolicy = r.g1_2.a(themeArrangement, top, composerImpl, 6)
        val themeRowKeyHash = composerImpl.T.hashCode()
        val themeRowLocalMap = composerImpl.l()
        val themeRowMaterialized = androidx.compose.ui.a_2.c(composerImpl, themeRowModifier)
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        androidx.compose.runtime.y_2.E(composerImpl, themeRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.y_2.E(composerImpl, themeRowLocalMap, setLocalMap)
        if (composerImpl.S || composerImpl.O() != themeRowKeyHash) {
            android.support.v4.media.session.a_2.z(themeRowKeyHash, composerImpl, themeRowKeyHash, setKeyHash)
        }
        androidx.compose.runtime.y_2.E(composerImpl, themeRowMaterialized, setModifier)
        composerImpl.a0(-1967730355)
        val themes = VinylPlayerTheme.entries
        val themeCount = themes.size
        val empty = androidx.compose.runtime.k_2.a
        // One tile per VinylPlayerTheme entry, in declaration order. SelectionAction(playerState,
        // 3, theme) is rebuilt when playerState changes or when the ordinal at this position
        // differs from the stored one.
        for (themeIndex in 0 until themeCount) {
            val theme = themes[themeIndex]
            composerImpl.a0(1849434622)
            var rememberedSource = composerImpl.O()
            if (rememberedSource == empty) {
                rememberedSource = android.support.v4.media.session.a_2.g(composerImpl)
            }
            val interactionSource = rememberedSource as androidx.compose.foundation.interaction.l_2
            composerImpl.p(false)
            composerImpl.a0(-1633490746)
            val selectChanged = composerImpl.h(playerState) or composerImpl.d(theme.ordinal)
            var rememberedSelect = composerImpl.O()
            if (selectChanged || rememberedSelect == empty) {
                rememberedSelect = SelectionAction(playerState, 3, theme)
                composerImpl.k0(rememberedSelect)
            }
            val onSelect = rememberedSelect as SelectionAction
            composerImpl.p(false)
            val itemModifier = androidx.compose.foundation.h.j(base, interactionSource, null, false, onSelect, 28)
            val itemPolicy = r.m_2.d(topStart, false)
            val itemKeyHash = composerImpl.T.hashCode()
            val itemLocalMap = composerImpl.l()
            val itemMaterialized = androidx.compose.ui.a_2.c(composerImpl, itemModifier)
            val itemNodeFactory = androidx.compose.ui.node.f.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(itemNodeFactory)
            } else {
                composerImpl.n0()
            }
            androidx.compose.runtime.y_2.E(composerImpl, itemPolicy, androidx.compose.ui.node.f.f)
            androidx.compose.runtime.y_2.E(composerImpl, itemLocalMap, androidx.compose.ui.node.f.e)
            val itemSetKeyHash = androidx.compose.ui.node.f.g
            if (composerImpl.S || composerImpl.O() != itemKeyHash) {
                android.support.v4.media.session.a_2.z(itemKeyHash, composerImpl, itemKeyHash, itemSetKeyHash)
            }
            androidx.compose.runtime.y_2.E(composerImpl, itemMaterialized, androidx.compose.ui.node.f.d)
            // The blur theme previews the current cover instead of its static image
            var preview: androidx.compose.ui.graphics.painter.c_2? = null
            // The BLUR tile shows bitmap when one is given. Every other tile, and BLUR without a
            // bitmap, loads theme.previewRes through r5.a_2.t inside the a0(-1857681798) group.
            if (bitmap != null) {
                val blurBitmap = if (theme == VinylPlayerTheme.BLUR) bitmap else null
                if (blurBitmap != null) {
                    preview = androidx.compose.ui.graphics.painter.a_2(androidx.compose.ui.graphics.h(blurBitmap))
                }
            }
            composerImpl.a0(-1857681798)
            if (preview == null) {
                preview = r5.a_2.t(theme.previewRes, 0, composerImpl)
            }
            composerImpl.p(false)
            // The current theme gets border width 2 and color x_2.d. The others get width 1 and a
            // gray passed through x_2.c with 0.2 when the current theme's darkContent() is true,
            // or 0.4 when it is not. Width and color go through e_2.a and l0_2.a before being
            // applied.
            val borderWidth = if (playerState.currentTheme() == theme) 2f else 1f
            val animatedBorderWidth = (androidx.compose.animation.core.e_2.a(borderWidth, null, null, composerImpl, 0, 14).value as k1.f).a
            val borderColor = if (playerState.currentTheme() == theme) {
                androidx.compose.ui.graphics.x_2.d
            } else {
                val gray = androidx.compose.ui.graphics.e0_2.e(4286611584L)
                androidx.compose.ui.graphics.x_2.c(if (playerState.currentTheme().darkContent()) 0.2f else 0.4f, gray)
            }
            androidx.compose.foundation.h.b(
                preview, null,
                androidx.compose.ui.draw.a_2.c(
                    androidx.compose.foundation.layout.d_2.k(
                        androidx.compose.foundation.h.g(
                            animatedBorderWidth,
                            (androidx.compose.animation.l0_2.a(borderColor, null, composerImpl, 0, 14).value as androidx.compose.ui.graphics.x_2).a,
                            base,
                            u.e_2.a(spacing),
                        ),
                        40f,
                    ),
                    u.e_2.a(spacing),
                ),
                null, null, 0.0f, null, composerImpl, 48, 120,
            )
            composerImpl.p(true)
        }
        composerImpl.p(false)
        composerImpl.p(true)
        val vinylLabel = t0.c_2.u(composerImpl, R.string.vinyl)
        val vinylTitleStyle = sa.f.a.k
        androidx.compose.material3.m1_2.b(
            vinylLabel, null, (composerImpl.j(sa.e_2.c) as sa.c_2).a, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, vinylTitleStyle, composerImpl, 0, 0, 65530,
        )
        val vinylArrangement = r.i.f
        val vinylRowModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.d_2.e(base, 1.0f), 0.0f, spacing, 1,
        )
        val vinylRowPolicy = r.g1_2.a(vinylArrangement, top, composerImpl, 6)
        val vinylRowKeyHash = composerImpl.T.hashCode()
        val vinylRowLocalMap = composerImpl.l()
        val vinylRowMaterialized = androidx.compose.ui.a_2.c(composerImpl, vinylRowModifier)
        val vinylRowNodeFactory = androidx.compose.ui.node.f.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(vinylRowNodeFactory)
        } else {
            composerImpl.n0()
        }
        androidx.compose.runtime.y_2.E(composerImpl, vinylRowPolicy, androidx.compose.ui.node.f.f)
        androidx.compose.runtime.y_2.E(composerImpl, vinylRowLocalMap, androidx.compose.ui.node.f.e)
        val vinylRowSetKeyHash = androidx.compose.ui.node.f.g
        if (composerImpl.S || composerImpl.O() != vinylRowKeyHash) {
            android.support.v4.media.session.a_2.z(vinylRowKeyHash, composerImpl, vinylRowKeyHash, vinylRowSetKeyHash)
        }
        androidx.compose.runtime.y_2.E(composerImpl, vinylRowMaterialized, androidx.compose.ui.node.f.d)
        composerImpl.a0(-1964827865)
        val styles = VinylRecordStyle.entries
        val styleCount = styles.size
        // Each VinylRecordStyle entry gets its own menuExpandedState, created as false. The long
        // press runs SelectionAction(style, 4, menuExpandedState) and the click runs
        // StatefulAction(playerState, style, menuExpandedState, 3); both are given to h.l.
        for (styleIndex in 0 until styleCount) {
            val style = styles[styleIndex]
            composerImpl.a0(1849434622)
            var rememberedMenuState = composerImpl.O()
            if (rememberedMenuState == empty) {
                rememberedMenuState = androidx.compose.runtime.y_2.x(false)
                composerImpl.k0(rememberedMenuState)
            }
            @Suppress("UNCHECKED_CAST")
            val menuExpandedState = rememberedMenuState as androidx.compose.runtime.e1_2<Boolean>
            var rememberedSource = com.google.android.gms.internal.measurement.w1.e(composerImpl, false, 1849434622)
            if (rememberedSource == empty) {
                rememberedSource = android.support.v4.media.session.a_2.g(composerImpl)
            }
            val interactionSource = rememberedSource as androidx.compose.foundation.interaction.l_2
            composerImpl.p(false)
            composerImpl.a0(-1633490746)
            val styleChanged = composerImpl.d(style.ordinal)
            var rememberedLongClick = composerImpl.O()
            if (styleChanged || rememberedLongClick == empty) {
                rememberedLongClick = SelectionAction(style, 4, menuExpandedState)
                composerImpl.k0(rememberedLongClick)
            }
            val onLongClick = rememberedLongClick as SelectionAction
            composerImpl.p(false)
            composerImpl.a0(-1746271574)
            val clickChanged = composerImpl.h(playerState) or composerImpl.d(style.ordinal)
            var rememberedClick = composerImpl.O()
            if (clickChanged || rememberedClick == empty) {
                rememberedClick = StatefulAction(playerState, style, menuExpandedState, 3)
                composerImpl.k0(rememberedClick)
            }
            val onClick = rememberedClick as StatefulAction
            composerImpl.p(false)
            val itemModifier = androidx.compose.foundation.h.l(base, interactionSource, onLongClick, onClick, 444)
            val itemPolicy = r.m_2.d(topStart, false)
            val itemKeyHash = composerImpl.T.hashCode()
            val itemLocalMap = composerImpl.l()
            val itemMaterialized = androidx.compose.ui.a_2.c(composerImpl, itemModifier)
            val itemNodeFactory = androidx.compose.ui.node.f.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(itemNodeFactory)
            } else {
                composerImpl.n0()
            }
            androidx.compose.runtime.y_2.E(composerImpl, itemPolicy, androidx.compose.ui.node.f.f)
            androidx.compose.runtime.y_2.E(composerImpl, itemLocalMap, androidx.compose.ui.node.f.e)
            val itemSetKeyHash = androidx.compose.ui.node.f.g
            if (composerImpl.S || composerImpl.O() != itemKeyHash) {
                android.support.v4.media.session.a_2.z(itemKeyHash, composerImpl, itemKeyHash, itemSetKeyHash)
            }
            androidx.compose.runtime.y_2.E(composerImpl, itemMaterialized, androidx.compose.ui.node.f.d)
            val shadowTint = androidx.compose.ui.graphics.x_2.c(0.1f, androidx.compose.ui.graphics.x_2.c)
            val selectedBorder = 2f
            val shadowed = ComposeUtils.dropShadow(base, shadowTint, 20f, 4f, selectedBorder, 8)
            // A style counts as selected only when it equals playerState.recordStyle() and
            // customVinyl() is null. For example, while a custom vinyl is active, no style tile
            // gets the width 2 border. Unselected tiles target width 0 and x_2.d at 0 through
            // x_2.c.
            val animatedBorder = (androidx.compose.animation.core.e_2.a(
                if (playerState.recordStyle() == style && playerState.customVinyl() == null) selectedBorder else 0f,
                null, null, composerImpl, 0, 14,
            ).value as k1.f).a
            val borderColor = if (playerState.recordStyle() == style && playerState.customVinyl() == null) {
                androidx.compose.ui.graphics.x_2.d
            } else {
                androidx.compose.ui.graphics.x_2.c(0.0f, androidx.compose.ui.graphics.x_2.d)
            }
            val animatedBorderColor = (androidx.compose.animation.l0_2.a(borderColor, null, composerImpl, 0, 14)
                .value as androidx.compose.ui.graphics.x_2).a
            val circle = u.e_2.a
            val bordered = androidx.compose.foundation.h.g(animatedBorder, animatedBorderColor, shadowed, circle)
            val previewSize = 40f
            // (dirty shr 12) and 0x3f0 moves baseColor's slot bits (16 to 18) and patternColor's
            // (19 to 21) down to bits 4 to 6 and 7 to 9, which are VinylRecordPreview's slots 1
            // and 2. defaults 24 includes 0x10, so the preview uses null for its custom vinyl.
            VinylRecordPreview(
                androidx.compose.ui.draw.a_2.c(androidx.compose.foundation.layout.d_2.k(bordered, previewSize), circle),
                baseColor, patternColor, 0L, null, style, composerImpl, (dirty shr 12) and 0x3f0, 24,
            )
            val menuExpanded = menuExpandedState.value
            // Menu offset packed as a DpOffset(previewSize, previewSize)
            val menuOffset = (previewSize.toRawBits().toLong() shl 32) or (previewSize.toRawBits().toLong() and 0xffffffffL)
            composerImpl.a0(5004770)
            var rememberedDismiss = composerImpl.O()
            if (rememberedDismiss == empty) {
                rememberedDismiss = MutableStateAction(menuExpandedState, 8)
                composerImpl.k0(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as MutableStateAction
            composerImpl.p(false)
            // The menu is open while menuExpandedState is true and closes through
            // MutableStateAction code 8. It is placed with menuOffset, and VinylStyleMenuContent
            // receives the colors, playerState, musicPlayState, the design state and the same
            // expanded flag.
            androidx.compose.material3.e_2.a(
                menuExpanded, onDismiss, null, menuOffset, null, null, null, 0L, 0.0f, 0.0f, null,
                j0.f.d(
                    1625149380,
                    VinylStyleMenuContent(style, baseColor, patternColor, playerState, musicPlayState, highlightColor, customVinylDesignState, menuExpandedState),
                    composerImpl,
                ),
                composerImpl, 3120, 48, 2036,
            )
            composerImpl.p(true)
        }
        // resultModifier is set to m_2.a before the column closes. It is then used to give the
        // custom vinyl section its full width, and it is what the recompose object receives.
        resultModifier = base
        composerImpl.p(false)
        composerImpl.p(true)
        r.c_2.a(
            androidx.compose.foundation.layout.d_2.e(resultModifier, 1.0f), null,
            j0.f.d(
                -1523805293,
                CustomVinylSectionContent(baseColor, patternColor, highlightColor, musicPlayState, playerState, vinylRecordStyle, customVinylDesignState),
                composerImpl,
            ),
            composerImpl, 3078, 6,
        )
        composerImpl.p(true)
    } else {
        composerImpl.U()
        resultModifier = modifier
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = StyleSettingsRecompose(
            playerState, musicPlayState, vinylRecordStyle, customVinylDesignState, bitmap, baseColor, patternColor,
            highlightColor, resultModifier, changed,
        )
    }
}

/**
 * Draws the colorful base drawable at VinylRecordSize.size passed through k1.h.c with the scale
 * from VinylScaleLocal. The shadow color depends on theme, on selected, and on the dark mode flag
 * from DeviceInfo.
 */
fun VinylBaseDisc(
    theme: VinylPlayerTheme,
    selected: Boolean,
    modifier: androidx.compose.ui.p_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.q_2
    composerImpl.c0(704448224)
    val dirty = if ((changed and 6) == 0) {
        (if (composerImpl.d(theme.ordinal)) 4 else 2) or changed
    } else {
        changed
    }
    val resultModifier: androidx.compose.ui.p_2
    // The modifier slot is fixed to 0x180. 146 under mask 0x93 means theme, selected and modifier
    // are all unchanged, with theme compared by ordinal and selected by g.
    if ((((if ((changed and 0x30) == 0) dirty or (if (composerImpl.g(selected)) 32 else 16) else dirty) or 0x180) and 0x93) == 146 &&
        composerImpl.D()
    ) {
        composerImpl.U()
        resultModifier = modifier
    } else {
        val scale = (composerImpl.j(VinylScaleLocal.localScale) as Number).toFloat()
        val deviceInfo = composerImpl.j(DeviceInfoUtils.LocalDeviceInfo) as DeviceInfo
        val basePainter = r5.a_2.t(R.drawable.vinyl_player_vinyl_record_colorful_base, 6, composerImpl)
        val recordSize = VinylRecordSize.size
        val scaledSize = k1.h.c(scale, recordSize)
        resultModifier = androidx.compose.ui.m_2.a
        // dropShadow receives half the record size times scale as its third argument, and 12 on
        // large screens or 8 otherwise, times scale, as its fourth and fifth. Example: size 300 at
        // scale 1.5 gives 225 and 18 on a large screen.
        androidx.compose.foundation.h.b(
            basePainter, null,
            ComposeUtils.dropShadow(
                androidx.compose.foundation.layout.d_2.l(resultModifier, scaledSize),
                if (selected) {
                    theme.selectedShadowColor(DeviceInfoUtils.isDarkMode(deviceInfo))
                } else {
                    theme.shadowColor(DeviceInfoUtils.isDarkMode(deviceInfo))
                },
                k1.h.b(recordSize) * scale * 0.5f,
                (if (DeviceInfoUtils.isLargeScreen(deviceInfo)) 12f else 8f) * scale,
                (if (DeviceInfoUtils.isLargeScreen(deviceInfo)) 12f else 8f) * scale,
                8,
            ),
            null, androidx.compose.ui.layout.g_2.b, 0.0f, null, composerImpl, 24624, 104,
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = androidx.compose.foundation.text.selection.c_2(theme, selected, resultModifier, changed)
    }
}

/**
 * Draws a record with a marble texture. The base and marble drawables are decoded into bitmaps
 * sized to the record, a blend pair is chosen from recordColor, and the results go to a
 * MarbleRecordDrawer that also takes rotation, marbleRotation, highlightRotation and density. The
 * drawer is passed to foundation.h.a on a shadowed, sized modifier.
 */
fun VinylMarbleOverlay(
    recordColor: Long,
    rotation: Float,
    marbleRotation: Float?,
    hazeState: dev.chrisbanes.haze.l_2,
    highlightRotation: Float,
    modifier: androidx.compose.ui.p_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.q_2
    composerImpl.c0(-956446467)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.e(recordColor)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.c(rotation)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(marbleRotation)) 256 else 128)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.c(highlightRotation)) 16384 else 8192)
    }
    // 8338 is 0x2092: the low bits of slots 0 to 2 and of slot 4 (highlightRotation). hazeState in
    // slot 3 and modifier are outside the mask and never checked.
    if ((dirty and 0x2093) == 8338 && composerImpl.D()) {
        composerImpl.U()
    } else {
        val scale = (composerImpl.j(VinylScaleLocal.localScale) as Number).toFloat()
        val deviceInfo = composerImpl.j(DeviceInfoUtils.LocalDeviceInfo) as DeviceInfo
        val density = composerImpl.j(androidx.compose.ui.platform.j1_2.h) as k1.c_2
        val recordSize = VinylRecordSize.size
        val sizePx = density.D(k1.h.b(recordSize)) * scale
        // sizePx is the record size converted by density.D, times scale. Values below 1 are raised
        // to 1 before ec.c_2.b, so a scale of 0 still passes 1 rather than 0.
        val bitmapSize = ec.c_2.b(if (sizePx < 1.0f) 1.0f else sizePx)
        composerImpl.a0(5004770)
        val baseSizeChanged = composerImpl.d(bitmapSize)
        var rememberedBase = composerImpl.O()
        val empty = androidx.compose.runtime.k_2.a
        // The base and marble bitmaps are decoded at bitmapSize by bitmapSize and cached. Only a
        // change in bitmapSize, from density or scale, rebuilds them, so new rotation values reuse
        // the same bitmaps. The !! throws when getDrawable yields null.
        if (baseSizeChanged || rememberedBase == empty) {
            val drawable = i7.a_2.l().getDrawable(R.drawable.vinyl_player_vinyl_record_colorful_base)
            val baseBitmap = v9_2.o(drawable!!, bitmapSize, bitmapSize, 4)
            rememberedBase = androidx.compose.ui.graphics.h(baseBitmap)
            composerImpl.k0(rememberedBase)
        }
        val baseImage = rememberedBase as androidx.compose.ui.graphics.h
        composerImpl.p(false)
        composerImpl.a0(5004770)
        val marbleSizeChanged = composerImpl.d(bitmapSize)
        var rememberedMarble = composerImpl.O()
        if (marbleSizeChanged || rememberedMarble == empty) {
            val drawable = i7.a_2.l().getDrawable(R.drawable.vinyl_player_vinyl_record_colorful_marble)
            val marbleBitmap = v9_2.o(drawable!!, bitmapSize, bitmapSize, 4)
            val marbleImage = androidx.compose.ui.graphics.h(marbleBitmap)
            composerImpl.k0(marbleImage)
            rememberedMarble = marbleImage
        }
        val marbleImage = rememberedMarble as androidx.compose.ui.graphics.h
        composerImpl.p(false)
        composerImpl.a0(5004770)
        // colorChanged reuses recordColor's slot in dirty instead of asking the composer again. 4
        // is stored when e reported a change, or when the caller supplied that value.
        // blendParamsFor then reruns only in that case or on the first pass.
        val colorBits = dirty and 0xe
        val colorChanged = colorBits == 4
        var rememberedBlend = composerImpl.O()
        if (colorChanged || rememberedBlend == empty) {
            rememberedBlend = blendParamsFor(recordColor)
            composerImpl.k0(rememberedBlend)
        }
        @Suppress("UNCHECKED_CAST")
        val blendParams = rememberedBlend as Pair<Float, androidx.compose.ui.graphics.p_2>
        composerImpl.p(false)
        val shadowed = ComposeUtils.dropShadow(
            androidx.compose.foundation.layout.d_2.l(androidx.compose.ui.m_2.a, k1.h.c(scale, recordSize)),
            androidx.compose.ui.graphics.x_2.c(0.2f, androidx.compose.ui.graphics.x_2.c),
            k1.h.b(recordSize) * scale * 0.5f,
            (if (DeviceInfoUtils.isLargeScreen(deviceInfo)) 12f else 8f) * scale,
            (if (DeviceInfoUtils.isLargeScreen(deviceInfo)) 12f else 8f) * scale,
            8,
        )
        composerImpl.a0(-1224400529)
        // The drawer is rebuilt when the slots for rotation (32), recordColor (4),
        // highlightRotation (16384) or marbleRotation (256) hold their changed values, or when the
        // images, blend pair or density differ. Because rotation is a key, each new rotation value
        // produces a new MarbleRecordDrawer.
        val drawChanged = ((dirty and 0x70) == 32) or (colorBits == 4) or ((0xe000 and dirty) == 16384) or
            composerImpl.h(marbleImage) or ((dirty and 0x380) == 256) or composerImpl.f(blendParams) or
            composerImpl.h(baseImage) or composerImpl.f(density)
        var rememberedDrawer = composerImpl.O()
        if (drawChanged || rememberedDrawer == empty) {
            val drawer = MarbleRecordDrawer(recordColor, rotation, baseImage, density, highlightRotation, marbleImage, marbleRotation, blendParams)
            composerImpl.k0(drawer)
            rememberedDrawer = drawer
        }
        val onDraw = rememberedDrawer as MarbleRecordDrawer
        composerImpl.p(false)
        androidx.compose.foundation.h.a(shadowed, onDraw, composerImpl, 0)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = MarbleOverlayRecompose(recordColor, rotation, marbleRotation, hazeState, highlightRotation, modifier, changed)
    }
}

/**
 * Same structure as VinylMarbleOverlay, but with the base and two pattern drawables. A
 * PatternRecordDrawer receives both pattern images along with patternColor, secondaryPatternColor,
 * rotation, highlightRotation and density.
 */
fun VinylPatternOverlay(
    recordColor: Long,
    rotation: Float,
    patternColor: Long,
    secondaryPatternColor: Long,
    hazeState: dev.chrisbanes.haze.l_2,
    highlightRotation: Float,
    modifier: androidx.compose.ui.p_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.q_2
    composerImpl.c0(913814277)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.e(recordColor)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.c(rotation)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.e(patternColor)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.e(secondaryPatternColor)) 2048 else 1024)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.c(highlightRotation)) 131072 else 65536)
    }
    // 66706 is 0x10492: bit 0 clear and the low bits of slots 0 to 3 and 5 set. hazeState in slot
    // 4 (bits 13 to 15) is not tracked, and highlightRotation uses 65536 or 131072.
    if ((0x10493 and dirty) == 66706 && composerImpl.D()) {
        composerImpl.U()
    } else {
        val scale = (composerImpl.j(VinylScaleLocal.localScale) as Number).toFloat()
        val deviceInfo = composerImpl.j(DeviceInfoUtils.LocalDeviceInfo) as DeviceInfo
        val density = composerImpl.j(androidx.compose.ui.platform.j1_2.h) as k1.c_2
        val recordSize = VinylRecordSize.size
        val sizePx = density.D(k1.h.b(recordSize)) * scale
        val bitmapSize = ec.c_2.b(if (sizePx < 1.0f) 1.0f else sizePx)
        // All three bitmaps share the bitmapSize key and are rebuilt together when it changes.
        // Each has its own a0 and p(false) group, so the three caches stay in separate slots.
        composerImpl.a0(5004770)
        val baseSizeChanged = composerImpl.d(bitmapSize)
        var rememberedBase = composerImpl.O()
        val empty = androidx.compose.runtime.k_2.a
        if (baseSizeChanged || rememberedBase == empty) {
            val drawable = i7.a_2.l().getDrawable(R.drawable.vinyl_player_vinyl_record_colorful_base)
            val baseBitmap = v9_2.o(drawable!!, bitmapSize, bitmapSize, 4)
            val baseImage = androidx.compose.ui.graphics.h(baseBitmap)
            composerImpl.k0(baseImage)
            rememberedBase = baseImage
        }
        val baseImage = rememberedBase as androidx.compose.ui.graphics.h
        composerImpl.p(false)
        composerImpl.a0(5004770)
        val firstSizeChanged = composerImpl.d(bitmapSize)
        var rememberedFirst = composerImpl.O()
        if (firstSizeChanged || rememberedFirst == empty) {
            val drawable = i7.a_2.l().getDrawable(R.drawable.vinyl_player_vinyl_record_colorful_pattern1)
            val firstBitmap = v9_2.o(drawable!!, bitmapSize, bitmapSize, 4)
            val firstImage = androidx.compose.ui.graphics.h(firstBitmap)
            composerImpl.k0(firstImage)
            rememberedFirst = firstImage
        }
        val firstPatternImage = rememberedFirst as androidx.compose.ui.graphics.h
        composerImpl.p(false)
        composerImpl.a0(5004770)
        val secondSizeChanged = composerImpl.d(bitmapSize)
        var rememberedSecond = composerImpl.O()
        if (secondSizeChanged || rememberedSecond == empty) {
            val drawable = i7.a_2.l().getDrawable(R.drawable.vinyl_player_vinyl_record_colorful_pattern2)
            val secondBitmap = v9_2.o(drawable!!, bitmapSize, bitmapSize, 4)
            rememberedSecond = androidx.compose.ui.graphics.h(secondBitmap)
            composerImpl.k0(rememberedSecond)
        }
        val secondPatternImage = rememberedSecond as androidx.compose.ui.graphics.h
        composerImpl.p(false)
        val shadowed = ComposeUtils.dropShadow(
            androidx.compose.foundation.layout.d_2.l(androidx.compose.ui.m_2.a, k1.h.c(scale, recordSize)),
            androidx.compose.ui.graphics.x_2.c(0.2f, androidx.compose.ui.graphics.x_2.c),
            k1.h.b(recordSize) * scale * 0.5f,
            (if (DeviceInfoUtils.isLargeScreen(deviceInfo)) 12f else 8f) * scale,
            (if (DeviceInfoUtils.isLargeScreen(deviceInfo)) 12f else 8f) * scale,
            8,
        )
        composerImpl.a0(-1224400529)
        // The drawer keys are the four slot checks (recordColor 4, rotation 32, patternColor 256,
        // secondaryPatternColor 2048, highlightRotation 131072) plus identity checks on the three
        // images and density. Any change produces a new PatternRecordDrawer.
        val drawChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or ((0x70000 and dirty) == 131072) or
            ((dirty and 0x1c00) == 2048) or composerImpl.h(secondPatternImage) or composerImpl.h(firstPatternImage) or
            ((dirty and 0x380) == 256) or composerImpl.h(baseImage) or composerImpl.f(density)
        var rememberedDrawer = composerImpl.O()
        if (drawChanged || rememberedDrawer == empty) {
            val drawer = PatternRecordDrawer(
                recordColor, rotation, baseImage, density, highlightRotation, secondaryPatternColor,
                secondPatternImage, firstPatternImage, patternColor,
            )
            composerImpl.k0(drawer)
            rememberedDrawer = drawer
        }
        val onDraw = rememberedDrawer as PatternRecordDrawer
        composerImpl.p(false)
        androidx.compose.foundation.h.a(shadowed, onDraw, composerImpl, 0)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = PatternOverlayRecompose(recordColor, rotation, patternColor, secondaryPatternColor, hazeState, highlightRotation, modifier, changed)
    }
}

/**
 * Draws a record with a noise texture. The base bitmap is sized to the record, the noise drawable
 * is turned into a shader brush, and both go to a NoiseRecordDrawer with recordColor, rotation,
 * highlightRotation and density.
 */
fun VinylNoiseOverlay(
    recordColor: Long,
    rotation: Float,
    hazeState: dev.chrisbanes.haze.l_2,
    highlightRotation: Float,
    modifier: androidx.compose.ui.p_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.q_2
    composerImpl.c0(-906259330)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.e(recordColor)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.c(rotation)) 32 else 16)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.c(highlightRotation)) 2048 else 1024)
    }
    // 1042 is 0x412: bit 0 and the low bits of slots 0, 1 and 3. hazeState in slot 2 is skipped by
    // both the checks and the mask, and highlightRotation uses slot 3 with 1024 or 2048.
    if ((dirty and 0x413) == 1042 && composerImpl.D()) {
        composerImpl.U()
    } else {
        val scale = (composerImpl.j(VinylScaleLocal.localScale) as Number).toFloat()
        val deviceInfo = composerImpl.j(DeviceInfoUtils.LocalDeviceInfo) as DeviceInfo
        val density = composerImpl.j(androidx.compose.ui.platform.j1_2.h) as k1.c_2
        val recordSize = VinylRecordSize.size
        val sizePx = density.D(k1.h.b(recordSize)) * scale
        val bitmapSize = ec.c_2.b(if (sizePx < 1.0f) 1.0f else sizePx)
        composerImpl.a0(5004770)
        val baseSizeChanged = composerImpl.d(bitmapSize)
        var rememberedBase = composerImpl.O()
        val empty = androidx.compose.runtime.k_2.a
        if (baseSizeChanged || rememberedBase == empty) {
            val drawable = i7.a_2.l().getDrawable(R.drawable.vinyl_player_vinyl_record_colorful_base)
            val baseBitmap = v9_2.o(drawable!!, bitmapSize, bitmapSize, 4)
            rememberedBase = androidx.compose.ui.graphics.h(baseBitmap)
            composerImpl.k0(rememberedBase)
        }
        val baseImage = rememberedBase as androidx.compose.ui.graphics.h
        composerImpl.p(false)
        composerImpl.a0(5004770)
        val noiseSizeChanged = composerImpl.d(bitmapSize)
        var rememberedNoise = composerImpl.O()
        if (noiseSizeChanged || rememberedNoise == empty) {
            val drawable = i7.a_2.l().getDrawable(R.drawable.vinyl_player_vinyl_record_colorful_noise)
            // The noise drawable is converted with 0, 0 and 7 instead of bitmapSize, so its size
            // does not follow the record. The cache is still keyed on bitmapSize, so a size change
            // rebuilds the same shader.
            val noiseBitmap = v9_2.o(drawable!!, 0, 0, 7)
            val noiseImage = androidx.compose.ui.graphics.h(noiseBitmap)
            // The noise texture is tiled over the record
            val shader = BitmapShader(
                androidx.compose.ui.graphics.e0_2.k(noiseImage),
                androidx.compose.ui.graphics.e0_2.A(1),
                androidx.compose.ui.graphics.e0_2.A(1),
            )
            rememberedNoise = androidx.compose.ui.graphics.u_2(shader)
            composerImpl.k0(rememberedNoise)
        }
        val noiseBrush = rememberedNoise as androidx.compose.ui.graphics.u0_2
        composerImpl.p(false)
        val shadowed = ComposeUtils.dropShadow(
            androidx.compose.foundation.layout.d_2.l(androidx.compose.ui.m_2.a, k1.h.c(scale, recordSize)),
            androidx.compose.ui.graphics.x_2.c(0.2f, androidx.compose.ui.graphics.x_2.c),
            k1.h.b(recordSize) * scale * 0.5f,
            (if (DeviceInfoUtils.isLargeScreen(deviceInfo)) 12f else 8f) * scale,
            (if (DeviceInfoUtils.isLargeScreen(deviceInfo)) 12f else 8f) * scale,
            8,
        )
        composerImpl.a0(-1224400529)
        // The drawer is rebuilt when rotation, recordColor or highlightRotation hold their changed
        // slot values, or when h or f report a new base image, brush or density.
        val drawChanged = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4) or composerImpl.h(baseImage) or
            ((dirty and 0x1c00) == 2048) or composerImpl.f(noiseBrush) or composerImpl.f(density)
        var rememberedDrawer = composerImpl.O()
        if (drawChanged || rememberedDrawer == empty) {
            val drawer = NoiseRecordDrawer(recordColor, rotation, baseImage, density, highlightRotation, noiseBrush)
            composerImpl.k0(drawer)
            rememberedDrawer = drawer
        }
        val onDraw = rememberedDrawer as NoiseRecordDrawer
        composerImpl.p(false)
        androidx.compose.foundation.h.a(shadowed, onDraw, composerImpl, 0)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = NoiseOverlayRecompose(recordColor, rotation, hazeState, highlightRotation, modifier, changed)
    }
}

/**
 * Small record preview that draws RecordPreviewContent inside a box centered with c_2.e. The
 * defaults bitmask decides whether customVinyl and highlightColor keep their passed values or take
 * fallbacks: null for customVinyl, and baseColor for the highlight.
 */
fun VinylRecordPreview(
    modifier: androidx.compose.ui.p_2,
    baseColor: Long,
    patternColor: Long,
    highlightColor: Long,
    customVinyl: CustomVinyl?,
    style: VinylRecordStyle,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.q_2
    composerImpl.c0(-1245034699)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.e(baseColor)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.e(patternColor)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // Slot 3, highlightColor, is set to 0x400 without asking the composer, so it always reads
        // as unchanged in the skip check.
        dirty = dirty or 0x400
    }
    val customVinylDefault = defaults and 0x10
    var vinyl: CustomVinyl?
    if (customVinylDefault != 0) {
        dirty = dirty or 0x6000
        vinyl = customVinyl
    } else if ((changed and 0x6000) == 0) {
        vinyl = customVinyl
        dirty = dirty or (if (composerImpl.f(customVinyl)) 16384 else 8192)
    } else {
        vinyl = customVinyl
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.d(style.ordinal)) 131072 else 65536)
    }
    var highlight = highlightColor
    // 74898 is 0x12492: the low bits of slots 0 to 5 with bit 0 clear, so every argument including
    // style must be unchanged to skip.
    if ((0x12493 and dirty) == 74898 && composerImpl.D()) {
        composerImpl.U()
    } else {
        composerImpl.W()
        val resolvedDirty: Int
        // When bit 0 of changed is set and A() is false, U() runs and the passed values are kept.
        // Otherwise a set 0x10 bit replaces vinyl with null, and highlight becomes baseColor.
        // Either way resolvedDirty clears 0x1c00, the highlightColor slot, whose value may have
        // been replaced.
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.U()
            resolvedDirty = dirty and 0x1c00.inv()
        } else {
            resolvedDirty = dirty and 0x1c00.inv()
            if (customVinylDefault != 0) {
                vinyl = null
            }
            highlight = baseColor
        }
        composerImpl.q()
        // (resolvedDirty and 0xe) forwards modifier's slot to r.c_2.a. RecordPreviewContent
        // captures the resolved vinyl and highlight rather than the raw arguments.
        r.c_2.a(
            modifier, androidx.compose.ui.c_2.e,
            j0.f.d(-39140341, RecordPreviewContent(vinyl, style, baseColor, patternColor, highlight), composerImpl),
            composerImpl, (resolvedDirty and 0xe) or 0xc30, 4,
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // The recompose object receives the resolved highlight and vinyl together with the
        // original changed and defaults.
        scope.d = RecordPreviewRecompose(modifier, baseColor, patternColor, highlight, vinyl, style, changed, defaults)
    }
}

/**
 * WHITE passes 0.05 and x_2.c to x_2.c. ORANGE, BLACK, BLUR and PURE_BLACK all pass 0.1 and x_2.d,
 * so only WHITE differs.
 */
fun iconButtonBorderColor(theme: VinylPlayerTheme): Long {
    return when (theme) {
        VinylPlayerTheme.WHITE -> androidx.compose.ui.graphics.x_2.c(0.05f, androidx.compose.ui.graphics.x_2.c)
        VinylPlayerTheme.ORANGE -> androidx.compose.ui.graphics.x_2.c(0.1f, androidx.compose.ui.graphics.x_2.d)
        VinylPlayerTheme.BLACK, VinylPlayerTheme.BLUR, VinylPlayerTheme.PURE_BLACK ->
            androidx.compose.ui.graphics.x_2.c(0.1f, androidx.compose.ui.graphics.x_2.d)
    }
}

/**
 * WHITE uses 0.8 with x_2.d. ORANGE and BLACK use 0.6 with x_2.c, and BLUR and PURE_BLACK use 0.3
 * with x_2.c. ThemeIconButton draws its background with this value.
 */
fun iconButtonBackgroundColor(theme: VinylPlayerTheme): Long {
    return when (theme) {
        VinylPlayerTheme.WHITE -> androidx.compose.ui.graphics.x_2.c(0.8f, androidx.compose.ui.graphics.x_2.d)
        VinylPlayerTheme.ORANGE -> androidx.compose.ui.graphics.x_2.c(0.6f, androidx.compose.ui.graphics.x_2.c)
        VinylPlayerTheme.BLACK -> androidx.compose.ui.graphics.x_2.c(0.6f, androidx.compose.ui.graphics.x_2.c)
        VinylPlayerTheme.BLUR, VinylPlayerTheme.PURE_BLACK ->
            androidx.compose.ui.graphics.x_2.c(0.3f, androidx.compose.ui.graphics.x_2.c)
    }
}

/**
 * Only ORANGE in light mode gets a separate value. ORANGE in dark mode and every other theme
 * return the same e0_2.c(855638016) color. VinylBaseDisc uses this when selected is true.
 */
fun VinylPlayerTheme.selectedShadowColor(darkMode: Boolean): Long {
    return when (this) {
        VinylPlayerTheme.ORANGE -> {
            if (darkMode) {
                androidx.compose.ui.graphics.e0_2.c(855638016)
            } else {
                androidx.compose.ui.graphics.e0_2.c(1720467968)
            }
        }
        else -> androidx.compose.ui.graphics.e0_2.c(855638016)
    }
}

/**
 * Reads the theme string from the object returned by d_2.x("player"). A null read is replaced by
 * BLUR's bizName, and the themes are then scanned in declaration order for the first one with an
 * equal bizName. If none matches, WHITE is returned. For example, a stored value equal to ORANGE's
 * bizName returns ORANGE.
 */
fun loadSavedTheme(): VinylPlayerTheme {
    var savedName = org.slf4j.helpers.d_2.x("player").getString("theme", "")
    if (savedName == null) {
        savedName = VinylPlayerTheme.BLUR.bizName
    }
    val themes = VinylPlayerTheme.values()
    var match: VinylPlayerTheme? = null
    for (candidate in themes) {
        if (candidate.bizName == savedName) {
            match = candidate
            break
        }
    }
    if (match == null) {
        return VinylPlayerTheme.WHITE
    }
    return match
}

/** Alpha and blend mode for the marble layer, chosen from the record color's luminance. */
fun blendParamsFor(color: Long): Pair<Float, androidx.compose.ui.graphics.p_2> {
    // Worked cases: a luminance of 0.45 gives blend mode 19 and alpha 0.6, and 0.15 gives 20 and
    // 0.4. The alpha checks run from high to low and the first threshold at or below the luminance
    // wins, so reordering them would change the result.
    val luminance = androidx.compose.ui.graphics.e0_2.t(color)
    val blendMode = if (luminance >= 0.2) 19 else 20
    val alpha = when {
        luminance >= 0.8f -> 1.0f
        luminance >= 0.6f -> 0.8f
        luminance >= 0.5f -> 0.7f
        luminance >= 0.4f -> 0.6f
        luminance >= 0.2f -> 0.5f
        luminance >= 0.1f -> 0.4f
        luminance >= 0.05f -> 0.3f
        else -> 0.2f
    }
    return Pair(alpha, androidx.compose.ui.graphics.p_2(blendMode))
}

/**
 * WHITE and ORANGE each have their own color, and every other theme shares the color in the else
 * branch.
 */
fun VinylPlayerTheme.themeSurfaceColor(): Long {
    return when (this) {
        VinylPlayerTheme.WHITE -> androidx.compose.ui.graphics.e0_2.e(4292527527L)
        VinylPlayerTheme.ORANGE -> androidx.compose.ui.graphics.e0_2.e(4294897882L)
        else -> androidx.compose.ui.graphics.e0_2.e(4280163613L)
    }
}

/**
 * Same split as themeSurfaceColor: separate colors for WHITE and ORANGE, and one shared color for
 * the rest.
 */
fun VinylPlayerTheme.themeAccentColor(): Long {
    return when (this) {
        VinylPlayerTheme.WHITE -> androidx.compose.ui.graphics.e0_2.e(4294438626L)
        VinylPlayerTheme.ORANGE -> androidx.compose.ui.graphics.e0_2.e(4294945057L)
        else -> androidx.compose.ui.graphics.e0_2.e(4285822068L)
    }
}

/**
 * Same split again: WHITE and ORANGE have their own secondary color, and the others share one.
 */
fun VinylPlayerTheme.themeSecondaryColor(): Long {
    return when (this) {
        VinylPlayerTheme.WHITE -> androidx.compose.ui.graphics.e0_2.e(4293252800L)
        VinylPlayerTheme.ORANGE -> androidx.compose.ui.graphics.e0_2.e(4294885729L)
        else -> androidx.compose.ui.graphics.e0_2.e(4282794044L)
    }
}

/**
 * Writes id under custom_vinyl_id through the editor of PlayerState.preferences and commits it
 * with apply(). The same editor is used for both calls.
 */
fun saveCustomVinylId(id: String?) {
    val editor = PlayerState.preferences.edit()
    editor.putString("custom_vinyl_id", id)
    editor.apply()
}

/**
 * Only ORANGE in light mode differs. It uses e0_2.e with a Long, while every other case returns
 * e0_2.c(1711276032). VinylBaseDisc uses this when selected is false.
 */
fun VinylPlayerTheme.shadowColor(darkMode: Boolean): Long {
    return when (this) {
        VinylPlayerTheme.ORANGE -> {
            if (darkMode) {
                androidx.compose.ui.graphics.e0_2.c(1711276032)
            } else {
                androidx.compose.ui.graphics.e0_2.e(3431744000L)
            }
        }
        else -> androidx.compose.ui.graphics.e0_2.c(1711276032)
    }
}
