/*
 * Draws the first onboarding page: an animated record player above a title, a description and a
 * continue button that calls onNext. WelcomeScene reads the window size class and its own
 * constraints to pick one scale factor and one horizontal offset, then gives the scaled PlayerView
 * the height left over. PlayerView starts a single rotation Animatable one second after entering
 * composition. The record label turns with that value, while the record's slight growth and the
 * tonearm's swing follow whether that animation is running. Short landscape windows also get a
 * square cover beside the record, and a printed label in place of the plain round cover.
 */
package com.solviria.mdvinyl_android.ui.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex

import com.solviria.mdvinyl_android.ui.base.ThemeButton
import com.solviria.mdvinyl_android.ui.theme.AppColors
import com.solviria.mdvinyl_android.ui.theme.AppTypography
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.isLandscapeShort
import com.solviria.mdvinyl_android.util.isNotCompact
import com.solviria.mdvinyl_android.util.isPortraitShort
import com.solviria.mdvinyl_android.util.customDropShadow
import com.solviria.mdvinyl_android.util.customInnerShadow
import com.solviria.mdvinyl_android.domestic.R

import kotlinx.coroutines.delay

/**
 * Reference size of the record artwork in dp. The record image, the player box, the negative row
 * spacing and several scale ratios all use it, so changing it resizes most of the player.
 */
private val vinylSize = DpSize(455.dp, 455.dp)

/**
 * maxContentWidth caps only the text and the button, not the player. onNext runs on each button
 * click.
 */
@Composable
fun WelcomeScene(
    maxContentWidth: Dp,
    modifier: Modifier = Modifier,
    onNext: () -> Unit,
) {
    BoxWithConstraints(
        modifier = modifier,
    ) {
        // The size class and this box's constraints key the remembered scale below, so it is
        // recomputed when the window is resized or rotated.
        val windowSizeClass = LocalWindowSizeClass.current
        // scale the player relative to the reference screen sizes
        val scale = remember(windowSizeClass, maxWidth, maxHeight) {
            // Cases are checked in order, so the last branch runs only for short landscape windows
            // that are not also short portrait. In the first case, a window 834dp wide gives 1 ×
            // 627/455 ≈ 1.38.
            when {
                windowSizeClass.isPortraitShort -> (maxWidth.value / 834f) *
                        (627f / vinylSize.width.value)
                // Takes the tighter of two ratios: a 393×700 window gives min(1.4, 1.0) = 1.0. In
                // the short landscape branch, a window 834dp tall gives 448/455 ≈ 0.98.
                !windowSizeClass.isLandscapeShort -> minOf(
                    maxHeight.value / 500f,
                    (maxWidth.value / 393f),
                )

                else -> (maxHeight.value / 834f) *
                        (448f / vinylSize.height.value)
            }
        }

        // The player has weight 1, so it gets only the height left after the text and button are
        // measured.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Offsets mirror in right-to-left layouts, so forcing left-to-right keeps the negative
            // shifts pointing left and keeps the cover on the left of the record.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // Short landscape is checked first, so it takes -17dp even when the window is also
                // not compact.
                val xOffset = when {
                    windowSizeClass.isLandscapeShort -> (-17).dp
                    windowSizeClass.isNotCompact -> (-7).dp
                    else -> (-85).dp
                }
                // The scale is a drawing transform, so the layout slot keeps its weighted height
                // and an enlarged player can draw past it.
                PlayerView(
                    modifier = Modifier
                        .weight(1f)
                        .offset(x = xOffset)
                        .scale(scale, scale),
                )
            }

            // The bottom padding sits outside the width cap and the horizontal padding inside it,
            // so on wide screens the text is 60dp narrower than maxContentWidth.
            OnboardingTextContent(
                title = stringResource(R.string.welcome_mdvinyl_title),
                description = stringResource(R.string.welcome_mdvinyl_description),
                modifier = Modifier
                    .padding(bottom = 40.dp)
                    .widthIn(max = maxContentWidth)
                    .padding(horizontal = 30.dp),
            )

            // The width is capped, then filled, then padded. With a 400dp cap on a wider screen,
            // the button's content is 340dp wide.
            ThemeButton(
                onClick = { onNext() },
                modifier = Modifier
                    .widthIn(max = maxContentWidth)
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp)
                    .height(56.dp),
                text = stringResource(R.string.guide_continue),
                textStyle = AppTypography.bodyLarge.copy(
                    color = AppColors.buttonText,
                    fontWeight = FontWeight.Normal,
                ),
            )
        }

    }
}

