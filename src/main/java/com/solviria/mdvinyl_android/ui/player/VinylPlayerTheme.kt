package com.solviria.mdvinyl_android.ui.player

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.solviria.mdvinyl_android.domestic.R

/** The player's looks; bizName is what the "player" prefs and analytics store. */
enum class VinylPlayerTheme(
    val bizName: String,
    val backgroundColor: Color,
    val titleColor: Color,
    val artistColor: Color,
    val lightStatusBar: Boolean,
    val textureOpacity: Float,
    val lightColor: Color?,
    val landscapeArtworkInnerShadowOpacity: Float,
) {
    WHITE("white", Color(0xFFF2EFEA), Color(0xFF333333), Color(0x99333333), true, 0.5f, Color(0x33FFFFFF), 0.1f),
    ORANGE("orange", Color(0xFFFEA618), Color(0xFF222222), Color(0x99222222), true, 0.5f, Color(0x33FFE0A0), 0.1f),
    BLACK("black", Color(0xFF373737), Color(0xFFF2F2F2), Color(0x99F2F2F2), false, 0.3f, null, 0.3f),
    BLUR("blur", Color(0xFF202020), Color(0xFFFFFFFF), Color(0xB3FFFFFF), false, 0f, null, 0.3f),
    PURE_BLACK("pure_black", Color(0xFF0A0A0A), Color(0xFFF2F2F2), Color(0x80F2F2F2), false, 0f, null, 0.5f),
}

/** Record looks (pref "vinyl_record_style" holds the name). */
enum class VinylRecordStyle { CLASSIC, MARBLE, SPLASH, SPLATTER, TRANSPARENT, RANDOM }

/** The three splash patterns a track gets from its media id. */
enum class VinylRecordSplashStyle { STYLE1, STYLE2, STYLE3 }

/** The transport buttons under the record, with their small and large icons. */
enum class VinylPlayerButtonType(val iconRes: Int, val iconResLarge: Int) {
    PREVIOUS(R.drawable.vinyl_player_button_prev_small, R.drawable.vinyl_player_button_prev_large),
    PLAY(R.drawable.vinyl_player_button_play_small, R.drawable.vinyl_player_button_play_large),
    NEXT(R.drawable.vinyl_player_button_next_small, R.drawable.vinyl_player_button_next_large),
}

// Base sizes of the player parts at scale 1 (VinylPlayerDimens: record edge 306 for the glow, button 64 x 49).
val VinylRecordSize = DpSize(306.dp, 306.dp)
val VinylCoverSize = DpSize(306.dp, 306.dp)
val VinylButtonSize = DpSize(64.dp, 49.dp)
val VinylArmSize = DpSize(106.dp, 306.dp)
val VinylArmPivotOffset = DpOffset(53.dp, 44.dp)

/** The shadow under the record or cover while it is lifted (full cover) and while it lies flat. */
fun deepShadow(theme: VinylPlayerTheme, isLandscape: Boolean): Color =
    Color.Black.copy(alpha = if (theme == VinylPlayerTheme.WHITE || isLandscape) 0.35f else 0.5f)

fun softShadow(theme: VinylPlayerTheme, isLandscape: Boolean): Color =
    Color.Black.copy(alpha = if (theme == VinylPlayerTheme.WHITE || isLandscape) 0.15f else 0.25f)
