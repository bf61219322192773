/*
 * Draws a record-player widget in Compose: a disc with a round label that spins while music plays,
 * a tone arm that swings onto the disc, and a row of previous, play/pause and next buttons.
 * VinylRotate owns the spin animation and picks a set of layout constants for each WidgetSizeType,
 * then hands the current angle and those constants to Vinyl, which stacks the arm's base circle,
 * the disc and the arm in one Box. PlayControl draws the buttons and sends each tap to the last
 * controller in MediaControllerHolder.wraps. The only shared state is that holder and the rotation
 * state remembered inside VinylRotate.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target

import com.solviria.mdvinyl_android.core.music.MediaControllerHolder
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import com.solviria.mdvinyl_android.widget.WidgetSizeType

import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.isNotCompact

/**
 * RoundedCornerShape with an Int takes a percentage, so each corner radius is 20% of the shape's
 * shorter side.
 */
val roundedCornerShape = RoundedCornerShape(20)

/**
 * Lays out three buttons, with dark icon variants chosen by darkContent; each click targets the
 * last controller in MediaControllerHolder.wraps, and the buttons show no ripple because
 * indication is null.
 */
@Composable
fun PlayControl(
    modifier: Modifier = Modifier,
    darkContent :  Boolean,
    playing : Boolean,
    enable: Boolean = true
){
    Row (
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ){
        // All three icons share this 24dp size, but each clickable gets its own remembered
        // MutableInteractionSource.
        val iconModifier = Modifier.size(24.dp)
        Icon(
            painterResource(
                id = if (darkContent) R.drawable.ic_play_pre_enable_dark
                else R.drawable.ic_play_pre_enable
            ),
            contentDescription = "",
            modifier = iconModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ){
                // lastOrNull gives null when wraps is empty, so the safe calls turn the tap into a
                // no-op instead of throwing.
                MediaControllerHolder.wraps.values.lastOrNull()?.transportControls?.skipToPrevious()
            },
            tint = Color.Unspecified
        )
        // The two spacers have equal weight and split the leftover width evenly, so the play
        // button sits centred with the other two pushed to the edges.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painterResource(
                id = if (playing) {
                    if (darkContent) R.drawable.ic_play_pause_enable_dark
                    else R.drawable.ic_play_pause_enable
                } else {
                    if (darkContent) R.drawable.ic_play_enable_dark
                    else R.drawable.ic_play_enable
                }
            ),
            contentDescription = "",
            modifier = iconModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ){
                // The click reads the playing value captured at the last composition, so the
                // action matches the icon shown: pause while the pause icon is visible, play
                // otherwise.
                if (playing){
                    MediaControllerHolder.wraps.values.lastOrNull()?.transportControls?.pause()
                } else {
                    MediaControllerHolder.wraps.values.lastOrNull()?.transportControls?.play()
                }
            },
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painterResource(
                id = if (darkContent) R.drawable.ic_play_next_enable_dark
                else R.drawable.ic_play_next_enable
            ),
            contentDescription = "",
            modifier = iconModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ){
                MediaControllerHolder.wraps.values.lastOrNull()?.transportControls?.skipToNext()
            },
            tint = Color.Unspecified
        )
    }
}

/**
 * Children of the outer Box are drawn in order, so the base circle goes first, the disc over it
 * and the arm last, on top of the disc; the Float sizes and offsets are turned into dp inside.
 */
