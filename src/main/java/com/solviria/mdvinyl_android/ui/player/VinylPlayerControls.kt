package com.solviria.mdvinyl_android.ui.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solviria.mdvinyl_android.ui.MusicPlayState

/**
 * The play, previous and next buttons at the bottom of the player (the idiomatic form of the lowered
 * ControlsAnimatedVisibility and PlayerControlsContent): shown in portrait while the controls are not hidden,
 * fading in and out in 200 ms. Large screens push the row to the end with a weighted gap before play.
 */
@Composable
fun BoxScope.VinylPlayerControls(
    isLandscape: Boolean,
    hideControls: Boolean,
    maxWidth: Dp,
    maxHeight: Dp,
    horizontalPadding: Dp,
    bottomMargin: Dp,
    isTablet: Boolean,
    musicPlayState: MusicPlayState,
    theme: VinylPlayerTheme,
    scale: Float,
) {
    AnimatedVisibility(
        visible = !isLandscape && !hideControls,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = fadeIn(tween(durationMillis = 200)),
        exit = fadeOut(tween(durationMillis = 200)),
    ) {
        val buttonModifier = Modifier.size(VinylButtonSize * scale)
        Row(Modifier.fillMaxWidth().padding(start = horizontalPadding, end = horizontalPadding, bottom = bottomMargin)) {
            if (isTablet) Spacer(Modifier.weight(1f))
            // Only play gets the live playing flag, which keeps it pressed in while playing.
            VinylPlayerButton(theme, VinylPlayerButtonType.PLAY, scale, buttonModifier, musicPlayState.playingState.value,
                remember(musicPlayState) { MusicControlAction(musicPlayState, 1) }::invoke)
            if (isTablet) Spacer(Modifier.width(16.dp)) else Spacer(Modifier.weight(1f).padding(start = 16.dp))
            VinylPlayerButton(theme, VinylPlayerButtonType.PREVIOUS, scale, buttonModifier,
                onClick = remember(musicPlayState) { MusicControlAction(musicPlayState, 2) }::invoke)
            Spacer(Modifier.width(16.dp))
            VinylPlayerButton(theme, VinylPlayerButtonType.NEXT, scale, buttonModifier,
                onClick = remember(musicPlayState) { MusicControlAction(musicPlayState, 3) }::invoke)
        }
    }
}
