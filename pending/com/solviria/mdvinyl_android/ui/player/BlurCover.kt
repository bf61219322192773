/*
 * Blurs the current cover art into a shared Compose state that a caller holds, and does so only
 * while the theme is BLUR.
 */
package com.solviria.mdvinyl_android.ui.player

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import com.solviria.mdvinyl_android.ui.MusicPlayState

import app.AppContextHolder
import blur.BitmapBlur
import blur.BlurOptions

// Blurs the current cover art for the BLUR theme; a failed or missing blur
// leaves the cached bitmap unchanged.
internal suspend fun blurCover(
    theme: VinylPlayerTheme,
    musicPlayState: MusicPlayState,
    cachedBlurBitmap: MutableState<Bitmap?>,
) {
    if (theme != VinylPlayerTheme.BLUR) return
    // runCatching also catches exceptions from reading the cover state, not just from
    // BitmapBlur.blur, so any of them ends in the early return.
    val blurred = runCatching {
        val src = musicPlayState.coverArtState.value.bitmap
        if (src != null) {
            BitmapBlur.blur(
                AppContextHolder.context(),
                src,
                BlurOptions().apply {
                    // The output keeps the source size: a 512x512 cover gives width 512 and height
                    // 512, always with radius 8.
                    width = src.width
                    height = src.height
                    radius = 8
                },
            )
        } else {
            null
        }
    }.getOrNull() ?: return
    cachedBlurBitmap.value = blurred
}