@Composable
fun Vinyl(
    playing : Boolean,
    theme : WidgetColorTheme,
    modifier : Modifier = Modifier,

    rotationDegrees : Float = 0f,
    albumBitmap : Bitmap? = null,
    albumSizeFraction : Float = 1f,

    vinylOffsetX : Dp? = 0.dp,
    handleCircleSize : Float = 0f,
    handleCircleOffsetX : Float = 0f,
    handleOffsetY : Float = 0f,
    handleHeightFraction : Float = 0.7096774f,
    handleAspectRatio : Float = 0.29807693f,
    handleScale : Float = 1f,
    handleRotation : Float = 13f,

    title: String? = null,
    subTitle: String? = null,
    displaySrcAlbum : Boolean = true,
){
    Box (
        modifier = modifier
    ){
        // base circle the arm is mounted on
        Box (
            modifier = Modifier
                .align(Alignment.TopEnd)
                .width(handleCircleSize.dp)
                .offset(x = handleCircleOffsetX.dp, y = 5.dp)
        ){
            Image(
                painter = painterResource(id = theme.baseCircleRes),
                contentDescription = "",
                modifier = Modifier.size(handleCircleSize.dp)
            )
        }

        //vinyl
        Box (
            modifier = Modifier
                .align(Alignment.Center)
                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                .offset(x = vinylOffsetX ?: 0.dp)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ){
            // Playing widens the disc to albumSizeFraction of the square, and pausing shrinks it
            // to a fixed fraction; with the small-widget value 0.94, the disc goes from 94% to
            // about 89% of the box when playback stops.
            val vinylFraction = if (playing) albumSizeFraction else 0.8888889f

            // The disc image does not take rotationDegrees; only the label box below is rotated.
            Image(
                painter = painterResource(id = R.drawable.ic_vinyl),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize(fraction = vinylFraction)
                    .clip(CircleShape)
            )

            // rotating center label
            Box(
                modifier = Modifier
                    .rotate(rotationDegrees)
                    .border(3.dp, Color.Black, CircleShape)
                    .fillMaxSize(fraction = vinylFraction * 0.7f)
                    .padding(3.dp)
            ) {
                // rotate comes first in the label's modifier chain, so the border, the size and
                // the content all spin together; the label is 70% of the disc fraction, for
                // example 0.94 × 0.7 ≈ 0.66 of the box while playing.
                if (displaySrcAlbum) {
                    // With displaySrcAlbum set, the label is the album bitmap cropped to a circle,
                    // or a blank cover image when no bitmap is given.
                    val imagePainter : Painter = if (albumBitmap != null) {
                        BitmapPainter(albumBitmap.asImageBitmap())
                    } else {
                        painterResource(id = R.drawable.ic_empty_circle_cover)
                    }
                    Image(
                        painter = imagePainter,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center)
                            .clip(CircleShape)
                    )
                } else {
                    // In label mode, the cover is not shown; a printed record label is drawn,
                    // coloured from the cover, with the title and subtitle on it.
                    if (albumBitmap != null) {
                        // label colors are taken from the album cover
                        val palette = remember(albumBitmap) { Palette.from(albumBitmap).generate() }
                        // Falls back to opaque black when the palette has no dark vibrant colour.
                        val labelColor = palette.getColorForTarget(Target.DARK_VIBRANT, 0xFF000000.toInt())
                        // Text colour is the body-text colour of the dominant swatch, or white
                        // when there is no dominant swatch.
                        val labelTextColor = palette.dominantSwatch?.bodyTextColor ?: 0xFFFFFFFF.toInt()

                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color(labelColor), CircleShape)
                                .align(Alignment.Center)
                                .clip(CircleShape)
                        ) {
                            // The label background image is tinted with the same text colour, so
                            // its pattern matches the writing.
                            Image(
                                painter = painterResource(id = R.drawable.ic_label_background),
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .align(Alignment.Center)
                                    .clip(CircleShape),
                                colorFilter = ColorFilter.tint(Color(labelTextColor))
                            )

                            // The text column is 80% of the label's width; each line is cut to one
                            // line with an ellipsis, and null titles show as empty text.
                            Column(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .fillMaxWidth(fraction = 0.8f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = title ?: "",
                                    color = Color(labelTextColor),
                                    fontSize = 9.sp,
                                    fontWeight = FontWeight(800),
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                                Spacer(modifier = Modifier.height(22.dp))
                                Text(
                                    text = subTitle ?: "",
                                    color = Color(labelTextColor),
                                    fontSize = 5.4.sp,
                                    fontWeight = FontWeight(600),
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                    } else {
                        // Without a bitmap, label mode shows the same blank cover as album mode.
                        Image(
                            painter = painterResource(id = R.drawable.ic_empty_circle_cover),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.Center)
                                .clip(CircleShape)
                        )
                    }
                }
            }
        }

        //hand
        Box (
            modifier = Modifier
                .align(Alignment.TopEnd)
                .width(handleCircleSize.dp)
                .fillMaxHeight(handleHeightFraction)
                .offset(x = handleCircleOffsetX.dp, y = 5.dp)
        ){
            // The arm's box uses the same width and offset as the base circle, so the arm stays
            // lined up over its mount while its height is handleHeightFraction of the whole
            // widget.
            Image(
                painter = painterResource(
                    id = if (playing) theme.armPlayingRes else theme.armNormalRes
                ),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .graphicsLayer {
                        // The arm swings by handleRotation only while playing and rests at 0°
                        // otherwise; TransformOrigin is the pivot, given as fractions of the arm
                        // image's width and height.
                        rotationZ = if (playing) handleRotation else 0f
                        transformOrigin = TransformOrigin(0.5f, 0.12903225f)
                    }
                    .scale(scaleX = handleScale, scaleY = handleScale)
                    .offset(y = (handleCircleSize / 6 + handleOffsetY).dp)
                    .aspectRatio(handleAspectRatio)
            )
        }
    }
}

/**
 * Turns the playing flag into a continuously advancing angle and maps the widget size to one of
 * four sets of Vinyl layout constants.
 */
