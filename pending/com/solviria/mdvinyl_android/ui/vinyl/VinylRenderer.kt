/*
 * Draws a spinning vinyl record and a row of playback icons with Jetpack Compose. drawVinylBySize
 * owns the rotation state: it starts or pauses an Animatable whenever isCircle changes, then
 * passes the current angle and a per-size set of dimensions to drawVinylDisc. drawVinylDisc stacks
 * three layers in one Box (the arm's base circle, the record with its rotating center label, then
 * the tone arm), so the arm is drawn over the record. drawPlayControls stands apart and picks its
 * three icons from the theme and playback state.
 */
package com.solviria.mdvinyl_android.ui.vinyl

import android.graphics.Bitmap

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.android.gms.internal.measurement.tf
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import com.solviria.mdvinyl_android.widget.WidgetSizeType

import r5.a_2

/**
 * The Int argument is a percentage of the shape's shorter side, so the corners grow with the
 * component: a 100 dp tall shape gets 20 dp corners.
 */
val cornerShape = RoundedCornerShape(20)

/**
 * Lays out three 24 dp icons across the Row. The middle one shows the pause drawable while
 * isPlaying is true and the play drawable otherwise, and every icon has a dark variant chosen by
 * isDarkTheme.
 */
@Composable
fun drawPlayControls(
    modifier: Modifier,
    isDarkTheme: Boolean,
    isPlaying: Boolean,
    isEnabled: Boolean,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Shared size modifier that each icon chains its own clickable onto, so a change here
        // affects all three icons.
        val iconModifier = Modifier.size(24.dp)
        // Color.Unspecified keeps the drawable's own colors instead of tinting it with the content
        // color, and indication = null removes the press ripple.
        Icon(
            painter = painterResource(
                if (isDarkTheme) R.drawable.ic_play_pre_enable_dark else R.drawable.ic_play_pre_enable
            ),
            contentDescription = "",
            modifier = iconModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {},
            tint = Color.Unspecified,
        )
        // The two weight(1f) spacers split all leftover width equally, pinning the outer icons to
        // the Row's edges and the middle one to its center.
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(
                if (isPlaying) {
                    if (isDarkTheme) R.drawable.ic_play_pause_enable_dark else R.drawable.ic_play_pause_enable
                } else {
                    if (isDarkTheme) R.drawable.ic_play_enable_dark else R.drawable.ic_play_enable
                }
            ),
            contentDescription = "",
            modifier = iconModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {},
            tint = Color.Unspecified,
        )
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(
                if (isDarkTheme) R.drawable.ic_play_next_enable_dark else R.drawable.ic_play_next_enable
            ),
            contentDescription = "",
            modifier = iconModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {},
            tint = Color.Unspecified,
        )
    }
}

/**
 * discSize, labelTextSize and armHolderInOffset are plain floats converted to dp here. discSize is
 * the width of both the base circle and the arm column, and labelTextSize is their horizontal
 * offset from the top-end corner, not a text size. isCircle switches the playing look: record
 * scale, arm drawable and arm rotation.
 */
