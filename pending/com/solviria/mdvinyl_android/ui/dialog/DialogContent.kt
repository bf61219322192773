/*
 * Draws one of four dialog bodies, picked by the variant number. Each body is a full-width column
 * shaped by CornerShapes.rounded or its own top padding, and holds text plus an action that leads
 * to onClick. Variant 0 shows the open_any_player_hint text with an ok button. Variant 1 shows a
 * trial promotion with a close icon, a logo, a title, body text and a try-now box. Variant 2 shows
 * the watch_ad_get_trial text with a confirm button, and every other value shows a permission text
 * with an allow-access button. The instance is itself the composable body: invoke takes the
 * composer and change flags and emits layout nodes directly, so the paired calls on composer must
 * stay in order. Only variant 1 reads the window size and the Context, scaling its gaps, logo and
 * text between a large and a normal layout.
 */
package com.solviria.mdvinyl_android.ui.dialog

import align.TextAlignment
import android.content.Context
import androidx.compose.foundation.h
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.j_2
import androidx.compose.material3.m1_2
import androidx.compose.material3.n1_2
import androidx.compose.material3.p1_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.e0_2
import androidx.compose.ui.m_2
import androidx.compose.ui.node.f
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.w1
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.PlaybackChecksKt
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import kotlin.Unit
import kotlin.jvm.functions.Function2
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.Spacers
import painters.IntentUtils
import shape.CornerShapes
import strings.ToastUtils
import text.StyleSpec
import theme.AppColors
import theme.Palette
import theme.ThemeLocals
import units.TextUnits
import app.common.AppHelpers

/**
 * variant picks the branch in invoke, and any value other than 0, 1 and 2, negatives included,
 * reaches the permission branch. onClick is the one action that every branch wires to its button
 * or close icon. Branches 0 and 1 and the last one wrap it in a remembered value, while branch 2
 * hands it over as is.
 */
