package com.solviria.mdvinyl_android.ui.player

import com.solviria.mdvinyl_android.premium.PremiumManager

/**
 * Continue action of the discount overlay: dismisses the premium state of the player
 * and hides the overlay.
 */
class PremiumDismissAction(private val playerState: VinylPlayerState) : () -> Unit {
    override fun invoke() {
        // Puts the player's controls back first (the discount banner hid them), then clears the
        // shared overlay flag in PremiumManager.
        playerState.updateControlsVisible(true)
        PremiumManager.INSTANCE.setDiscountVisible(false)
    }
}