@Composable
fun drawVinylDisc(
    isCircle: Boolean,
    theme: WidgetColorTheme,
    modifier: Modifier,
    rotationDegrees: Float,
    bitmap: Bitmap?,
    brightness: Float = 1f,
    vinylOffsetX: Dp? = 0.dp,
    discSize: Float,
    labelTextSize: Float,
    armHolderInOffset: Float,
    armHolderOutOffset: Float = 0.7096774f,
    armWidth: Float = 0.29807693f,
    armCircleSize: Float = 1f,
    armLength: Float = 13f,
    departmentText: String? = null,
    lineText: String? = null,
    isOnline: Boolean = true,
) {
    Box(modifier = modifier) {
        // base circle the arm is mounted on
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .width(discSize.dp)
                .offset(labelTextSize.dp, 5.dp)
        ) {
            Image(
                painter = painterResource(theme.baseCircleRes),
                contentDescription = "",
                modifier = Modifier.size(discSize.dp),
            )
        }

        // vinylOffsetX shifts the disc sideways; null is no shift.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                .offset(x = vinylOffsetX ?: 0.dp)
                .fillMaxSize(1f),
            contentAlignment = Alignment.Center
        ) {
            // While isCircle is true the record fills the brightness fraction of the square box (1
            // by default, 0.94 in the default size branch). Otherwise it shrinks to 0.8888889, so
            // the record changes size when playback starts or pauses.
            val discScale = if (isCircle) brightness else 0.8888889f
            Image(
                painter = painterResource(R.drawable.ic_vinyl),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize(discScale)
                    .clip(CircleShape),
            )
            // The label rotates by rotationDegrees and is 0.7 of the record's fraction: with
            // discScale 1 it covers 70% of the box, with 0.8888889 about 62%. The 3 dp black
            // border is drawn at that size, and the 3 dp padding keeps the content inside it.
            Box(
                modifier = Modifier
                    .rotate(rotationDegrees)
                    .border(3.dp, Color.Black, CircleShape)
                    .fillMaxSize(0.7f * discScale)
                    .padding(3.dp)
            ) {
                // There are three label cases. Online shows the cover bitmap or a placeholder.
                // Offline with a bitmap shows a tinted label with two text lines. Offline without
                // a bitmap falls back to the placeholder. Of the calls in drawVinylBySize, only
                // XLARGE passes isOnline = false.
                if (isOnline) {
                    val painter = if (bitmap != null) {
                        BitmapPainter(bitmap.asImageBitmap())
                    } else {
                        painterResource(R.drawable.ic_empty_circle_cover)
                    }
                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center)
                            .clip(CircleShape),
                    )
                } else if (bitmap != null) {
                    // label colors are taken from the cover
                    val dominant = remember(bitmap) { tf(bitmap).a() }
                    // labelColor fills the label circle, and centerColor tints the overlay
                    // drawable and both text lines. Both come from the value remembered per Bitmap
                    // instance, so they are not recomputed on each rotation frame.
                    val labelColor = dominant!!.a(e3.f.g)
                    val centerColor = dominant.a(e3.f.f)

                    // The circle is painted with labelColor first, then the overlay image and the
                    // text column are stacked over it in that order.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(labelColor), CircleShape)
                            .align(Alignment.Center)
                            .clip(CircleShape)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_label_background),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.Center)
                                .clip(CircleShape),
                            colorFilter = ColorFilter.tint(Color(centerColor)),
                        )
                        // The column is top-arranged and 80% of the label's width, and the 22 dp
                        // spacer separates the two lines. A null departmentText or lineText
                        // renders as an empty line, so the spacing stays fixed. Long text is cut
                        // to one line with an ellipsis.
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxWidth(0.8f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = departmentText ?: "",
                                modifier = Modifier.fillMaxWidth(),
                                color = Color(centerColor),
                                fontSize = 9.sp,
                                fontWeight = FontWeight(800),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            Spacer(Modifier.height(22.dp))
                            Text(
                                text = lineText ?: "",
                                modifier = Modifier.fillMaxWidth(),
                                color = Color(centerColor),
                                fontSize = 5.4.sp,
                                fontWeight = FontWeight(600),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                } else {
                    // Offline with no bitmap there is no color source, so the plain placeholder is
                    // shown and departmentText and lineText are not drawn.
                    Image(
                        painter = painterResource(R.drawable.ic_empty_circle_cover),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center)
                            .clip(CircleShape),
                    )
                }
            }
        }

        // Uses the same TopEnd alignment, width and offset as the base circle box, so the arm
        // column lines up over it. Its height is armHolderOutOffset of the outer Box's height,
        // 0.7096774 by default.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .width(discSize.dp)
                .fillMaxHeight(armHolderOutOffset)
                .offset(labelTextSize.dp, 5.dp)
        ) {
            // The arm's transform order matters. The layer rotates by armLength degrees about its
            // center while isCircle is true, and the later scale(armCircleSize) and downward
            // offset of discSize / 6 + armHolderInOffset dp happen inside that rotated layer. For
            // example, LARGE gives 68 / 6 − 4 ≈ 7.3 dp and XLARGE gives 42 / 6 + 2 = 9 dp.
            // aspectRatio(armWidth) sizes the arm from the column width first, with height = width
            // / armWidth.
            Image(
                painter = painterResource(
                    if (isCircle) theme.armPlayingResPreview else theme.armNormalRes
                ),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .graphicsLayer {
                        // swing the arm onto the record while playing
                        rotationZ = if (isCircle) armLength else 0f
                    }
                    .scale(armCircleSize)
                    .offset(y = (discSize / 6 + armHolderInOffset).dp)
                    .aspectRatio(armWidth, matchHeightConstraintsFirst = false),
            )
        }
    }
}

