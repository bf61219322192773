/*
 * Draws an animated record player for the welcome step of onboarding, with a continue button under
 * it. One Animatable angle is started once by a LaunchedEffect and turns the record label. Its
 * isRunning flag also drives a slight enlargement of the record and a swing of the arm, so all
 * three move together. On expanded windows a cover image overlaps the left half of the player, and
 * the label is built from a tinted image with title and artist text. Otherwise the cover image
 * itself spins as the label. WelcomeScreen stacks the player above the button.
 */
package com.solviria.mdvinyl_android.ui.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.u_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.layout.g_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.t_2
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import buttons.ActionButton

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.dropShadow
import com.solviria.mdvinyl_android.util.edgeShadow
import com.solviria.mdvinyl_android.util.isExpanded
import com.solviria.mdvinyl_android.util.isLargeScreen

/**
 * Design size of the player. The Row overlap, the record image and its shadow radius all derive
 * from it, so changing it shifts the whole layout.
 */
val PlayerSize = DpSize(455.dp, 455.dp)

@Composable
fun PlayerView(modifier: Modifier) {
    val windowSizeClass = LocalWindowSizeClass.current
    // On expanded windows the vinyl is drawn at 430dp: 430 / 455 ≈ 0.945. Other windows draw it at
    // full size. Modifier.scale is a draw transform, so layout still reserves the full PlayerSize,
    // and the cover is not scaled.
    val scale = if (isExpanded(windowSizeClass)) 430f / PlayerSize.width.value else 1f

    // Angle in degrees, starting at 0. remember keeps it across recompositions. Through isRunning
    // it also feeds the record scale and the arm swing.
    val rotation = remember { Animatable(0f) }

    // Spins the record
    LaunchedEffect(Unit) {
        // This call suspends for as long as the effect lives. Each pass goes from 0 to 360 with
        // linear easing over tween's default duration, then restarts at 0, so the spin stays
        // steady at the seam. The Unit key launches it once, and it is cancelled only when
        // PlayerView leaves composition.
        rotation.animateTo(
            targetValue = 360f,
            animationSpec = infiniteRepeatable(tween(easing = LinearEasing)),
        )
    }

    // spacedBy with a negative gap of half the player width (−227.5dp) pulls the vinyl back over
    // the cover, so the record looks half tucked behind the sleeve. The cover's zIndex of 1 keeps
    // it drawn on top.
    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.spacedBy(PlayerSize.width / -2f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isExpanded(windowSizeClass)) {
            Image(
                painter = painterResource(R.drawable.onboarding_cover),
                contentDescription = null,
                modifier = Modifier.size(448.dp)
                    .zIndex(1f)
                    .edgeShadow(x_2.d.copy(alpha = 0.4f), 6.dp, 2.dp, (-1.5).dp, (-1.5).dp)
                    .dropShadow(x_2.c.copy(alpha = 0.2f), 6.dp, 8.dp, 8.dp)
                    .clip(RoundedCornerShape(6.dp)),
                contentScale = g_2.a,
            )
        }

        // Vinyl
        Box(
            modifier = Modifier.scale(scale).size(PlayerSize),
            contentAlignment = Alignment.TopEnd,
        ) {
            // Base art is pinned to the top-end corner by the Box alignment. It uses the same 50dp
            // horizontal inset as the arm drawn later, so the two line up.
            Image(
                painter = painterResource(R.drawable.onboarding_vinyl_base),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 50.dp)
                    .padding(top = 11.dp)
                    .size(106.dp, 154.dp),
                contentScale = g_2.b,
            )

            // Eases to 1.03 while the spin animation runs and back to 1 when it stops, so the
            // record looks lifted during play.
            val recordScale = animateFloatAsState(if (rotation.isRunning) 1.03f else 1f)
            Box(
                modifier = Modifier.align(Alignment.Center).scale(recordScale.value),
                contentAlignment = Alignment.Center,
            ) {
                // The shadow radius is half of PlayerSize, which matches the round record. The two
                // shadow values grow from 8dp to 12dp on large screens.
                Image(
                    painter = painterResource(R.drawable.vinyl_player_vinyl_record),
                    contentDescription = null,
                    modifier = Modifier.size(PlayerSize)
                        .dropShadow(
                            x_2.c.copy(alpha = 0.4f),
                            PlayerSize.width / 2f,
                            if (isLargeScreen(windowSizeClass)) 12.dp else 8.dp,
                            if (isLargeScreen(windowSizeClass)) 12.dp else 8.dp,
                        ),
                    contentScale = g_2.a,
                )
                // Expanded windows build the label from layers inside one rotated Box, so the
                // tinted disc, the text and the center image turn as a unit. Taking the angle
                // modulo 360 keeps it within a single turn.
                if (isExpanded(windowSizeClass)) {
                    val labelColor = Color(0xFF1461AC)
                    Box(
                        modifier = Modifier.wrapContentSize().rotate(rotation.value % 360f),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.vinyl_player_vinyl_cover),
                            contentDescription = null,
                            modifier = Modifier.size(198.dp)
                                .clip(CircleShape)
                                .border(1.dp, Color(0xFFEAEAEA), CircleShape),
                            contentScale = g_2.a,
                            colorFilter = ColorFilter.tint(labelColor),
                        )

                        // The column is 140dp tall. After the 30dp spacer, the two weighted boxes
                        // get 55dp each before their padding. The title sits at the bottom of the
                        // upper half and the artist at the top of the lower half, which leaves a
                        // gap around the center image.
                        Column(
                            modifier = Modifier.width(100.dp).height(140.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Box(
                                modifier = Modifier.fillMaxWidth().weight(1f).padding(bottom = 7.dp),
                                contentAlignment = Alignment.BottomCenter,
                            ) {
                                Text(
                                    text = stringResource(R.string.onboarding_vinyl_title),
                                    color = labelColor,
                                    fontSize = 13.3.sp,
                                    fontWeight = t_2.k,
                                    textAlign = TextAlign.Center,
                                )
                            }
                            Spacer(modifier = Modifier.height(30.dp))
                            Box(
                                modifier = Modifier.fillMaxWidth().weight(1f).padding(top = 11.dp),
                                contentAlignment = Alignment.TopCenter,
                            ) {
                                Text(
                                    text = stringResource(R.string.onboarding_vinyl_artist),
                                    color = labelColor.copy(alpha = 0.9f),
                                    fontSize = 8.sp,
                                    fontWeight = t_2.h,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }

                        // Center
                        Image(
                            painter = painterResource(R.drawable.vinyl_player_vinyl_center),
                            contentDescription = null,
                            modifier = Modifier.size(9.dp),
                            contentScale = g_2.a,
                        )
                    }
                } else {
                    // Compact windows skip the text label and spin a circular crop of the cover
                    // image instead.
                    Image(
                        painter = painterResource(R.drawable.onboarding_cover),
                        contentDescription = null,
                        modifier = Modifier.size(198.dp)
                            .clip(CircleShape)
                            .rotate(rotation.value % 360f),
                        contentScale = g_2.a,
                    )
                }
            }

            // Player Arm
            val armRotation = animateFloatAsState(
                targetValue = if (rotation.isRunning) 15f else 0f,
                animationSpec = tween(durationMillis = 300, easing = u_2.c),
            )

            // The arm drawable follows the system dark theme. The arm turns to 15° while the
            // record spins and back to 0° at rest, animated over 300ms.
            Image(
                painter = painterResource(if (isSystemInDarkTheme()) R.drawable.vinyl_player_arm_black else R.drawable.vinyl_player_arm_white),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 50.dp)
                    .padding(top = 24.dp)
                    .graphicsLayer {
                        rotationZ = armRotation.value
                        // The pivot is the layer's top-left corner, so the arm swings around that
                        // corner instead of its center.
                        transformOrigin = TransformOrigin(0f, 0f)
                    }
                    .size(106.dp, 457.dp),
                contentScale = g_2.c,
            )
        }
    }
}

/**
 * The player takes all the height the Column has left after the 56dp button. The button stretches
 * to the available width but never beyond contentWidth, and each tap calls onNext.
 */
@Composable
fun WelcomeScreen(
    contentWidth: Dp,
    modifier: Modifier,
    onNext: () -> Unit,
) {
    BoxWithConstraints(modifier = modifier) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            PlayerView(modifier = Modifier.weight(1f))
            ActionButton(
                text = stringResource(R.string.guide_continue),
                modifier = Modifier.widthIn(max = contentWidth).fillMaxWidth().height(56.dp),
                onClick = { onNext() },
            )
        }
    }
}