@Composable
private fun PlayerView(modifier: Modifier = Modifier) {
    val windowSizeClass = LocalWindowSizeClass.current
    val isLandscapeShort = windowSizeClass.isLandscapeShort
    // In short landscape, 430/455 ≈ 0.945 shrinks the drawn player box, while its layout stays
    // 455dp.
    val timelineScale = if (isLandscapeShort) {
        430f / vinylSize.width.value
    } else 1f

    // Holds the record's rotation in degrees. It survives recomposition, so the spin does not
    // restart.
    val rotateAnim = remember { Animatable(0f) }

    // Runs once per entry into composition. During the one-second delay isRunning is false, so the
    // record and arm begin at rest and then animate in. The infinite spec never completes, so
    // animateTo stays suspended, and isRunning stays true until the effect is cancelled. Each turn
    // takes 10s, 36° per second, and Restart jumps from 360 back to 0.
    LaunchedEffect(Unit) {
        delay(1000)
        rotateAnim.animateTo(
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 10000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )
    }

    // Unbounded wrapping lets the row measure wider than the screen. In landscape it is 448 + 455
    // − 227.5 = 675.5dp, centered in the slot. The negative spacing overlaps the cover and record
    // by half the record width. With a single child, the spacing has no effect.
    Row(
        modifier = modifier.wrapContentSize(unbounded = true),
        horizontalArrangement = Arrangement.spacedBy(vinylSize.width / -2f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isLandscapeShort) {
            // zIndex 1 draws the cover above the half of the record box it overlaps.
            Image(
                painter = painterResource(R.drawable.onboarding_cover),
                contentDescription = null,
                modifier = Modifier
                    .size(448.dp)
                    .zIndex(1f)
                    .customInnerShadow(Color.White.copy(alpha = 0.4f), 6.dp, 2.dp, (-1.5).dp, (-1.5).dp)
                    .customDropShadow(Color.Black.copy(alpha = 0.2f), 6.dp, 8.dp, offsetY = 8.dp)
                    .clip(RoundedCornerShape(6.dp)),
                contentScale = ContentScale.Crop,
            )
        }

        // The scale does not change the 455dp layout size. TopEnd alignment anchors the base and
        // the arm to the box's top-right corner.
        Box(
            modifier = Modifier
                .scale(timelineScale, timelineScale)
                .size(vinylSize),
            contentAlignment = Alignment.TopEnd,
        ) {
            // The 50dp offset pushes this 106dp-wide image partly beyond the right edge of the
            // 455dp box.
            Image(
                painter = painterResource(R.drawable.onboarding_vinyl_base),
                contentDescription = null,
                modifier = Modifier
                    .offset(x = (50).dp)
                    .padding(top = (11).dp)
                    .size(106.dp, 154.dp),
                contentScale = ContentScale.Fit,
            )

            // the record grows slightly while it spins
            val vinylScale by animateFloatAsState(
                targetValue = if (rotateAnim.isRunning) 1.03f else 1f,
            )

            // Centered in the player box, so the 1.03 growth expands evenly around the record's
            // middle.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .scale(vinylScale, vinylScale),
                contentAlignment = Alignment.Center,
            ) {
                // The shadow arguments are larger in short portrait windows (12dp against 8dp).
                Image(
                    painter = painterResource(R.drawable.vinyl_player_vinyl_record),
                    contentDescription = null,
                    modifier = Modifier
                        .size(vinylSize)
                        .customDropShadow(
                            Color.Black.copy(alpha = 0.4f),
                            vinylSize.width / 2,
                            if (windowSizeClass.isPortraitShort) 12.dp else 8.dp,
                            offsetY = if (windowSizeClass.isPortraitShort) 12.dp else 8.dp,
                        ),
                    contentScale = ContentScale.Crop,
                )

                // In landscape, the tinted cover, the two text lines and the center image sit in
                // one box. A single rotate therefore turns them together as a label.
                if (isLandscapeShort) {
                    val labelColor = Color(0xFF1461AC)
                    Box(
                        modifier = Modifier
                            .wrapContentSize(unbounded = true)
                            .rotate(rotateAnim.value % 360f),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The tint recolors the cover with the same color as the label text.
                        Image(
                            painter = painterResource(R.drawable.vinyl_player_vinyl_cover),
                            contentDescription = null,
                            modifier = Modifier
                                .size(198.dp)
                                .clip(CircleShape)
                                .border(1.dp, Color(0xFFEAEAEA), CircleShape),
                            contentScale = ContentScale.Crop,
                            colorFilter = ColorFilter.tint(labelColor),
                        )

                        // Both boxes have weight 1, so after the 30dp spacer each gets (140 − 30)
                        // / 2 = 55dp. The title sits at the bottom of the upper box and the artist
                        // at the top of the lower one.
                        Column(
                            modifier = Modifier
                                .width(100.dp)
                                .height(140.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(bottom = 7.dp),
                                contentAlignment = Alignment.BottomCenter,
                            ) {
                                Text(
                                    text = stringResource(R.string.onboarding_vinyl_title),
                                    color = labelColor,
                                    fontSize = 13.3.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                )
                            }

                            Spacer(modifier = Modifier.height(30.dp))

                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(top = 11.dp),
                                contentAlignment = Alignment.TopCenter,
                            ) {
                                Text(
                                    text = stringResource(R.string.onboarding_vinyl_artist),
                                    color = labelColor.copy(alpha = 0.9f),
                                    fontSize = 8.sp,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }

                        // Drawn last in the rotating box, so it sits on top of the cover and the
                        // text.
                        Image(
                            painter = painterResource(R.drawable.vinyl_player_vinyl_center),
                            contentDescription = null,
                            modifier = Modifier.size(9.dp),
                            contentScale = ContentScale.Crop,
                        )
                    }
                } else {
                    // Only the round cover rotates here. No text or center image is drawn.
                    Image(
                        painter = painterResource(R.drawable.onboarding_cover),
                        contentDescription = null,
                        modifier = Modifier
                            .size(198.dp)
                            .clip(CircleShape)
                            .rotate(rotateAnim.value % 360f),
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            // the tonearm swings onto the record while it spins
            val armDegree by animateFloatAsState(
                targetValue = if (rotateAnim.isRunning) 15f else 0f,
                animationSpec = tween(durationMillis = 300, easing = LinearEasing)
            )

            // The arm artwork follows the system dark setting, not any in-app theme choice.
            Image(
                painter = painterResource(
                    id = if (isSystemInDarkTheme()) {
                        R.drawable.vinyl_player_arm_black
                    } else {
                        R.drawable.vinyl_player_arm_white
                    },
                ),
                contentDescription = null,
                modifier = Modifier
                    .offset(x = 50.dp)
                    .padding(top = 24.dp)
                    .graphicsLayer {
                        // The fractions apply to the 106×457dp layer, placing the pivot about 34dp
                        // from its left edge and 36dp from its top.
                        transformOrigin = TransformOrigin(
                            pivotFractionX = 0.3207547f,
                            pivotFractionY = 0.078774616f,
                        )
                        // Moves from 0° to 15° over 300ms once spinning starts. A positive value
                        // turns the arm clockwise about the pivot.
                        rotationZ = armDegree
                    }
                    .size(106.dp, 457.dp),
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}
