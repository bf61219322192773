/*
 * Captures the cover bitmap, theme, primary colour, full-cover switch, modifier and flag integers,
 * and passes them back to VinylCoverArtwork in the same order when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solviria.mdvinyl_android.ui.player

import android.graphics.Bitmap

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Recomposition callback that runs VinylCoverArtwork again with the captured arguments.
internal class VinylCoverArtworkLambda1(
    private val album: Bitmap,
    private val theme: VinylPlayerTheme,
    private val primaryColor: Color,
    private val showFullCover: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    /**
     * Force plays no part here. Only the captured changed value, with its lowest bit set and then
     * run through updateChangedFlags, reaches VinylCoverArtwork.
     */
    override fun invoke(composer: Composer, force: Int) {
        VinylCoverArtwork(
            album, theme, primaryColor, showFullCover, modifier, composer,
            updateChangedFlags(changed or 1), default
        )
    }
}