@Composable
fun VinylRotate(
    modifier: Modifier = Modifier,
    playing : Boolean = false,
    albumBitmap : Bitmap? = null,
    sizeType: WidgetSizeType,
    theme : WidgetColorTheme,
    displayCtlOrInfo : Boolean = false,
    title: String? = null,
    subTitle: String? = null,
) {
    val context = LocalContext.current
    // currentRotation keeps the last angle reached, and the Animatable starts from it; both
    // survive recomposition but not leaving the composition.
    val currentRotation = remember{ mutableStateOf(0f) }
    val rotation = remember { Animatable(initialValue = currentRotation.value) }
    // keeps spinning while playing; the last angle is stored so playback resumes from it
    LaunchedEffect(key1 = playing) {
        if (playing) {
            // Each start animates from the stored angle to one full turn past it; with Restart,
            // the value jumps back to the start after each 20-second turn, which looks seamless
            // because 360° matches 0°.
            val target = currentRotation.value + 360f

            // animateTo with an infinite spec never returns on its own; when playing changes,
            // LaunchedEffect cancels this coroutine, and the animation stops at its current value,
            // which block has already copied into currentRotation.
            rotation.animateTo(
                targetValue = target,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 20000,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Restart
                ),
                block = {
                    currentRotation.value = this.value
                },
            )
        }
    }

    // Every branch reads rotation.value, so each animation frame recomposes this function and
    // passes the new angle down to Vinyl.
    when (sizeType) {
        // LARGE pads 8dp on the sides and 6dp top and bottom, and shrinks the arm base from 68 to
        // 56 when displayCtlOrInfo is set.
        WidgetSizeType.LARGE -> {
            val hSpace = 8f
            val vSpace = 6f
            // This local modifier shadows the parameter, so only the padded version reaches Vinyl.
            val modifier = modifier.padding(start = hSpace.dp, top = vSpace.dp, end = hSpace.dp, bottom = vSpace.dp)
            val rotationDegrees = rotation.value
            Vinyl(
                playing = playing,
                theme = theme,
                modifier = modifier,
                rotationDegrees = rotationDegrees,
                albumBitmap = albumBitmap,
                vinylOffsetX = 2.dp,
                handleCircleSize = if (displayCtlOrInfo) 56f else 68f,
                handleCircleOffsetX = 14f,
                handleOffsetY = -4f,
                handleHeightFraction = 0.78f,
                handleAspectRatio = 0.23035714f,
                handleScale = 1.2f,
                handleRotation = 11f,
            )
        }
        // XLARGE is the only size that turns off displaySrcAlbum and passes title and subTitle, so
        // it shows the palette-coloured printed label instead of the cover.
        WidgetSizeType.XLARGE -> {
            val hSpace = 8f
            val vSpace = 3f
            val modifier = modifier.padding(start = hSpace.dp, top = vSpace.dp, end = hSpace.dp, bottom = vSpace.dp)
            val rotationDegrees = rotation.value
            Vinyl(
                playing = playing,
                theme = theme,
                modifier = modifier,
                rotationDegrees = rotationDegrees,
                albumBitmap = albumBitmap,
                vinylOffsetX = (-1).dp,
                handleCircleSize = 42f,
                handleCircleOffsetX = 16f,
                handleOffsetY = 2f,
                handleHeightFraction = 0.72f,
                handleAspectRatio = 0.23035714f,
                handleScale = 1.4f,
                handleRotation = 13.5f,
                title = title,
                subTitle = subTitle,
                displaySrcAlbum = false,
            )
        }
        // MEDIUM keeps Vinyl's default arm height and aspect ratio and only tunes the base circle,
        // offsets and swing angle.
        WidgetSizeType.MEDIUM -> {
            val hSpace = 8f
            val vSpace = 3f
            val modifier = modifier.padding(start = hSpace.dp, top = vSpace.dp, end = hSpace.dp, bottom = vSpace.dp)
            val rotationDegrees = rotation.value
            Vinyl(
                playing = playing,
                theme = theme,
                modifier = modifier,
                rotationDegrees = rotationDegrees,
                albumBitmap = albumBitmap,
                vinylOffsetX = (-1).dp,
                handleCircleSize = if (LocalWindowSizeClass.current.isNotCompact) 48f else 38f,
                handleCircleOffsetX = 16f,
                handleOffsetY = 1f,
                handleScale = 1f,
                handleRotation = 13.5f,
            )
        }
        else -> {
            // Every other size lets the disc reach 94% of the box while playing and otherwise uses
            // Vinyl's defaults, including a 13° arm swing.
            val hSpace = 8f
            val vSpace = 3f
            val modifier = modifier.padding(start = hSpace.dp, top = vSpace.dp, end = hSpace.dp, bottom = vSpace.dp)
            val rotationDegrees = rotation.value
            Vinyl(
                playing = playing,
                theme = theme,
                modifier = modifier,
                rotationDegrees = rotationDegrees,
                albumBitmap = albumBitmap,
                albumSizeFraction = 0.94f,
                handleCircleSize = 34f,
                handleCircleOffsetX = 10f,
                handleOffsetY = 4f,
            )
        }
    }
}
