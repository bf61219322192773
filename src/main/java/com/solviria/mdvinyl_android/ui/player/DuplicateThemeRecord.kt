/*
 * Turns one of the built-in themed record styles into a new custom vinyl colored from the current
 * album. It then duplicates that vinyl through the design tool state and makes the copy the
 * current record. Transparent, marble and splash each build a CustomVinyl with a fresh random UUID
 * and version 1. Each uses the album primary color as background and label background, and the
 * album text color as label foreground. They differ in background opacity and pattern fields. Any
 * other style yields null, and the function returns before touching any state.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableState
import com.solviria.mdvinyl_android.data.CustomVinyl
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.PlayStateViewModel
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState
import com.solviria.mdvinyl_android.util.colorToHex
import kotlin.math.roundToInt
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import toast.ToastUtils

/**
 * Uuid.random and toHexDashString are experimental in the Kotlin standard library, which requires
 * this opt-in.
 */
@OptIn(ExperimentalUuidApi::class)
internal suspend fun duplicateThemeRecord(
    style: VinylRecordStyle,
    albumPrimaryColor: Long,
    albumTextColor: Long,
    playerState: VinylPlayerState,
    musicPlayState: PlayStateViewModel,
    albumSecondaryTextColor: Long,
    customVinylDesignState: CustomVinylDesignToolState,
    showPopup: MutableState<Boolean>
) {
    // Each color arrives as a Long and is reinterpreted bit for bit with toULong before hex
    // conversion, and every hex string keeps alpha and a leading hash.
    val originalVinyl = when (style) {
        VinylRecordStyle.TRANSPARENT -> {
            // Transparent carries no pattern: material opacity 0, both splatter colors and the
            // marble opacity null, and background opacity 85.
            CustomVinyl(
                id = Uuid.random().toHexDashString(),
                version = 1,
                style = CustomVinylRecordStyle.TRANSPARENT.value,
                backgroundOpacity = 85,
                backgroundColor = colorToHex(
                    color = (albumPrimaryColor).toULong(),
                    includeAlpha = true,
                    includeHash = true
                ),
                materialOpacity = 0,
                splatterPattern1Color = null,
                splatterPattern2Color = null,
                marblePatternOpacity = null,
                labelContent = VinylLabelStyle.AUTO.value,
                labelBackgroundColor = colorToHex(
                    color = (albumPrimaryColor).toULong(),
                    includeAlpha = true,
                    includeHash = true
                ),
                labelForegroundColor = colorToHex(
                    color = (albumTextColor).toULong(),
                    includeAlpha = true,
                    includeHash = true
                ),
                createdAt = System.currentTimeMillis()
            )
        }
        VinylRecordStyle.MARBLE -> {
            // contrastPair.first is scaled as a 0..1 fraction, so 0.423 becomes 42 after rounding,
            // and out-of-range values are clamped, with 1.2 giving 100.
            val contrastPair = computeContrastPair((albumPrimaryColor).toULong())
            CustomVinyl(
                id = Uuid.random().toHexDashString(),
                version = 1,
                style = CustomVinylRecordStyle.MARBLE.value,
                backgroundOpacity = 80,
                backgroundColor = colorToHex(
                    color = (albumPrimaryColor).toULong(),
                    includeAlpha = true,
                    includeHash = true
                ),
                materialOpacity = 0,
                splatterPattern1Color = null,
                splatterPattern2Color = null,
                marblePatternOpacity = (contrastPair.first * 100).roundToInt().coerceIn(0, 100),
                labelContent = VinylLabelStyle.AUTO.value,
                labelBackgroundColor = colorToHex(
                    color = (albumPrimaryColor).toULong(),
                    includeAlpha = true,
                    includeHash = true
                ),
                labelForegroundColor = colorToHex(
                    color = (albumTextColor).toULong(),
                    includeAlpha = true,
                    includeHash = true
                ),
                createdAt = System.currentTimeMillis()
            )
        }
        // Splash maps to the SPLATTER custom style with background opacity 65 and two pattern
        // colors.
        VinylRecordStyle.SPLASH -> {
            // The view model's splash variant picks the pattern colors only while the player
            // already shows the splash style; STYLE3, for example, pairs text with secondary text.
            // Otherwise the pair falls back to the STYLE1 order, text then primary.
            val (splashColor1, splashColor2) = if (playerState.recordStyle == VinylRecordStyle.SPLASH) {
                when (musicPlayState.vinylStyle) {
                    VinylRecordSplashStyle.STYLE1 -> albumTextColor to albumPrimaryColor
                    VinylRecordSplashStyle.STYLE2 -> albumPrimaryColor to albumTextColor
                    VinylRecordSplashStyle.STYLE3 -> albumTextColor to albumSecondaryTextColor
                }
            } else {
                albumTextColor to albumPrimaryColor
            }

            CustomVinyl(
                id = Uuid.random().toHexDashString(),
                version = 1,
                style = CustomVinylRecordStyle.SPLATTER.value,
                backgroundOpacity = 65,
                backgroundColor = colorToHex(
                    color = (albumPrimaryColor).toULong(),
                    includeAlpha = true,
                    includeHash = true
                ),
                materialOpacity = 0,
                splatterPattern1Color = colorToHex(
                    color = (splashColor1).toULong(),
                    includeAlpha = true,
                    includeHash = true
                ),
                splatterPattern2Color = colorToHex(
                    color = (splashColor2).toULong(),
                    includeAlpha = true,
                    includeHash = true
                ),
                marblePatternOpacity = null,
                labelContent = VinylLabelStyle.AUTO.value,
                labelBackgroundColor = colorToHex(
                    color = (albumPrimaryColor).toULong(),
                    includeAlpha = true,
                    includeHash = true
                ),
                labelForegroundColor = colorToHex(
                    color = (albumTextColor).toULong(),
                    includeAlpha = true,
                    includeHash = true
                ),
                createdAt = System.currentTimeMillis()
            )
        }
        else -> null
    } ?: return

    // originalVinyl is only the template given to makeDuplicate; the returned duplicate becomes
    // current and has its id saved.
    val duplicate = customVinylDesignState.makeDuplicate(originalVinyl)
    playerState.setCurrentRecord(duplicate)
    saveCustomVinylId(duplicate.id)
    ToastUtils.showToast(R.string.custom_vinyl_duplicate_success)
    // Closing the popup comes last, so after the early return for an unsupported style the popup
    // stays open.
    showPopup.value = false
}
