/*
 * Draws the picker for one widget family: each size it offers is shown as a preview of the current
 * song, play state and artwork from PlayStateViewModel, under a title naming that size, and
 * tapping a preview passes its WidgetSizeType to onSelect. Reading those states during composition
 * makes the previews redraw when they change. After the previews come a heading and three
 * illustrated tips on adding a widget. Everything scrolls in one column with 24 dp side padding.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.theme.AppTypography
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors
import com.solviria.mdvinyl_android.ui.vinyl.classic.ClassicLargeWidget
import com.solviria.mdvinyl_android.ui.vinyl.classic.ClassicMediumWidget
import com.solviria.mdvinyl_android.ui.vinyl.classic.ClassicSmallWidget
import com.solviria.mdvinyl_android.ui.vinyl.classic.ClassicXLargeWidget
import com.solviria.mdvinyl_android.ui.vinyl.vibe.VibeLargeWidget
import com.solviria.mdvinyl_android.ui.vinyl.vibe.VibeMediumWidget
import com.solviria.mdvinyl_android.ui.vinyl.vibe.VibeSmallWidget
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import com.solviria.mdvinyl_android.widget.WidgetSizeType
import com.solviria.mdvinyl_android.widget.WidgetTheme
import theme.ThemeMode

/** One widget family's sizes, each drawn with the current song (a tap selects it), then the add-widget guide. */
@Composable
fun WidgetGuideContent(stateViewModel: PlayStateViewModel, theme: WidgetTheme, onSelect: (WidgetSizeType) -> Unit) {
    val song = stateViewModel.songState.value
    val playing = stateViewModel.playingState.value
    val cover = stateViewModel.artworkState.value
    // SMALL, MEDIUM and LARGE are offered to every family, and only CLASSIC adds XLARGE, so VIBE
    // gets three previews and CLASSIC four; the list is rebuilt on each recomposition.
    val sizes = mutableListOf(WidgetSizeType.SMALL, WidgetSizeType.MEDIUM, WidgetSizeType.LARGE)
    if (theme == WidgetTheme.CLASSIC) sizes += WidgetSizeType.XLARGE
    Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)) {
        sizes.forEach { size ->
            val title = when (size) {
                // SMALL, MEDIUM and LARGE have their own titles; any other size, which here can
                // only be XLARGE, falls to the else branch and gets the x-large title.
                WidgetSizeType.SMALL -> R.string.vinyl_size_small
                WidgetSizeType.MEDIUM -> R.string.vinyl_size_Medium
                WidgetSizeType.LARGE -> R.string.vinyl_size_large
                else -> R.string.vinyl_size_x_large
            }
            Text(stringResource(title), Modifier.padding(vertical = 16.dp),
                style = AppTypography.title.copy(color = LocalThemeColors.current.textPrimary))
            // the square sizes at half the width
            val width = if (size == WidgetSizeType.MEDIUM || size == WidgetSizeType.XLARGE) 1f else 0.5f
            // The whole preview box is the tap target, and the click hands back the size of this
            // iteration.
            Box(Modifier.fillMaxWidth(width).clickable { onSelect(size) }) {
                // CLASSIC previews take the app's default widget colour theme from ThemeMode,
                // while VIBE previews always use BLUR.
                val colors = if (theme == WidgetTheme.CLASSIC) ThemeMode.defaultWidgetTheme() else WidgetColorTheme.BLUR
                // The when matches the (theme, size) pair; the else draws VibeLargeWidget for
                // every pair not listed, which for VIBE can only be LARGE because the size list
                // never gives VIBE an XLARGE.
                when (theme to size) {
                    WidgetTheme.CLASSIC to WidgetSizeType.SMALL -> ClassicSmallWidget(song, playing, colors, cover)
                    WidgetTheme.CLASSIC to WidgetSizeType.MEDIUM -> ClassicMediumWidget(song, playing, colors, cover)
                    WidgetTheme.CLASSIC to WidgetSizeType.LARGE -> ClassicLargeWidget(song, playing, colors, cover)
                    WidgetTheme.CLASSIC to WidgetSizeType.XLARGE -> ClassicXLargeWidget(song, playing, colors, cover)
                    WidgetTheme.VIBE to WidgetSizeType.SMALL -> VibeSmallWidget(song, playing, colors, cover)
                    WidgetTheme.VIBE to WidgetSizeType.MEDIUM -> VibeMediumWidget(song, playing, colors, cover)
                    else -> VibeLargeWidget(song, playing, colors, cover)
                }
            }
        }
        // Each 32 dp spacer separates the previews, the heading and the tips from one another.
        Spacer(Modifier.height(32.dp))
        Text(stringResource(R.string.add_widget_guide_title), style = AppTypography.title.copy(color = LocalThemeColors.current.textPrimary))
        Spacer(Modifier.height(32.dp))
        // The tips come in order touch, add, resize, each an icon drawable beside its string.
        Tips(R.drawable.ic_guide_finger, stringResource(R.string.add_widget_guide_touch))
        Spacer(Modifier.height(32.dp))
        Tips(R.drawable.ic_guide_add, stringResource(R.string.add_widget_guide_add))
        Spacer(Modifier.height(32.dp))
        Tips(R.drawable.ic_guide_resize, stringResource(R.string.add_widget_guide_resize))
        // room for the upgrade button over the end of the list
        Spacer(Modifier.height(120.dp))
    }
}
