package com.solviria.mdvinyl_android.ui.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.ui.premium.PremiumLimitedDiscountOverlay

/**
 * AnimatedVisibility content block: renders the overlay when a discount value is available.
 * Continue is handled by PremiumDismissAction.
 */
@Composable
fun AnimatedVisibilityScope.PremiumOverlayContent(playerState: VinylPlayerState) {
    val freeSongLimit = PremiumManager.limitedDiscount()
    // A null discount renders nothing inside the visibility block. A new PremiumDismissAction is
    // built on each recomposition.
    if (freeSongLimit != null) {
        PremiumLimitedDiscountOverlay(
            freeSongLimit = freeSongLimit,
            onContinue    = PremiumDismissAction(playerState),
        )
    }
}