class DialogContent(@JvmField val variant: Int, @JvmField val onClick: () -> Unit) :
    Function2<l_2, Int, Unit> {
    /**
     * Every branch runs its body only when the low two bits of changed are not 2 or D() returns
     * false; otherwise it calls U() and emits nothing new. Example: changed = 6 has low bits 6 and
     * 3 = 2, so the body runs only if D() is false, while changed = 0 or 1 always runs it.
     */
    override fun invoke(composer: l_2, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 3) != 2 || !(composer as q_2).D()) {
                    val composer = composer as q_2
                    // The a0(1849434622) call and the p(false) below bracket a remembered value. A
                    // new NoPlayerDialogKt$NoPlayerDialog$1$1$1 is built only when O() returns the
                    // k_2.a marker and is then stored with k0, so later passes reuse the stored
                    // instance.
                    composer.a0(1849434622)
                    var rememberedValue = composer.O()
                    if (rememberedValue == k_2.a) {
                        rememberedValue = `NoPlayerDialogKt$NoPlayerDialog$1$1$1`(null)
                        composer.k0(rememberedValue)
                    }
                    composer.p(false)
                    // The key handed to y_2.e is Unit, a constant, so the key never differs
                    // between passes and only the remembered block above is passed along with it.
                    y_2.e(composer, Unit, rememberedValue as Function2<Any?, Any?, Any?>)
                    val modifierCompanion = m_2.a
                    val modifier = androidx.compose.ui.draw.a_2.c(
                        d_2.e(
                            modifierCompanion, 1.0f
                        ), CornerShapes.rounded(28.0f)
                    )
                    // Padding is 28, 32, 28, 24 in that order on the shaped, full-width modifier.
                    // Branch 2 and the last branch repeat this whole chain with the same numbers,
                    // so editing one leaves those dialogs different from each other.
                    val padded = androidx.compose.foundation.layout.a_2.p(
                        h.f(
                            modifier,
                            (composer.j(androidx.compose.material3.l_2.a) as j_2).n,
                            e0_2.a
                        ),
                        28.0f,
                        32.0f,
                        28.0f,
                        24.0f
                    )
                    // Emit the column layout node
                    val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, c_2.n, composer, 48)
                    // The hash, the local map and the materialized modifier are all read before
                    // d0(). When S is true, k(f.b) runs; otherwise n0() runs. The values are then
                    // written through y_2.E with f.f, f.e and f.d.
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = androidx.compose.ui.a_2.c(composer, padded)
                    composer.d0()
                    if (composer.S) {
                        composer.k(f.b)
                    } else {
                        composer.n0()
                    }
                    y_2.E(composer, measurePolicy, f.f)
                    y_2.E(composer, localMap, f.e)
                    // z runs when S is true or when O() returns something other than hashCode, so
                    // an unchanged hash on a later pass skips this write. It sits between the
                    // local-map write and the modifier write, and every node sequence in this file
                    // keeps that order.
                    if (composer.S || composer.O() != hashCode) {
                        android.support.v4.media.session.a_2.z(hashCode, composer, hashCode, f.g)
                    }
                    y_2.E(composer, materialized, f.d)
                    // The hint gets only its string and a style. StyleSpec.derive starts from the
                    // style read through p1_2.a and puts in the theme textColor and t_2.h, with
                    // 16777210 and the trailing 0, 0, 65534 passed as given.
                    m1_2.b(
                        ToastUtils.string(composer, R.string.open_any_player_hint),
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        StyleSpec.derive(
                            (composer.j(p1_2.a) as n1_2).h,
                            (composer.j(ThemeLocals.colors) as AppColors).textColor,
                            0,
                            androidx.compose.ui.text.font.t_2.h,
                            null,
                            0,
                            0,
                            null,
                            null,
                            16777210
                        ),
                        composer,
                        0,
                        0,
                        65534
                    )
                    // A 24.0f spacer separates the text from the button. The button modifier then
                    // passes 1.0f to d_2.e and 56.0f to d_2.f, and the other two button branches
                    // use the same values.
                    Spacers.spacer(composer, d_2.f(modifierCompanion, 24.0f))
                    val buttonModifier = d_2.f(
                        d_2.e(modifierCompanion, 1.0f),
                        56.0f
                    )
                    val buttonText = ToastUtils.string(composer, R.string.ok)
                    composer.a0(5004770)
                    // A new q0_2 wrapper is built when clickChanged is true or O() gives k_2.a;
                    // otherwise the stored one from an earlier pass is reused, so a new onClick
                    // instance always replaces the old wrapper. Its first argument differs per
                    // branch: 3 here, 1 for the close icon and 2 in the permission branch.
                    val clickChanged = composer.f(this.onClick)
                    var rememberedValue2 = composer.O()
                    if (clickChanged || rememberedValue2 == k_2.a) {
                        rememberedValue2 = androidx.compose.material.q0_2(3, this.onClick)
                        composer.k0(rememberedValue2)
                    }
                    composer.p(false)
                    // The button gets the remembered wrapper rather than onClick itself, along
                    // with the ok string and 48 and 1016 passed as given.
                    AppHelpers.button(
                        (rememberedValue2 as () -> Unit),
                        buttonModifier,
                        buttonText,
                        0.0f,
                        null,
                        0.0f,
                        false,
                        null,
                        composer,
                        48,
                        1016
                    )
                    // This p(true) pairs with the single d0() of the column above.
                    composer.p(true)
                } else {
                    (composer as q_2).U()
                }
            }
            1 -> {
                if ((changed and 3) != 2 || !(composer as q_2).D()) {
                    val composer = composer as q_2
                    // The window size is read from PlaybackChecksKt.localWindowSize and reduced to
                    // one boolean, and every size choice in this branch depends on isLarge.
                    val windowSize = composer.j(PlaybackChecksKt.localWindowSize) as WindowSizeClassWrap
                    val isLarge = PlaybackChecksKt.isLarge(windowSize)
                    // context is used only for the try-now action below, where it is also one of
                    // the two inputs that decide whether that action is rebuilt.
                    val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
                    val modifierCompanion = m_2.a
                    val cardModifier = androidx.compose.ui.draw.a_2.c(
                        d_2.e(modifierCompanion, 1.0f), CornerShapes.rounded(28.0f)
                    )
                    // Unlike the other branches, the padding here goes through a_2.q with 0, 16,
                    // 0, 30 and 5, leaving zeros in the first and third slots. The title, the body
                    // and the try-now row each add their own 30.0f through a_2.o instead.
                    val padded = androidx.compose.foundation.layout.a_2.q(
                        h.f(
                            cardModifier,
                            (composer.j(androidx.compose.material3.l_2.a) as j_2).n,
                            e0_2.a
                        ),
                        0.0f,
                        16.0f,
                        0.0f,
                        30.0f,
                        5
                    )
                    // Emit the column layout node
                    val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, c_2.n, composer, 48)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = androidx.compose.ui.a_2.c(composer, padded)
                    composer.d0()
                    if (composer.S) {
                        composer.k(f.b)
                    } else {
                        composer.n0()
                    }
                    y_2.E(composer, measurePolicy, f.f)
                    y_2.E(composer, localMap, f.e)
                    if (composer.S || composer.O() != hashCode) {
                        android.support.v4.media.session.a_2.z(hashCode, composer, hashCode, f.g)
                    }
                    y_2.E(composer, materialized, f.d)
                    // Close icon aligned to the end
                    val closePainter = IntentUtils.painter(
                        R.drawable.ic_close_40,
                        6,
                        composer
                    )
                    // The close icon modifier chains HorizontalAlignElement(c_2.o), then a_2.q
                    // with 16.0f in its third slot, then CornerShapes.circle. The remembered close
                    // wrapper is later applied through h.k, and 32.0f goes through d_2.k.
                    val closeModifier = androidx.compose.ui.draw.a_2.c(
                        androidx.compose.foundation.layout.a_2.q(
                            HorizontalAlignElement(
                                c_2.o
                            ), 0.0f, 0.0f, 16.0f, 0.0f, 11
                        ), CornerShapes.circle
                    )
                    // This uses the same remember pattern as branch 0, with code 1. It is rebuilt
                    // only when clickChanged is true or O() returns k_2.a.
                    composer.a0(5004770)
                    val clickChanged = composer.f(this.onClick)
                    var rememberedValue = composer.O()
                    if (clickChanged || rememberedValue == k_2.a) {
                        rememberedValue = androidx.compose.material.q0_2(1, this.onClick)
                        composer.k0(rememberedValue)
                    }
                    composer.p(false)
                    h.b(
                        closePainter,
                        null,
                        d_2.k(h.k(closeModifier, null, rememberedValue as () -> Unit, 15), 32.0f),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                    // On a large window the gap above the logo is 40.0f and the logo gets 156.0f.
                    // Otherwise they are 24.0f and 132.0f.
                    Spacers.spacer(composer, d_2.f(modifierCompanion, if (isLarge) 40.0f else 24.0f))
                    // The logo painter comes from logo_apple_music, with null in the second slot
                    // and g_2.b in the fifth slot of h.b.
                    h.b(
                        IntentUtils.painter(
                            R.drawable.logo_apple_music,
                            6,
                            composer
                        ),
                        null,
                        d_2.k(modifierCompanion, if (isLarge) 156.0f else 132.0f),
                        null,
                        androidx.compose.ui.layout.g_2.b,
                        0.0f,
                        null,
                        composer,
                        24624,
                        104
                    )
                    // w1.h gets 48.0f on large windows and 32.0f otherwise, together with
                    // apple_music_trial_title. The body text below passes a fixed 16.0f in the
                    // same slot whatever the window size.
                    val title = w1.h(
                        modifierCompanion,
                        if (isLarge) 48.0f else 32.0f,
                        composer,
                        R.string.apple_music_trial_title,
                        composer
                    )
                    val titleColor = (composer.j(ThemeLocals.colors) as AppColors).textColor
                    // On a large window the title is 25sp with a 28sp line height. Otherwise it is
                    // 20sp with 24sp.
                    val titleSize = TextUnits.sp(if (isLarge) 25 else 20)
                    val titleLineHeight = if (isLarge) TextUnits.sp(28) else TextUnits.sp(24)
                    // The title and the body share TextAlignment(3), t_2.i, the 30.0f inset from
                    // a_2.o and the flags 196656, 0 and 129488, so changing one without the other
                    // makes them drift apart.
                    m1_2.b(
                        title,
                        androidx.compose.foundation.layout.a_2.o(modifierCompanion, 30.0f, 0.0f, 2),
                        titleColor,
                        titleSize,
                        null,
                        androidx.compose.ui.text.font.t_2.i,
                        null,
                        0,
                        null,
                        TextAlignment(3),
                        titleLineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196656,
                        0,
                        129488
                    )
                    // The body text is set larger than the title: 36sp over 40sp lines on a large
                    // window and 28sp over 32sp otherwise, against 25/28 and 20/24 for the title.
                    m1_2.b(
                        w1.h(
                            modifierCompanion,
                            16.0f,
                            composer,
                            R.string.apple_music_trial_content,
                            composer
                        ),
                        androidx.compose.foundation.layout.a_2.o(modifierCompanion, 30.0f, 0.0f, 2),
                        (composer.j(ThemeLocals.colors) as AppColors).textColor,
                        if (isLarge) TextUnits.sp(36) else TextUnits.sp(28),
                        null,
                        androidx.compose.ui.text.font.t_2.i,
                        null,
                        0,
                        null,
                        TextAlignment(3),
                        if (isLarge) TextUnits.sp(40) else TextUnits.sp(32),
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196656,
                        0,
                        129488
                    )
                    // The gap before try-now is 96.0f on a large window and 72.0f otherwise. The
                    // two size-dependent gaps therefore total 40 + 96 = 136 on a large window
                    // against 24 + 72 = 96 on a normal one.
                    Spacers.spacer(composer, d_2.f(modifierCompanion, if (isLarge) 96.0f else 72.0f))
                    // The try-now row passes 350.0f to d_2.q and then 1.0f to d_2.e, adds the
                    // 30.0f inset, and is shaped by CornerShapes.circle.
                    val tryModifier = androidx.compose.ui.draw.a_2.c(
                        androidx.compose.foundation.layout.a_2.o(
                            d_2.e(d_2.q(modifierCompanion, 350.0f), 1.0f),
                            30.0f,
                            0.0f,
                            2
                        ),
                        CornerShapes.circle
                    )
                    composer.a0(-1633490746)
                    // Kotlin's or does not short-circuit, so both h(context) and f(onClick) are
                    // called on every pass even when the first is already true. A change in
                    // either, or the k_2.a marker from O(), builds a new action from foundation.i
                    // with context, 18 and onClick.
                    val inputsChanged = composer.h(context) or composer.f(this.onClick)
                    var rememberedValue2 = composer.O()
                    if (inputsChanged || rememberedValue2 == k_2.a) {
                        rememberedValue2 = androidx.compose.foundation.i(
                            context,
                            18,
                            this.onClick
                        )
                        composer.k0(rememberedValue2)
                    }
                    composer.p(false)
                    // boxModifier applies the remembered action to tryModifier through h.k. It
                    // then adds h.f with the fixed color value 4294648635L and e0_2.a, and finally
                    // a_2.o with 12.0f.
                    val boxModifier = androidx.compose.foundation.layout.a_2.o(
                        h.f(
                            h.k(tryModifier, null, rememberedValue2 as () -> Unit, 15),
                            e0_2.e(
                                4294648635L
                            ),
                            e0_2.a
                        ),
                        0.0f,
                        12.0f,
                        1
                    )
                    // Emit the box layout node holding the button label
                    val boxPolicy = BoxPolicies.boxPolicy(c_2.a, false)
                    // The box node repeats the column's node sequence and is opened while the
                    // column is still open, so it nests inside it.
                    val boxHashCode = composer.T.hashCode()
                    val boxLocalMap = composer.l()
                    val boxMaterialized = androidx.compose.ui.a_2.c(composer, boxModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(f.b)
                    } else {
                        composer.n0()
                    }
                    y_2.E(composer, boxPolicy, f.f)
                    y_2.E(composer, boxLocalMap, f.e)
                    if (composer.S || composer.O() != boxHashCode) {
                        android.support.v4.media.session.a_2.z(boxHashCode, composer, boxHashCode, f.g)
                    }
                    y_2.E(composer, boxMaterialized, f.d)
                    // The label apple_music_try_now is placed with b_2.a.a(modifierCompanion,
                    // c_2.e) and drawn in Palette.buttonText at 19sp over 24sp lines.
                    m1_2.b(
                        ToastUtils.string(composer, R.string.apple_music_try_now),
                        androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, c_2.e),
                        Palette.buttonText,
                        TextUnits.sp(19),
                        null,
                        androidx.compose.ui.text.font.t_2.k,
                        null,
                        0,
                        null,
                        null,
                        TextUnits.sp(24),
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        200064,
                        6,
                        130000
                    )
                    // Each of these two p(true) calls pairs with one d0() above. The box closes
                    // first because it was opened last, then the column; the other branches have a
                    // single call.
                    composer.p(true)
                    composer.p(true)
                } else {
                    (composer as q_2).U()
                }
            }
            2 -> {
                // This branch has no remember step for its action. onClick goes straight to
                // AppHelpers.button, so there is no a0 and p(false) bracket here.
                if ((changed and 3) != 2 || !(composer as q_2).D()) {
                    val composer = composer as q_2
                    val modifierCompanion = m_2.a
                    val modifier = androidx.compose.ui.draw.a_2.c(
                        d_2.e(
                            modifierCompanion, 1.0f
                        ), CornerShapes.rounded(28.0f)
                    )
                    val padded = androidx.compose.foundation.layout.a_2.p(
                        h.f(
                            modifier,
                            (composer.j(androidx.compose.material3.l_2.a) as j_2).n,
                            e0_2.a
                        ),
                        28.0f,
                        32.0f,
                        28.0f,
                        24.0f
                    )
                    // Emit the column layout node
                    val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, c_2.n, composer, 48)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = androidx.compose.ui.a_2.c(composer, padded)
                    composer.d0()
                    if (composer.S) {
                        composer.k(f.b)
                    } else {
                        composer.n0()
                    }
                    y_2.E(composer, measurePolicy, f.f)
                    y_2.E(composer, localMap, f.e)
                    if (composer.S || composer.O() != hashCode) {
                        android.support.v4.media.session.a_2.z(hashCode, composer, hashCode, f.g)
                    }
                    y_2.E(composer, materialized, f.d)
                    // The text is watch_ad_get_trial, styled the same way as the hint in branch 0.
                    m1_2.b(
                        ToastUtils.string(composer, R.string.watch_ad_get_trial),
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        StyleSpec.derive(
                            (composer.j(p1_2.a) as n1_2).h,
                            (composer.j(ThemeLocals.colors) as AppColors).textColor,
                            0,
                            androidx.compose.ui.text.font.t_2.h,
                            null,
                            0,
                            0,
                            null,
                            null,
                            16777210
                        ),
                        composer,
                        0,
                        0,
                        65534
                    )
                    Spacers.spacer(composer, d_2.f(modifierCompanion, 24.0f))
                    // The confirm button takes the bare onClick together with
                    // free_trial_confirm_watch_ad, using the same 1.0f and 56.0f modifier values
                    // as the other button branches.
                    AppHelpers.button(
                        this.onClick,
                        d_2.f(
                            d_2.e(modifierCompanion, 1.0f),
                            56.0f
                        ),
                        ToastUtils.string(composer, R.string.free_trial_confirm_watch_ad),
                        0.0f,
                        null,
                        0.0f,
                        false,
                        null,
                        composer,
                        48,
                        1016
                    )
                    // This p(true) pairs with the one d0() of this column.
                    composer.p(true)
                } else {
                    (composer as q_2).U()
                }
            }
            else -> {
                // This branch is reached for every variant other than 0, 1 and 2.
                if ((changed and 3) != 2 || !(composer as q_2).D()) {
                    val composer = composer as q_2
                    val modifierCompanion = m_2.a
                    val modifier = androidx.compose.ui.draw.a_2.c(
                        d_2.e(
                            modifierCompanion, 1.0f
                        ), CornerShapes.rounded(28.0f)
                    )
                    val padded = androidx.compose.foundation.layout.a_2.p(
                        h.f(
                            modifier,
                            (composer.j(androidx.compose.material3.l_2.a) as j_2).n,
                            e0_2.a
                        ),
                        28.0f,
                        32.0f,
                        28.0f,
                        24.0f
                    )
                    // Emit the column layout node
                    val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, c_2.n, composer, 48)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = androidx.compose.ui.a_2.c(composer, padded)
                    composer.d0()
                    if (composer.S) {
                        composer.k(f.b)
                    } else {
                        composer.n0()
                    }
                    y_2.E(composer, measurePolicy, f.f)
                    y_2.E(composer, localMap, f.e)
                    if (composer.S || composer.O() != hashCode) {
                        android.support.v4.media.session.a_2.z(hashCode, composer, hashCode, f.g)
                    }
                    y_2.E(composer, materialized, f.d)
                    // Unlike the other branches, this text takes a format argument.
                    // guide_permission_desc_short is filled with one value, the app_name string,
                    // through ToastUtils.formatted.
                    m1_2.b(
                        ToastUtils.formatted(
                            R.string.guide_permission_desc_short,
                            arrayOf(ToastUtils.string(composer, R.string.app_name)),
                            composer
                        ),
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        StyleSpec.derive(
                            (composer.j(p1_2.a) as n1_2).h,
                            (composer.j(ThemeLocals.colors) as AppColors).textColor,
                            0,
                            androidx.compose.ui.text.font.t_2.h,
                            null,
                            0,
                            0,
                            null,
                            null,
                            16777210
                        ),
                        composer,
                        0,
                        0,
                        65534
                    )
                    Spacers.spacer(composer, d_2.f(modifierCompanion, 24.0f))
                    val buttonModifier = d_2.f(
                        d_2.e(modifierCompanion, 1.0f),
                        56.0f
                    )
                    // The label is guide_allow_access, and the button values match branch 0 apart
                    // from the string.
                    val buttonText = ToastUtils.string(composer, R.string.guide_allow_access)
                    composer.a0(5004770)
                    val clickChanged = composer.f(this.onClick)
                    var rememberedValue = composer.O()
                    if (clickChanged || rememberedValue == k_2.a) {
                        // This uses the same remember pattern as branch 0, with code 2 as the
                        // first argument.
                        rememberedValue = androidx.compose.material.q0_2(2, this.onClick)
                        composer.k0(rememberedValue)
                    }
                    composer.p(false)
                    AppHelpers.button(
                        (rememberedValue as () -> Unit),
                        buttonModifier,
                        buttonText,
                        0.0f,
                        null,
                        0.0f,
                        false,
                        null,
                        composer,
                        48,
                        1016
                    )
                    // This p(true) pairs with the one d0() of this column.
                    composer.p(true)
                } else {
                    (composer as q_2).U()
                }
            }
        }
    }
}
