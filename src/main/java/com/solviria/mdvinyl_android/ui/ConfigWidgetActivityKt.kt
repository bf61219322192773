/*
 * Builds the Compose screen for configuring a widget: a live preview, a settings card, a
 * player-selection row, an optional list of apps and a hint text, stacked in one scrolling column.
 * ConfigUI reads the widget's theme and size from ConfigWidgetViewModel.widgetConfig() to pick the
 * preview and to decide which settings rows appear. User choices are written straight into the
 * view model's holders (showMusicInfo, colorTheme, showControl, showPlayerSelect). VibeUI and
 * VinylUI read those same holders, so the preview follows the pending choices. SettingSwitch and
 * SettingColorRadio hold no state of their own and only report changes through callbacks.
 */
package com.solviria.mdvinyl_android.ui

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.base.DividerLine
import com.solviria.mdvinyl_android.ui.base.adaptiveWidthModifier
import com.solviria.mdvinyl_android.ui.theme.AppColors
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors
import com.solviria.mdvinyl_android.ui.theme.AppTypography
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
import widgetsize.getWidgetSizeType

/**
 * Declared as an extension on BoxWithConstraintsScope so that Modifier.align(Alignment.Center) is
 * in scope for the column. The column lays out, from top to bottom: the preview, the settings
 * card, the player-select row, the app list card (only if there are apps), the hint text and a
 * bottom spacer.
 */
@SuppressLint("VisibleForTests")
@Composable
fun BoxWithConstraintsScope.ConfigUI(
    stateViewModel: MusicPlayState,
    configWidgetViewModel: ConfigWidgetViewModel,
) {
    // Remembered so the scroll position survives recomposition instead of resetting to the top.
    val scrollState = rememberScrollState()
    Column(
        modifier = adaptiveWidthModifier(Modifier.align(Alignment.Center).verticalScroll(scrollState)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // WidgetTheme.from maps the stored themeId to a theme. The else branch draws no preview
        // for any result other than the two handled themes, but the rest of the screen still
        // renders.
        when (WidgetTheme.from(configWidgetViewModel.widgetConfig().themeId)) {
            WidgetTheme.CLASSIC -> VinylUI(stateViewModel, configWidgetViewModel)
            WidgetTheme.VIBE -> VibeUI(stateViewModel, configWidgetViewModel)
            else -> {}
        }

        // Settings card without a title
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
        ) {
            if ("".isNotEmpty()) {
                androidx.compose.material.Text(
                    "",
                    Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    style = AppTypography.bodyMedium.copy(color = LocalThemeColors.current.textSecondary)
                )
            }
            // Card styling: the fill and the 0.5dp gradient border switch between dark and light
            // colour pairs. clip comes last so the rows inside stay within the 16dp rounded
            // corners.
            Box(
                Modifier
                    .background(
                        Color(if (isSystemInDarkTheme()) 0xFF303038 else 0xFFFAFAFA),
                        RoundedCornerShape(16.dp)
                    )
                    .border(
                        0.5.dp,
                        Brush.verticalGradient(
                            if (isSystemInDarkTheme()) listOf(Color(0xFF393942), Color(0xFF232329))
                            else listOf(Color(0xFFFFFFFF), Color(0xFFEDEDED))
                        ),
                        RoundedCornerShape(16.dp)
                    )
                    .clip(RoundedCornerShape(16.dp))
            ) {
                Column {
                    // Which rows appear depends on the size type. SMALL shows the music-info
                    // toggle and the theme. MEDIUM shows the theme and the control toggle, with no
                    // divider. LARGE, XLARGE or any other size shows all three rows, with a
                    // divider before the control toggle.
                    if (getWidgetSizeType(configWidgetViewModel.widgetConfig()) != WidgetSizeType.MEDIUM) {
                        // The new value goes straight into the view model holder, and the preview
                        // above reads that same holder.
                        SettingSwitch(stringResource(R.string.show_music_info), configWidgetViewModel.showMusicInfo.value) {
                            configWidgetViewModel.showMusicInfo.value = it
                        }
                    }
                    // The widget theme is passed along so the radio can limit which colour themes
                    // it offers.
                    SettingColorRadio(WidgetTheme.from(configWidgetViewModel.widgetConfig().themeId), configWidgetViewModel.colorTheme.value) {
                        configWidgetViewModel.colorTheme.value = it
                    }
                    // The divider appears only when both the music-info and control rows are
                    // present, which is neither SMALL nor MEDIUM.
                    if (getWidgetSizeType(configWidgetViewModel.widgetConfig()) != WidgetSizeType.SMALL &&
                        getWidgetSizeType(configWidgetViewModel.widgetConfig()) != WidgetSizeType.MEDIUM
                    ) {
                        DividerLine()
                    }
                    if (getWidgetSizeType(configWidgetViewModel.widgetConfig()) != WidgetSizeType.SMALL) {
                        SettingSwitch(stringResource(R.string.show_control), configWidgetViewModel.showControl.value) {
                            configWidgetViewModel.showControl.value = it
                        }
                    }
                }
            }
        }
        // clickable is applied before padding, so the touch target includes the padded area.
        // align(Alignment.Start) overrides the column's centred alignment for this row only.
        Row(
            Modifier
                .clickable {
                    // Only raises the flag; nothing in this file reads or clears it.
                    configWidgetViewModel.showPlayerSelect.value = true
                }
                .padding(horizontal = 32.dp)
                .padding(top = 22.dp, bottom = 16.dp)
                .align(Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_add),
                contentDescription = ""
            )
            Spacer(Modifier.width(8.dp))
            Text(
                stringResource(R.string.select_music_player),
                style = AppTypography.bodyLarge.copy(color = AppColors.accent)
            )
        }
        // The card is skipped entirely for an empty list, so no empty bordered box is drawn.
        if (!configWidgetViewModel.appList.isEmpty()) {
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
            ) {
                if ("".isNotEmpty()) {
                    androidx.compose.material.Text(
                        "",
                        Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                        style = AppTypography.bodyMedium.copy(color = LocalThemeColors.current.textSecondary)
                    )
                }
                Box(
                    Modifier
                        .background(
                            Color(if (isSystemInDarkTheme()) 0xFF303038 else 0xFFFAFAFA),
                            RoundedCornerShape(16.dp)
                        )
                        .border(
                            0.5.dp,
                            Brush.verticalGradient(
                                if (isSystemInDarkTheme()) listOf(Color(0xFF393942), Color(0xFF232329))
                                else listOf(Color(0xFFFFFFFF), Color(0xFFEDEDED))
                            ),
                            RoundedCornerShape(16.dp)
                        )
                        .clip(RoundedCornerShape(16.dp))
                ) {
                    Column {
                        // line is true for every item except the last. With three apps, indexes 0
                        // and 1 get true and index 2 gets false.
                        configWidgetViewModel.appList.forEachIndexed { index, app ->
                            AppInfoItem(
                                Modifier.fillMaxWidth(),
                                app,
                                line = index != configWidgetViewModel.appList.size - 1
                            )
                        }
                    }
                }
            }
        }
        // The horizontal padding of 32dp matches the player-select row, so the hint lines up with
        // it.
        Text(
            text = stringResource(R.string.select_music_player_desc),
            modifier = Modifier.padding(horizontal = 32.dp),
            textAlign = TextAlign.Left,
            style = AppTypography.bodyMedium.copy(color = AppColors.textHint)
        )
        // Adds 160dp of empty space after the hint, so the scroll extent runs past the last text.
        Spacer(Modifier.height(160.dp))
    }

}

