/*
 * Builds the player's control row. A local showPopup flag is created on the first pass and handed
 * to an effect lambda that sets it true. While it is true and isPremium is false, the row shows
 * the premium popup; its dismiss lambda sets the flag back to false. After the popup come a
 * weight-1 layout element and two themed icon buttons that open widgets and settings through
 * IntentUtils. The constructor fields state, context and isPremium are read again on every invoke,
 * and each click lambda is rebuilt only when the value it captures changes.
 */
package com.solviria.mdvinyl_android.ui.player

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.ui.premium.PremiumDialogs
import com.solviria.mdvinyl_android.util.IntentUtils

/**
 * Holds the inputs the row reads on each call: the player state for theme and upgrade action, the
 * context for the intents, and the observable premium flag that gates the popup.
 */
class PlayerControlsContent2(
    @JvmField val state: VinylPlayerState,
    @JvmField val context: Context,
    @JvmField val isPremium: androidx.compose.runtime.e1_2<Boolean>
) : cc.c_2 {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.l_2 as androidx.compose.runtime.q_2
        composer.a0(1849434622)
        // The flag is created only when the composer hands back the empty marker k_2.a; on later
        // passes the same object comes back, so the popup's visibility survives between calls.
        var showPopupValue = composer.O()
        val empty = androidx.compose.runtime.k_2.a
        if (showPopupValue === empty) {
            showPopupValue = androidx.compose.runtime.y_2.x(false)
            composer.k0(showPopupValue)
        }
        @Suppress("UNCHECKED_CAST")
        val showPopup = showPopupValue as androidx.compose.runtime.e1_2<Boolean>
        composer.p(false)

        composer.a0(5004770)
        var effectValue = composer.O()
        if (effectValue === empty) {
            // Sets showPopup to true rather than toggling it. Once premium is bought, the
            // isPremium check below keeps the popup hidden even though this flag stays true.
            val effect: suspend Any?.() -> Unit = { showPopup.value = true }
            effectValue = effect
            composer.k0(effectValue)
        }
        val effect = effectValue as Function2<*, *, *>
        composer.p(false)
        // The effect is passed with Unit as its key, a key that never changes between calls.
        androidx.compose.runtime.y_2.e(composer, Unit, effect)

        // Row with 10dp spacing, vertically centered
        val verticalAlignment = androidx.compose.ui.c_2.k
        val measurePolicy = r.g1_2.a(r.i.g(10f), verticalAlignment, composer, 54)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val rowModifier = androidx.compose.ui.a_2.c(composer, androidx.compose.ui.m_2.a)
        val constructor = androidx.compose.ui.node.f.b
        composer.d0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.n0()
        }
        androidx.compose.runtime.y_2.E(composer, measurePolicy, androidx.compose.ui.node.f.f)
        androidx.compose.runtime.y_2.E(composer, localMap, androidx.compose.ui.node.f.e)
        val setCompositeKeyHash = androidx.compose.ui.node.f.g
        // The hash is written when S is set or when the stored value differs from the current
        // compositeKeyHash; otherwise the write is skipped.
        if (composer.S || composer.O() != compositeKeyHash) {
            android.support.v4.media.session.a_2.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.y_2.E(composer, rowModifier, androidx.compose.ui.node.f.d)

        // Premium Popup Menu
        composer.a0(-935544426)
        // Both conditions must hold: a non-premium user sees the popup only after the effect has
        // set the flag, and dismissing it hides it until the flag is set again.
        if (showPopup.value && !isPremium.value) {
            // A null discount becomes 0 seconds, so the popup always receives an Int.
            val discountSeconds = PremiumManager.discountSecondsOrNull() ?: 0
            composer.a0(5004770)
            val stateChanged = composer.h(state)
            var upgradeValue = composer.O()
            // Rebuilt when h(state) reports a different state object, so onUpgrade never calls
            // toggleSettings on a stale state.
            if (stateChanged || upgradeValue === empty) {
                upgradeValue = { state.toggleSettings() }
                composer.k0(upgradeValue)
            }
            val onUpgrade = upgradeValue as Function0<*>
            var dismissValue = com.google.android.gms.internal.measurement.w1.e(composer, false, 5004770)
            if (dismissValue === empty) {
                // Dismissing only clears the local flag; nothing here changes premium status.
                dismissValue = { showPopup.value = false }
                composer.k0(dismissValue)
            }
            val onDismiss = dismissValue as Function0<*>
            composer.p(false)
            PremiumDialogs.PremiumPopupScene(discountSeconds, onUpgrade, onDismiss, null, composer, 384)
        }
        composer.p(false)

        // Widgets and settings buttons
        if (!(1.0f > 0.0)) {
            s.a_2.a("invalid weight; must be greater than zero")
        }
        // A weight of 1 with fill set to true is placed before the two buttons, so this element
        // takes the row's leftover width.
        r.c_2.d(composer, LayoutWeightElement(1.0f, true))
        val widgetsIcon = r5.a_2.t(R.drawable.vinyl_player_control_widgets, 6, composer)
        val widgetsTheme = state.theme
        composer.a0(5004770)
        val contextChanged = composer.h(context)
        var widgetsClickValue = composer.O()
        // The widgets action captures context, so it is recreated when h(context) is true as well
        // as on the first pass.
        if (contextChanged || widgetsClickValue === empty) {
            widgetsClickValue = { IntentUtils.openWidgets(context) }
            composer.k0(widgetsClickValue)
        }
        val onWidgetsClick = widgetsClickValue as Function0<*>
        composer.p(false)
        VinylPlayerControls.ThemeIconButton(widgetsIcon, widgetsTheme, false, onWidgetsClick, composer, 0)

        val settingsIcon = r5.a_2.t(R.drawable.vinyl_player_control_settings, 6, composer)
        val settingsTheme = state.theme
        composer.a0(5004770)
        val contextChangedAgain = composer.h(context)
        var settingsClickValue = composer.O()
        if (contextChangedAgain || settingsClickValue === empty) {
            // Same pattern as the widgets button, but it opens the settings screen for the current
            // context.
            settingsClickValue = { IntentUtils.openSettings(context) }
            composer.k0(settingsClickValue)
        }
        val onSettingsClick = settingsClickValue as Function0<*>
        composer.p(false)
        VinylPlayerControls.ThemeIconButton(settingsIcon, settingsTheme, false, onSettingsClick, composer, 0)
        composer.p(true)
        return Unit
    }
}
