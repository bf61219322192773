/*
 * Builds a color editor with a hex text field, a saturation/value panel, a hue bar and a picker
 * icon, plus a separate tap-to-sample view over a graphics layer. CustomVinylColorPicker keeps
 * hue, saturation and value as its own state and seeds them once from the incoming color. After
 * seeding, colors derived from that state are reported through onNewColor. Taps and drags on the
 * panel and hue bar, and committed hex input, all write those three states, so the markers, the
 * panel gradient and the reported color follow from one source. PlayerColorPicker copies the layer
 * into a bitmap asynchronously and ignores taps until that copy exists.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.appClickable

import kotlin.math.roundToInt

import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors

/**
 * Letters allowed in the hex field alongside decimal digits; input is uppercased before filtering,
 * so lowercase a–f is kept too.
 */
internal val hexDigits: Set<Char> = setOf('A', 'B', 'C', 'D', 'E', 'F')

@Composable
internal fun ColorInputField(
    color: Color,
    onNewColor: (Color) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds only the edited text; it is empty until the effect below writes the current color into
    // it.
    val textFieldValueState = remember { mutableStateOf("") }

    // Shows the current color as an RGB hex string
    LaunchedEffect(color) {
        // Masks off alpha and pads to six digits, e.g. opaque red 0xFFFF0000 becomes "FF0000";
        // this reruns whenever the caller passes a new color, overwriting any uncommitted edit.
        textFieldValueState.value = "%06X".format(color.toArgb() and 0xFFFFFF)
    }

    // Runs on any IME action: valid hex is committed, anything that doesn't parse puts the text
    // back to the current color.
    val updateTextField = {
        val parsed = textFieldValueState.value.toLongOrNull(16)
        if (parsed != null) {
            // Only the low 24 bits are kept and full alpha is forced, so "FF8000" gives opaque
            // 0xFFFF8000 and a seven-digit entry like "1ABCDEF" keeps only ABCDEF.
            onNewColor(Color(0xFF000000 or (parsed and 0xFFFFFF)))
        } else {
            textFieldValueState.value = "%06X".format(color.toArgb() and 0xFFFFFF)
        }
    }

    // The decoration box adds nothing, so the caller's modifier and the surrounding row supply all
    // visual styling.
    BasicTextField(
        textFieldValueState.value,
        { textFieldValueState.value = it.uppercase().filter { c -> c.isDigit() || c in hexDigits } },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onAny = { updateTextField() }
        ),
        maxLines = 1,
        decorationBox = @Composable { innerTextField ->
            innerTextField()
        },
    )
}