/**
 * Keeps one rotation angle across recompositions and maps sizeType to a fixed set of record and
 * arm dimensions. rotation.value is read here during composition, so this function recomposes on
 * every animation frame while the record spins.
 */
@Composable
fun drawVinylBySize(
    modifier: Modifier = Modifier,
    isCircle: Boolean,
    bitmap: Bitmap?,
    sizeType: WidgetSizeType,
    theme: WidgetColorTheme,
    isWideCircle: Boolean = false,
    departmentText: String? = null,
    lineText: String? = null,
) {
    val context = LocalContext.current
    val savedRotation = remember { mutableFloatStateOf(0f) }
    // The Animatable is remembered without keys, so it is created once, from savedRotation's value
    // on the first composition, which is 0.
    val rotation = remember { Animatable(savedRotation.value) }

    // Keyed on isCircle. Each change cancels the running coroutine, which interrupts animateTo and
    // leaves rotation.value at the angle it had reached, then runs this block again with the new
    // value.
    LaunchedEffect(isCircle) {
        if (isCircle) {
            // Each repeat runs linearly from the current angle to 360° more over 5,500 ms. Restart
            // jumps back to the start angle, which looks the same because it is a full turn away.
            // Starting from rotation.value lets a resumed record continue where it stopped: paused
            // at 90°, it then spins from 90° to 450°.
            rotation.animateTo(
                targetValue = rotation.value + 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 5_500,
                        easing = LinearEasing,
                    ),
                    repeatMode = RepeatMode.Restart,
                ),
            )
        } else {
            // This also runs on the first composition when isCircle starts false, storing 0 and
            // stopping an idle Animatable.
            savedRotation.value = rotation.value
            rotation.stop()
        }
    }

    // Any sizeType other than LARGE, XLARGE and MEDIUM takes the else branch.
    when (sizeType) {
        WidgetSizeType.LARGE -> {
            // isWideCircle is used only in this branch, where it selects a 56 dp base instead of
            // 68 dp.
            drawVinylDisc(
                isCircle = isCircle,
                theme = theme,
                modifier = modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                rotationDegrees = rotation.value,
                bitmap = bitmap,
                vinylOffsetX = 2.dp,
                discSize = if (isWideCircle) 56f else 68f,
                labelTextSize = 14f,
                armHolderInOffset = -4f,
                armHolderOutOffset = 0.78f,
                armWidth = 0.23035714f,
                armCircleSize = 1.2f,
                armLength = 11f,
            )
        }
        WidgetSizeType.XLARGE -> {
            // The only branch that passes isOnline = false and the two text values, so this size
            // shows the colored label with text whenever a bitmap is present.
            drawVinylDisc(
                isCircle = isCircle,
                theme = theme,
                modifier = modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                rotationDegrees = rotation.value,
                bitmap = bitmap,
                vinylOffsetX = (-1).dp,
                discSize = 42f,
                labelTextSize = 16f,
                armHolderInOffset = 2f,
                armHolderOutOffset = 0.72f,
                armWidth = 0.23035714f,
                armCircleSize = 1.4f,
                armLength = 13.5f,
                departmentText = departmentText,
                lineText = lineText,
                isOnline = false,
            )
        }
        WidgetSizeType.MEDIUM -> {
            a_2.n(context)
            // discSize is 48 when a_2.n(context) returns true and 38 otherwise. The arm width and
            // holder height keep drawVinylDisc's defaults.
            val discSize = if (a_2.n(context)) 48f else 38f
            drawVinylDisc(
                isCircle = isCircle,
                theme = theme,
                modifier = modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                rotationDegrees = rotation.value,
                bitmap = bitmap,
                vinylOffsetX = (-1).dp,
                discSize = discSize,
                labelTextSize = 16f,
                armHolderInOffset = 1f,
                armCircleSize = 1f,
                armLength = 13.5f,
            )
        }
        else -> {
            // brightness 0.94 shrinks the playing record to 94% of its box, while the paused size
            // stays at the shared 0.8888889. The horizontal offset and arm shape use the defaults.
            drawVinylDisc(
                isCircle = isCircle,
                theme = theme,
                modifier = modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                rotationDegrees = rotation.value,
                bitmap = bitmap,
                brightness = 0.94f,
                discSize = 34f,
                labelTextSize = 10f,
                armHolderInOffset = 4f,
            )
        }
    }
}
