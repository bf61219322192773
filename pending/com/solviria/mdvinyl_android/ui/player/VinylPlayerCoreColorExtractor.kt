/*
 * Reads the album bitmap from the shared metadata state and, if it is non-null, asks a palette
 * built from that bitmap for two colours, storing each through VinylPlayerCoreLambda5 into the
 * states passed in. With no bitmap, neither state is touched.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import kotlinx.coroutines.CoroutineScope

import media.MediaMetaData

// Takes the album's primary and text colours from its cover art, falling back to the theme's colours.
internal class VinylPlayerCoreColorExtractor(
    private val metaData: MutableState<MediaMetaData>,
    private val theme: VinylPlayerTheme,
    private val albumPrimaryColor: MutableState<Color>,
    private val albumTextColor: MutableState<Color>,
) {

    /**
     * The scope argument is unused.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val album = VinylPlayerCoreLambda5.metaData(metaData).album
        if (album != null) {
            // Each palette.a call takes a selector from a2.c_2 plus the theme colour as an ARGB
            // int: e is used for the primary colour and j for the text colour.
            val palette = a2.b_2.b_3(album).a()
            val backgroundArgb = theme.backgroundColor.toArgb()
            VinylPlayerCoreLambda5.setAlbumPrimaryColor(
                albumPrimaryColor,
                Color(palette.a(a2.c_2.e, backgroundArgb))
            )
            val titleArgb = theme.titleColor.toArgb()
            VinylPlayerCoreLambda5.setAlbumTextColor(
                albumTextColor,
                Color(palette.a(a2.c_2.j, titleArgb))
            )
        }
    }
}