@Composable
internal fun CustomVinylColorPicker(
    color: Color,
    onNewColor: (Color) -> Unit,
    onRequestPicker: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Hue is stored in degrees from 0 to 360; saturation and value run from 0 to 1.
    val hue = remember { mutableFloatStateOf(0f) }
    val saturation = remember { mutableFloatStateOf(0f) }
    val value = remember { mutableFloatStateOf(1f) }

    // Stays false until the stored color is loaded, so the default white (hue 0, saturation 0,
    // value 1) is not sent to onNewColor on the first composition.
    val updateHSV = remember { mutableStateOf(false) }
    // Incremented after external changes to the HSV state; every pointerInput below is keyed on
    // it, so bumping it restarts those gesture detectors.
    val recompositionTrigger = remember { mutableIntStateOf(0) }

    // Loads the initial color into the HSV components once
    LaunchedEffect(Unit) {
        val hsv = FloatArray(3)
        // Fills hsv with hue, saturation and value in that order, matching the three states
        // assigned below.
        android.graphics.Color.colorToHSV(color.toArgb(), hsv)
        hue.floatValue = hsv[0]
        saturation.floatValue = hsv[1]
        value.floatValue = hsv[2]
        updateHSV.value = true
        recompositionTrigger.intValue++
    }

    // Recomputed when any HSV state or the gate changes; the side effect in also() sends each
    // recomputed color to the caller, and the panel marker reads this value.
    val currentColor = remember {
        derivedStateOf {
            Color.hsv(hue.floatValue, saturation.floatValue, value.floatValue).also {
                if (updateHSV.value) onNewColor(it)
            }
        }
    }

    Column(
        modifier
            .fillMaxWidth()
            .padding(top = 14.dp, bottom = 20.dp)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Saturation (horizontal) and value (vertical) panel
        BoxWithConstraints(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(
                    Brush.horizontalGradient(listOf(Color.White, Color.hsv(hue.floatValue, 1f, 1f))),
                    RoundedCornerShape(10.dp)
                )
                .background(
                    Brush.verticalGradient(listOf(Color.Transparent, Color.Black)),
                    RoundedCornerShape(10.dp)
                )
        ) {
            // Pixel size of the square panel, used both to turn touch positions into
            // saturation/value and to place the marker.
            val widthPx = constraints.maxWidth.toFloat()
            val heightPx = constraints.maxHeight.toFloat()
            // Both axes are clamped, so drags past the edge stick at the limits; e.g. a tap at
            // (150, 75) on a 300 px panel gives saturation 0.5 and value 1 − 0.25 = 0.75.
            val updateSaturationValue = { position: Offset ->
                saturation.floatValue = (position.x / widthPx).coerceIn(0f, 1f)
                value.floatValue = 1f - (position.y / heightPx).coerceIn(0f, 1f)
            }
            Box(
                Modifier
                    .fillMaxSize()
                    .pointerInput(recompositionTrigger.intValue) {
                        detectTapGestures { updateSaturationValue(it) }
                    }
                    .pointerInput(recompositionTrigger.intValue) {
                        detectDragGestures { change, _ -> updateSaturationValue(change.position) }
                    }
            )
            // Subtracting half of the 16 dp marker size centers it on the selected point, e.g.
            // saturation 0.5 on 300 px lands its left edge 8 dp left of 150 px.
            Box(
                Modifier
                    .offset {
                        IntOffset(
                            (saturation.floatValue * widthPx).roundToInt() - 8.dp.roundToPx(),
                            ((1f - value.floatValue) * heightPx).roundToInt() - 8.dp.roundToPx(),
                        )
                    }
                    .size(16.dp)
                    .border(2.dp, Color.White, CircleShape)
                    .background(currentColor.value, CircleShape)
            )
        }

        // Hue bar
        BoxWithConstraints(
            Modifier
                .padding(vertical = 6.dp)
                .fillMaxWidth()
                .height(28.dp)
                .background(
                    Brush.horizontalGradient(List(36) { Color.hsl(it * 10f, 1f, 0.5f) }),
                    CircleShape
                )
        ) {
            // The gradient behind this bar uses 36 stops at 0, 10 … 350 degrees, so position maps
            // linearly onto hue.
            val widthPx = constraints.maxWidth.toFloat()
            // x is clamped and scaled to degrees, e.g. a tap at 100 px on a 400 px bar sets hue
            // 90.
            val updateHue = { position: Offset ->
                hue.floatValue = (position.x / widthPx).coerceIn(0f, 1f) * 360f
            }
            Box(
                Modifier
                    .fillMaxSize()
                    .pointerInput(recompositionTrigger.intValue) {
                        detectTapGestures { updateHue(it) }
                    }
                    .pointerInput(recompositionTrigger.intValue) {
                        detectDragGestures { change, _ -> updateHue(change.position) }
                    }
            )
            Box(
                Modifier
                    .offset {
                        // Subtracting 14 dp, half the 28 dp ring, centers the ring on the hue
                        // position; the y offset stays 0 because the ring matches the bar height.
                        IntOffset((hue.floatValue / 360f * widthPx).roundToInt() - 14.dp.roundToPx(), 0)
                    }
                    .size(28.dp)
                    .border(2.dp, Color.White, CircleShape)
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The swatch draws the color parameter rather than currentColor, so it changes only
            // when the caller passes back the reported color.
            Box(
                Modifier
                    .size(40.dp)
                    .background(Color.Black.copy(alpha = 0.2f), CircleShape)
                    .padding(3.dp)
                    .border(1.dp, Color.White.copy(alpha = 0.1f), CircleShape)
                    .background(color, CircleShape)
            )
            Row(
                Modifier
                    .height(40.dp)
                    .weight(1f)
                    .background(Color.Black.copy(alpha = 0.2f), CircleShape)
                    .padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "#",
                    color = LocalThemeColors.current.textSecondary,
                )
                Spacer(Modifier.width(4.dp))

                // A committed hex value is written into the HSV state, which makes currentColor
                // recompute and pass the new color on through the outer onNewColor.
                ColorInputField(
                    color = color,
                    onNewColor = { newColor ->
                        val hsv = FloatArray(3)
                        android.graphics.Color.colorToHSV(newColor.toArgb(), hsv)
                        hue.floatValue = hsv[0]
                        saturation.floatValue = hsv[1]
                        value.floatValue = hsv[2]
                        recompositionTrigger.intValue++
                    }
                )
            }

            // The icon has no action of its own here; it only calls onRequestPicker.
            Icon(
                painterResource(R.drawable.ic_color_picker_40),
                contentDescription = null,
                modifier = Modifier
                    .appClickable { onRequestPicker() }
                    .size(40.dp),
            )
        }
    }
}

@Composable
internal fun PlayerColorPicker(
    graphicsLayer: GraphicsLayer,
    onPickColor: (Color) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null until the layer has been copied; taps before then do nothing.
    val layerBitmap = remember { mutableStateOf<ImageBitmap?>(null) }

    LaunchedEffect(graphicsLayer) {
        // toImageBitmap suspends, so the copy runs in an effect and is redone when a different
        // layer is passed.
        layerBitmap.value = graphicsLayer.toImageBitmap()
    }

    BoxWithConstraints(modifier) {
        Box(
            Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    detectTapGestures { offset ->
                        val bitmap = layerBitmap.value ?: return@detectTapGestures
                        // Scales the tap from view pixels to bitmap pixels and clamps to valid
                        // indices, e.g. x 540 in a 1080 px view over a 540 px bitmap reads column
                        // 270.
                        val x = (offset.x / size.width * bitmap.width).toInt().coerceIn(0, bitmap.width - 1)
                        val y = (offset.y / size.height * bitmap.height).toInt().coerceIn(0, bitmap.height - 1)
                        val pixel = IntArray(1)
                        // Reads exactly one pixel at (x, y) into the single-element array, which
                        // is then passed on as an ARGB color.
                        bitmap.readPixels(pixel, x, y, 1, 1)
                        onPickColor(Color(pixel[0]))
                    }
                }
        )
    }
}