/**
 * Draws a 56dp row with the theme label on the left and a row of circular swatches on the right.
 * Tapping a swatch reports that colour theme through onSelect. The caller must pass the result
 * back in as selection for the highlight to move.
 */
@Composable
fun SettingColorRadio(theme: WidgetTheme, selection: WidgetColorTheme, onSelect: (WidgetColorTheme) -> Unit) {
    Row(
        Modifier.height(56.dp).padding(horizontal = 16.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.theme),
            style = AppTypography.bodyMedium.copy(color = LocalThemeColors.current.textPrimary)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // CLASSIC offers every WidgetColorTheme entry in declaration order, while VIBE offers
            // only BLUR and TRANSPARENT. This when has no else branch, so adding a WidgetTheme
            // value requires adding a branch here as well.
            val widgetColors =
                when(theme) {
                    WidgetTheme.CLASSIC -> WidgetColorTheme.entries
                    WidgetTheme.VIBE -> listOf(WidgetColorTheme.BLUR,WidgetColorTheme.TRANSPARENT)
                }
            widgetColors.forEach {
                // A 36dp touch box surrounds each 24dp swatch. Setting indication to null removes
                // the ripple. enabled is false for the current selection, so tapping the
                // already-selected swatch never calls onSelect.
                Box(
                    Modifier.size(36.dp).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = selection != it
                    ) { onSelect(it) },
                    contentAlignment = Alignment.Center
                ) {
                    // BLUR and TRANSPARENT use drawable images; every other entry is filled with
                    // its circleColor. Crop scales the image to fill the whole 24dp circle. The
                    // border is drawn before the clip so it follows the circle's outline.
                    Image(
                        painter = when (it) {
                            WidgetColorTheme.BLUR -> painterResource(R.drawable.detail_vinyl_theme_blur)
                            WidgetColorTheme.TRANSPARENT -> painterResource(R.drawable.ic_widget_theme_transparent)
                            else -> ColorPainter(it.circleColor)
                        },
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                            .border(1.dp, Color(if (isSystemInDarkTheme()) 0xFF2B2B30 else 0xFFE6E6E6), CircleShape)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                    androidx.compose.animation.AnimatedVisibility(
                        selection == it,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        Spacer(Modifier.size(8.dp))
                    }
                }
            }
        }
    }
}

