package com.solviria.mdvinyl_android.ui.player

import com.solviria.mdvinyl_android.premium.PremiumManager

/**
 * Continue action of the discount overlay: dismisses the premium state of the player
 * and hides the overlay.
 */
class PremiumDismissAction(private val playerState: VinylPlayerState) : () -> Unit {
    override fun invoke() {
        // Clears this player's premium state first, then the shared overlay flag in
        // PremiumManager.
        playerState.showButtons()
        PremiumManager.INSTANCE.setDiscountVisible(false)
    }
}
