/*
 * Draws a tappable envelope that slides away to reveal a two-panel letter and brings it back
 * again, all driven by one open flag. The root stacks the letter under the envelope. On opening,
 * the envelope slides off to the left during the first 500 ms and the letter unfolds during the
 * next 500 ms. On closing, the letter folds first and the envelope returns after a 500 ms delay.
 * Both letter panels render the same text composable, shifted so the upper panel shows the start
 * and the lower panel the rest.
 */
package com.solviria.mdvinyl_android.ui.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solviria.mdvinyl_android.domestic.R

/**
 * Shared sizes: each letter panel is letterWidth by letterHeight, so the open letter spans twice
 * letterHeight, and envelopWidth serves as the envelope's height.
 */
val letterWidth = 323.dp
val letterHeight = 160.dp
val envelopWidth = 224.dp

/**
 * A tap anywhere in the box calls onClickEnvelop with no ripple. The minimum height of twice
 * letterHeight (320 dp) is exactly the span of the unfolded letter, which reaches 80 dp above and
 * 80 dp below its centered 160 dp box.
 */
@Composable
fun DtdEnvelop(
    open: Boolean,
    onClickEnvelop: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = letterHeight * 2)
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClickEnvelop,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The letter is composed first so the envelope draws over it; while closed, the folded
        // letter lies entirely under the 224 dp tall envelope.
        LetterComponent(open, onClose)
        EnvelopComponent(open)
    }
}

/**
 * Envelope card that slides left by the full screen width in dp when toggle is true, so it ends
 * past the left edge, and slides back to zero offset when false. Four copies of one sticker image
 * sit at the corners, each rotated to point into its own corner.
 */