/**
 * A labelled switch row with no state of its own. The switch shows checked exactly as passed in,
 * so it only flips when the caller updates the value after onCheckedChange.
 */
@Composable
fun SettingSwitch(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.height(56.dp).padding(horizontal = 16.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = AppTypography.bodyMedium.copy(color = LocalThemeColors.current.textPrimary)
        )
        // When on, the thumb and track use the accent colour, with the track at 0.38 alpha. When
        // off, a white thumb sits on a fully opaque textSecondary track.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = AppColors.accent,
                checkedTrackColor = AppColors.accent,
                checkedTrackAlpha = 0.38f,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = LocalThemeColors.current.textSecondary,
                uncheckedTrackAlpha = 1.0f
            ),
        )
    }
}

/**
 * Live preview for the VIBE theme. It draws current playback state with the pending colour theme
 * and toggles. VIBE has no XLARGE variant, so an XLARGE widget gets no preview here.
 */
@Composable
fun VibeUI(stateViewModel: MusicPlayState, configWidgetViewModel: ConfigWidgetViewModel) {
    Box(
        Modifier.padding(horizontal = 16.dp).padding(top = 16.dp, bottom = 34.dp)
    ) {
        // Each size gets the same six values in the same order: song, playing state, pending
        // colour theme, artwork, the music-info toggle and the control toggle.
        when (getWidgetSizeType(configWidgetViewModel.widgetConfig())) {
            WidgetSizeType.SMALL -> VibeSmallWidget(stateViewModel.songState.value, stateViewModel.playingState.value, configWidgetViewModel.colorTheme.value, stateViewModel.artworkState.value,configWidgetViewModel.showMusicInfo.value,configWidgetViewModel.showControl.value)
            WidgetSizeType.MEDIUM -> VibeMediumWidget(stateViewModel.songState.value, stateViewModel.playingState.value, configWidgetViewModel.colorTheme.value, stateViewModel.artworkState.value,configWidgetViewModel.showMusicInfo.value,configWidgetViewModel.showControl.value)
            WidgetSizeType.LARGE -> VibeLargeWidget(stateViewModel.songState.value, stateViewModel.playingState.value, configWidgetViewModel.colorTheme.value, stateViewModel.artworkState.value,configWidgetViewModel.showMusicInfo.value,configWidgetViewModel.showControl.value)
            else -> {}
        }
    }
}

/**
 * Live preview for the CLASSIC theme, with the same arguments as VibeUI. CLASSIC also covers
 * XLARGE.
 */
@Composable
fun VinylUI(stateViewModel: MusicPlayState, configWidgetViewModel: ConfigWidgetViewModel) {
    Box(
        Modifier.padding(horizontal = 16.dp).padding(top = 16.dp, bottom = 34.dp)
    ) {
        // Same argument order as the VIBE branch. Any size type outside these four falls into else
        // and shows no preview.
        when (getWidgetSizeType(configWidgetViewModel.widgetConfig())) {
            WidgetSizeType.SMALL -> ClassicSmallWidget(stateViewModel.songState.value, stateViewModel.playingState.value, configWidgetViewModel.colorTheme.value, stateViewModel.artworkState.value,configWidgetViewModel.showMusicInfo.value,configWidgetViewModel.showControl.value)
            WidgetSizeType.MEDIUM -> ClassicMediumWidget(stateViewModel.songState.value, stateViewModel.playingState.value, configWidgetViewModel.colorTheme.value, stateViewModel.artworkState.value,configWidgetViewModel.showMusicInfo.value,configWidgetViewModel.showControl.value)
            WidgetSizeType.LARGE -> ClassicLargeWidget(stateViewModel.songState.value, stateViewModel.playingState.value, configWidgetViewModel.colorTheme.value, stateViewModel.artworkState.value,configWidgetViewModel.showMusicInfo.value,configWidgetViewModel.showControl.value)
            WidgetSizeType.XLARGE -> ClassicXLargeWidget(stateViewModel.songState.value, stateViewModel.playingState.value, configWidgetViewModel.colorTheme.value, stateViewModel.artworkState.value,configWidgetViewModel.showMusicInfo.value,configWidgetViewModel.showControl.value)
            else -> {}
        }
    }
}
