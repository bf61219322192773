/*
 * Three-argument content lambda whose kind picks the body: kind 0 draws a small chevron icon, and
 * any other kind shows the limited-time discount overlay. Both bodies read the Composer from the
 * second argument and never use the first.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.ui.premium.PremiumDialogs

/**
 * AnimatedVisibility content: index 0 draws the chevron icon tinted for the
 * player theme, otherwise the limited-time discount overlay is shown.
 */
class PremiumChevronContent(
    private val player: VinylPlayerState,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val c = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The tint is black on the WHITE theme and white on every other theme, both at 60%
                // opacity.
                Icon(
                    painterResource(R.drawable.ic_chevron_down, c, 6),
                    null,
                    androidx.compose.foundation.layout.d_2.k(Modifier, 16.dp),
                    (if (player.theme == VinylPlayerTheme.WHITE)
                        Color.Black else Color.White).copy(alpha = 0.6f),
                    c, 432, 0)
                return Unit
            }
            else -> {
                val c = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Nothing is composed when discountDurationText returns null, so the overlay
                // appears only while a discount duration is available.
                PremiumManager.instance.discountDurationText()?.let { durationText ->
                    c.startReplaceGroup(5004770)
                    // The callback is remembered inside its own replace group. It is rebuilt only
                    // when player has changed or nothing is stored yet, so recompositions keep
                    // passing the same PlayerControlAction instance.
                    val invalid = c.changed(player)
                    var rememberedCallback = c.rememberedValue()
                    if (invalid || rememberedCallback === Composer.Empty) {
                        rememberedCallback = PlayerControlAction(player, 4)
                        c.updateRememberedValue(rememberedCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val callback = rememberedCallback as () -> Unit
                    c.endReplaceGroup()
                    // The duration is passed as an int, and the overlay is composed after the
                    // replace group has ended.
                    PremiumDialogs.PremiumLimitedDiscountOverlay(
                        durationText.toInt(),
                        callback,
                        c,
                        0,
                    )
                }
                return Unit
            }
        }
    }
}
