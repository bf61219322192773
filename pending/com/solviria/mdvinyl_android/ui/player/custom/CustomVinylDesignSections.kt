/*
 * Builds the sections of a custom vinyl design tool: a record style picker, a label style picker,
 * and a background color row with an opacity slider. It also supplies the navigation icon, confirm
 * icon and body of a color editor. All of these read from and write to a shared
 * CustomVinylDesignToolState. Each color editor factory returns a lambda run inside
 * AnimatedContent, keyed on the token being edited (null while the token list shows), so the three
 * parts switch together. The MutableState flags for the color sheet and picker are owned by the
 * caller and flipped here to open or close those views.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.player.PlayerHapticFeedback
import com.solviria.mdvinyl_android.ui.player.VinylLabelStyle
import com.solviria.mdvinyl_android.ui.player.VinylRecordStyle
import com.solviria.mdvinyl_android.util.InsetsState
import com.solviria.mdvinyl_android.util.isImeVisible
import com.solviria.mdvinyl_android.util.noRippleClickable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun recordStyleSection(state: CustomVinylDesignToolState, colorSheetVisible: MutableState<Boolean>) {
    // Only these three record styles are offered, in this order of display.
    val styles = listOf(VinylRecordStyle.TRANSPARENT, VinylRecordStyle.SPLASH, VinylRecordStyle.MARBLE)
    // When no record style is set yet, the row highlights TRANSPARENT, while the details below
    // still receive the raw null value.
    StyleOptionRow(
        styles,
        state.recordStyle ?: VinylRecordStyle.TRANSPARENT,
        StyleOptionLabels.Record,
        { style -> state.selectRecordStyle(style) },
        null
    )
    // Animates the details panel each time the selected record style changes, including to or from
    // null.
    AnimatedContent(targetState = state.recordStyle) { style ->
        RecordStyleDetails(style, state, colorSheetVisible)
    }
}

@Composable
fun labelStyleSection(state: CustomVinylDesignToolState, colorSheetVisible: MutableState<Boolean>) {
    // AUTO is the fallback highlight when the label style is null.
    val styles = listOf(VinylLabelStyle.AUTO, VinylLabelStyle.IMAGE, VinylLabelStyle.TEXT)
    StyleOptionRow(
        styles,
        state.labelStyle ?: VinylLabelStyle.AUTO,
        StyleOptionLabels.Label,
        { style -> state.selectLabelStyle(style) },
        null
    )
    // Keyed on the raw labelStyle, as with the record section, so a null style reaches
    // LabelStyleDetails unchanged.
    AnimatedContent(targetState = state.labelStyle) { style ->
        LabelStyleDetails(style, state, colorSheetVisible)
    }
}

@Composable
fun colorSection(state: CustomVinylDesignToolState, colorSheetVisible: MutableState<Boolean>) {
    val title = stringResource(R.string.custom_vinyl_color)
    val colors = state.presetColors
    val backgroundColor = state.backgroundColor
    // Tapping a preset writes the background color straight to state. The other callback only sets
    // the flag that opens the full color sheet.
    ColorOptionRow(
        title,
        backgroundColor,
        null,
        colors,
        { colorSheetVisible.value = true },
        { color -> state.updateBackgroundColor(color) }
    )
    // Opacity falls back to 80 % when none has been chosen yet
    val opacity = state.backgroundAlpha ?: 80
    // The false argument and null are passed positionally to OpacitySlider; their meaning is set
    // by OpacitySlider itself.
    OpacitySlider(
        opacity,
        stringResource(R.string.custom_vinyl_opacity),
        false,
        { alpha -> state.updateBackgroundAlpha(alpha) },
        null
    )
}

/** Back arrow while a color token is being edited, close button otherwise. */
fun colorEditorNavigationIcon(
    pickerVisible: MutableState<Boolean>,
    state: CustomVinylDesignToolState,
    sheetVisible: MutableState<Boolean>,
    onClose: () -> Unit,
): @Composable AnimatedContentScope.(CustomVinylDesignToolState.ColorToken?) -> Unit = { token ->
    if (token != null) {
        // A non-null token means a single color is open, so back only hides the picker and leaves
        // the sheet open.
        Icon(
            painterResource(R.drawable.ic_back),
            null,
            Modifier.size(20.dp).noRippleClickable { pickerVisible.value = false }
        )
    } else {
        Icon(
            painterResource(R.drawable.ic_close_36),
            null,
            Modifier.size(36.dp).noRippleClickable {
                // The takeover is closed in state first, then the sheet flag is cleared, and the
                // caller's onClose runs last.
                state.closeColorTakeover()
                sheetVisible.value = false
                onClose()
            }
        )
    }
}

/** Confirm button, shown only while no color token is being edited. */
fun colorEditorConfirmIcon(
    scope: CoroutineScope,
    state: CustomVinylDesignToolState,
    hapticFeedback: PlayerHapticFeedback,
    onClose: () -> Unit,
): @Composable AnimatedContentScope.(CustomVinylDesignToolState.ColorToken?) -> Unit = { token ->
    if (token == null) {
        // Nothing is drawn while a token is open, so saving is possible only from the token list.
        Icon(
            painterResource(R.drawable.ic_check_32),
            null,
            Modifier.background(Color.c, CircleShape).size(32.dp).noRippleClickable {
                hapticFeedback.performConfirm()
                // The save runs in a coroutine on the given scope, and onClose is called right
                // after launching it, without waiting for the save to finish.
                scope.launch { state.confirmSave() }
                onClose()
            },
            tint = Color.d
        )
    }
}

/** Color picker for the edited token, or the token list when none is selected. */
fun colorEditorContent(
    state: CustomVinylDesignToolState,
    insetsController: InsetsState,
    pickerVisible: MutableState<Boolean>,
    sheetVisible: MutableState<Boolean>,
): @Composable AnimatedContentScope.(CustomVinylDesignToolState.ColorToken?) -> Unit = { token ->
    if (token != null) {
        // Keying on the active token discards the picker's remembered state when the edited token
        // changes, so each token's picker starts fresh.
        key(state.activeColorToken) {
            // The when covers every ColorToken case, and each maps to its own nullable color in
            // state.
            val color = when (token) {
                CustomVinylDesignToolState.ColorToken.Background -> state.backgroundColor
                CustomVinylDesignToolState.ColorToken.SplatterPattern1 -> state.splatterPattern1Color
                CustomVinylDesignToolState.ColorToken.SplatterPattern2 -> state.splatterPattern2Color
                CustomVinylDesignToolState.ColorToken.LabelForeground -> state.labelForegroundColor
                CustomVinylDesignToolState.ColorToken.LabelBackground -> state.labelBackgroundColor
            }
            // The reset callback clears the color for this token only.
            CustomColorPicker(
                color ?: Color.d,
                { newColor -> state.updateColor(token, newColor) },
                { state.resetColor(token) },
                null
            )
        }
    } else {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 10.dp, bottom = 20.dp)
        ) {
            // The token list is re-laid out with an animation whenever the keyboard is shown or
            // hidden.
            AnimatedContent(targetState = isImeVisible(insetsController)) { imeVisible ->
                ColorTokenList(imeVisible, state, pickerVisible, sheetVisible)
            }
        }
    }
}