@Composable
fun EnvelopComponent(
    toggle: Boolean,
    modifier: Modifier = Modifier,
) {
    val offsetX by animateDpAsState(
        targetValue = if (toggle) {
            -LocalConfiguration.current.screenWidthDp.dp
        } else {
            0.dp
        },
        animationSpec = tween(durationMillis = 500, delayMillis = if (toggle) {
            // There is no delay on opening, so the envelope clears the view before the letter
            // starts unfolding at 500 ms.
            0
        } else {
            // On closing, the envelope waits the 500 ms the letter needs to fold back.
            500
        })
    )
    // Each sticker is inset 10 dp, then shifted outward by 18.5 dp (half of 37 dp), so it starts
    // 8.5 dp past the card edge. The rotation comes after the background, so only the image turns,
    // and each background is given its own rounded corner directly.
    Surface(
        modifier = modifier
            .offset(x = offsetX),
        shape = RoundedCornerShape(size = 2.dp),
        shadowElevation = 20.dp,
        content = {
            val envelopColor = 0xFFFEE6E3.toInt()
            Box(modifier = Modifier.requiredSize(width = letterWidth, height = envelopWidth)) {
                // 信封贴纸
                val stickerSize = 37.dp
                // 左上
                Image(
                    modifier = Modifier
                        .padding(all = 10.dp)
                        .offset(x = -stickerSize / 2, y = -stickerSize / 2)
                        .size(size = stickerSize)
                        .background(
                            color = Color(envelopColor),
                            shape = RoundedCornerShape(topStart = 10.dp),
                        ),
                    painter = painterResource(R.drawable.envelop_sticker),
                    contentDescription = null,
                )
                // 右上
                Image(
                    modifier = Modifier
                        .padding(all = 10.dp)
                        .align(alignment = Alignment.TopEnd)
                        .offset(x = stickerSize / 2, y = -stickerSize / 2)
                        .size(size = stickerSize)
                        .background(
                            color = Color(envelopColor),
                            shape = RoundedCornerShape(topEnd = 10.dp),
                        )
                        .rotate(90f),
                    painter = painterResource(R.drawable.envelop_sticker),
                    contentDescription = null,
                )
                // 左下
                Image(
                    modifier = Modifier
                        .padding(all = 10.dp)
                        .align(alignment = Alignment.BottomStart)
                        .offset(x = -stickerSize / 2, y = stickerSize / 2)
                        .size(size = stickerSize)
                        .background(
                            color = Color(envelopColor),
                            shape = RoundedCornerShape(bottomStart = 10.dp),
                        )
                        .rotate(270f),
                    painter = painterResource(R.drawable.envelop_sticker),
                    contentDescription = null,
                )
                // 右下
                Image(
                    modifier = Modifier
                        .padding(all = 10.dp)
                        .align(alignment = Alignment.BottomEnd)
                        .offset(x = stickerSize / 2, y = stickerSize / 2)
                        .size(size = stickerSize)
                        .background(
                            color = Color(envelopColor),
                            shape = RoundedCornerShape(bottomEnd = 10.dp),
                        )
                        .rotate(180f),
                    painter = painterResource(R.drawable.envelop_sticker),
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * Two-panel letter whose three animations share one timing: they wait 500 ms and then run for 500
 * ms when toggle becomes true, and start at once when it becomes false. The front panel moves from
 * 0 to 80 dp. The back panel moves from -160 to -80 dp and rotates from -180 to 0 degrees about
 * its bottom edge. Closed, it lies flipped over the front panel at 0 to 160 dp; open, the panels
 * meet edge to edge at 80 dp.
 */
@Composable
fun LetterComponent(
    toggle: Boolean,
    onClose: () -> Unit,
) {
    // At -180 degrees the back panel lies folded face down over the front panel; at 0 it stands
    // upright above it.
    val animatedDegree by animateFloatAsState(
        targetValue = if (toggle) {
            0f
        } else {
            -180f
        },
        animationSpec = tween(durationMillis = 500, delayMillis = if (toggle) {
            500
        } else {
            0
        })
    )
    // 动画 Letter 开时从上拉下来，关时再收上去
    val offsetY by animateDpAsState(
        targetValue = if (toggle) {
            -letterHeight / 2
        } else {
            -letterHeight
        },
        animationSpec = tween(durationMillis = 500, delayMillis = if (toggle) {
            500
        } else {
            0
        })
    )
    // 动画 Letter 开时下移
    val paddingOffsetY by animateDpAsState(
        targetValue = if (toggle) {
            // Half a panel down puts the front panel's top edge at 80 dp, where the open back
            // panel ends.
            letterHeight / 2
        } else {
            0.dp
        },
        animationSpec = tween(durationMillis = 500, delayMillis = if (toggle) {
            500
        } else {
            0
        })
    )
    // Both panels have the same required size and start at this box's origin, so only their
    // offsets separate them. The back panel is composed second and draws over the front panel
    // while folded.
    Box {
        // 信件正面
        Box(modifier = Modifier
            .offset(y = paddingOffsetY)
            .requiredSize(
                width = letterWidth,
                height = letterHeight,
            )
            .clip(
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 2.dp,
                    bottomStart = 2.dp,
                )
            )
            .background(Color.White)) {
            Image(
                painter = painterResource(R.drawable.letter_bg),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.fillMaxSize(),
            )
            // 渐变遮罩
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colorStops = *arrayOf(
                                0f to Color.Black.copy(alpha = 0.05f),
                                0.8f to Color.Black.copy(alpha = 0f),
                            )
                        ),
                    ),
            )
            // MD Sign
            Image(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(25.dp),
                painter = painterResource(R.drawable.md_sign),
                contentDescription = null,
            )
            // Stamp
            Image(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 18.dp, bottom = 20.dp),
                painter = painterResource(R.drawable.md_stamp),
                contentDescription = null,
            )
            // Shows the same text lifted by one panel height and allowed to grow taller than the
            // panel. Lines past the first 160 dp of text therefore appear here, continuing the
            // back panel, while the panel's clip hides the lifted part.
            LetterContent(
                modifier = Modifier
                    .wrapContentHeight(align = Alignment.Top, unbounded = true)
                    .offset(y = -letterHeight),
            )
        }
        // 信件背面
        Box(modifier = Modifier
            .offset(y = offsetY)
            .graphicsLayer {
                rotationX = animatedDegree
                // The origin at the bottom center makes the flip hinge on the edge shared with the
                // front panel.
                transformOrigin = TransformOrigin(0.5f, 1f)
                // A camera distance above the default of 8 keeps the perspective of the 3D flip
                // mild.
                cameraDistance = 15f
            }
            .requiredSize(
                width = letterWidth,
                height = letterHeight,
            )
            .clip(
                shape = RoundedCornerShape(
                    topStart = 2.dp,
                    topEnd = 2.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
            )
            .clipToBounds()
            .background(Color.White)) {
            // 翻转超过一半后背面不再绘制
            if (animatedDegree > -90f) {
                // This branch also holds the close icon, so the icon can be tapped only while the
                // panel is turned less than halfway.
                Image(
                    painter = painterResource(R.drawable.letter_bg),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.fillMaxSize(),
                )
                // 渐变遮罩
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = Brush.verticalGradient(
                                colorStops = *arrayOf(
                                    0f to Color.Black.copy(alpha = 0.05f),
                                    0.8f to Color.Black.copy(alpha = 0f),
                                )
                            ),
                        ),
                )
                // Unshifted text: clipToBounds cuts it at 160 dp, and the front panel picks up
                // from there.
                LetterContent()
                // 关闭按钮
                Icon(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(all = 12.dp)
                        .size(size = 24.dp)
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = onClose
                        ),
                    painter = painterResource(R.drawable.ic_close_24),
                    tint = Color.White,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Bold title followed by body text in one styled string, 30 dp from the top and 25 dp from each
 * side. The BoxScope receiver makes the top-center alignment possible. The caller's modifier comes
 * first, so a passed offset moves the padded text as a whole.
 */
@Composable
fun BoxScope.LetterContent(
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier
            .align(Alignment.TopCenter)
            .padding(top = 30.dp)
            .padding(horizontal = 25.dp),
        text = buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.dtd_letter_title))
            }
            // The body is appended straight after the title with no separator, so any break
            // between them must come from the string resources.
            append(stringResource(R.string.dtd_letter_content))
        },
        color = Color(0xFF48486C),
        fontSize = 16.sp,
        lineHeight = 18.sp,
    )
}
