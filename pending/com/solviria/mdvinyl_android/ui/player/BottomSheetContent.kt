/*
 * Renders the theme bottom sheet as a three-argument composable lambda. The second argument is
 * taken as the Composer and the third as an int of change flags. Each call either skips the group
 * or calls ThemeSheetContent with the captured player, view model, style provider and design-tool
 * state, plus the current values of the four MutableStates.
 */
package com.solviria.mdvinyl_android.ui.player

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.solviria.mdvinyl_android.ui.PlayStateViewModel
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState

/**
 * Content block of the theme bottom sheet.
 *
 * Captures:
 *   - player: VinylPlayerState
 *   - viewModel: PlayStateViewModel
 *   - recordStyle: VinylPlayerStyleProvider
 *   - withScreenTheme: CustomVinylDesignToolState
 *   - playlistCover: MutableState<Bitmap?>
 *   - accentColor: MutableState<Color>
 *   - highlightColor: MutableState<Color>
 *   - backplateColor: MutableState<Color>
 */
class BottomSheetContent(
    private val player: VinylPlayerState,
    private val viewModel: PlayStateViewModel,
    private val recordStyle: VinylPlayerStyleProvider,
    private val withScreenTheme: CustomVinylDesignToolState,
    private val playlistCover: MutableState<Bitmap?>,
    private val accentColor: MutableState<Color>,
    private val highlightColor: MutableState<Color>,
    private val backplateColor: MutableState<Color>,
) : (Any?, Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val c = p2 as Composer
        val i = (p3 as Number).toInt()
        // Skips only when the masked flags equal 16 and the composer reports skipping; in every
        // other case the sheet content is composed.
        if ((i and 0x11) == 16 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // The MutableState values are read here, during composition, so each call passes their
            // latest values rather than the ones held at construction.
            ThemeSheetContent(
                player,
                viewModel,
                recordStyle,
                withScreenTheme,
                playlistCover.value,
                accentColor.value,
                highlightColor.value,
                backplateColor.value,
                null,
                c,
                3072,
            )
        }
        return Unit
    }
}
