/*
 * Draws a record player in Jetpack Compose. VinylPlayerCore measures its box, derives a scale and
 * a landscape scale, and publishes them through two composition locals that VinylRecord, VinylArm
 * and VinylCoverArtwork read instead of taking them as parameters. The core stacks a base, a
 * spinning record, a cover shown beside it in short landscape layouts and the tone arm, and it
 * forwards drags on the whole area to its caller. Album artwork from the song state feeds the
 * record and also sets a background colour and a text colour. While music plays, a one-second
 * ticker advances a simulated position and calls checkPaywallDue, which reads and writes shared
 * preferences and sets the premium view model's showPaywall flag.
 */
package com.solviria.mdvinyl_android.ui.player

import android.graphics.Bitmap
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.scale
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import com.solviria.mdvinyl_android.ui.MusicPlayState
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.customDropShadow
import com.solviria.mdvinyl_android.util.customInnerShadow
import com.solviria.mdvinyl_android.util.isCompactHeightOrLandscape
import com.solviria.mdvinyl_android.util.isLandscapeShort
import com.solviria.mdvinyl_android.util.isNotCompact
import com.solviria.mdvinyl_android.util.isPortraitShort
import com.solviria.mdvinyl_android.util.rememberOnLifecycleResume
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.media.MetaData

// Scale factors provided by VinylPlayerCore to the player parts.

val VinylLocalScale = staticCompositionLocalOf { 1f }

/**
 * Defaults to 1f, so a part composed outside VinylPlayerCore's provider draws at base size. Inside
 * the core it holds the record-to-cover width ratio times scale.
 */
val VinylLocalLandscapeScale = staticCompositionLocalOf { 1f }

/** Duration of the vinyl left inset animation */
val ANIMATION_DURATION_MS = 400

/**
 * Title view showing the track title on the first line and the artist or a status hint on the second.
 */
@Composable
fun TitleView(
    title: String?,
    artist: String?,
    theme: VinylPlayerTheme,
    scale: Float,
    modifier: Modifier = Modifier,
) {
    // True when this app's package is among the enabled notification listener packages. While it
    // is false, both lines show setup hints, and this check comes before any title check.
    val hasNotificationPermission = rememberOnLifecycleResume { context ->
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
    }

    Column(
        modifier = modifier,
    ) {
        // First line: title or status
        val title1 = when {
            // Permission is checked first, so a title that is present stays hidden while access is
            // missing.
            !hasNotificationPermission -> stringResource(R.string.not_connected)
            // Null and empty titles are treated alike.
            title.isNullOrEmpty() -> stringResource(R.string.not_playing_now)
            else -> title
        }
        // Size and line height grow with scale. For example, a scale of 0.8 gives 16.8 sp text on
        // 19.2 sp lines. Long titles wrap to two lines and then end in an ellipsis.
        Text(
            text = title1,
            color = theme.titleColor,
            fontSize = (21 * scale).sp,
            fontWeight = FontWeight.Bold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            lineHeight = (24 * scale).sp,
        )

        // The gap is a fixed 8 dp and does not follow scale.
        Spacer(Modifier.height(8.dp))

        // Second line: artist, or a hint about permission / opening a player
        val title2 = when {
            !hasNotificationPermission -> stringResource(R.string.set_up_permission)
            // With a title but no artist, the second line is empty rather than a hint.
            !title.isNullOrEmpty() -> artist ?: ""
            else -> stringResource(R.string.open_any_player)
        }
        // Unlike the title, this line has no maxLines, so a long artist name can wrap onto several
        // lines.
        Text(
            text = title2,
            color = theme.artistColor,
            fontSize = (15 * scale).sp,
            fontWeight = FontWeight.Normal,
            lineHeight = (16 * scale).sp,
        )
    }
}

/**
 * Pill-shaped button built from stacked layers: an icon pushed down from the top of the box, an
 * outer gradient, a rim, a blurred shadow on Android 12 and later, and an inset face. Pressing
 * shrinks the face and fades the shadow, while isLockPressed holds the button half-way down
 * without a touch. onClick runs only when the finger lifts.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VinylPlayerButton(
    theme: VinylPlayerTheme,
    type: VinylPlayerButtonType,
    scale: Float,
    modifier: Modifier = Modifier,
    isLockPressed: Boolean = false,
    onClick: () -> Unit,
) {
    // Saved with rememberSaveable, so the pressed look is restored after a configuration change.
    var isPressed by rememberSaveable { mutableStateOf(false) }
    val isCompactHeightOrLandscape = LocalWindowSizeClass.current.isCompactHeightOrLandscape
    val view = LocalView.current

    // Each dimension is recomputed only when scale changes. The outer layer takes its width from
    // VinylButtonSize and only its height from outerSize.
    val buttonSize = remember(scale) { scale * VinylButtonSize }
    val outerSize = remember(scale) { DpSize((64 * scale).dp, (32 * scale).dp) }
    val rimSize = remember(scale) { DpSize((58 * scale).dp, (26 * scale).dp) }
    val shadowSize = remember(scale) { DpSize((52 * scale).dp, (27 * scale).dp) }

    // A live press wins over the lock, so a locked button sinks further (0.75 dp instead of 0.5
    // dp) while touched.
    val targetInset = when {
        isPressed -> 0.75f
        isLockPressed -> 0.5f
        else -> 0f
    }

    // The inset animates linearly over 100 ms, the same duration as the shadow fade below, so the
    // face and the shadow move together.
    val animatedInset by animateDpAsState(
        targetValue = targetInset.dp,
        animationSpec = tween(durationMillis = 100, easing = LinearEasing),
        label = "button_inset"
    )

    // Face shrinks by the animated inset while pressed
    val faceSize = remember(animatedInset, scale) {
        // The face sits 1 dp times scale inside the rim on each side and also loses the inset on
        // each side. At scale 1, the 58×26 rim gives a 56×24 face, which shrinks to 54.5×22.5
        // while pressed.
        DpSize(
            rimSize.width - (2 * scale).dp - animatedInset * 2,
            rimSize.height - (2 * scale).dp - animatedInset * 2,
        )
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter,
    ) {
        // Compact-height or landscape windows use the large icon variant, together with the larger
        // offsets below.
        val iconRes = if (isCompactHeightOrLandscape) {
            type.iconResLarge
        } else {
            type.iconRes
        }
        // The icon is dark on the light White and Orange themes and near-white on the dark ones.
        val iconColor = when (theme) {
            VinylPlayerTheme.WHITE,
            VinylPlayerTheme.ORANGE -> Color(0xFF333333)
            VinylPlayerTheme.BLACK,
            VinylPlayerTheme.BLUR,
            VinylPlayerTheme.PURE_BLACK -> Color(0xFFF2F2F2)
        }
        // Play uses different offsets from the other button types. The offset is a fixed dp amount
        // measured from the top of the box and is not multiplied by scale.
        val iconOffset = if (type == VinylPlayerButtonType.PLAY) {
            if (isCompactHeightOrLandscape) 56 else 37
        } else {
            if (isCompactHeightOrLandscape) 58 else 41
        }
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.offset(y = iconOffset.dp),
            colorFilter = ColorFilter.tint(iconColor, BlendMode.SrcIn),
        )

        // wrapContentSize(unbounded = true) lets the layers keep their full scaled size even when
        // the caller's modifier gives a smaller box.
        Box(
            modifier = Modifier
                .wrapContentSize(unbounded = true)
                .pointerInteropFilter { event ->
                    when (event.actionMasked) {
                        // Pressed state and haptic feedback start on touch down, before it is
                        // known whether a click will follow.
                        MotionEvent.ACTION_DOWN -> {
                            isPressed = true
                            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        }

                        // A second pointer touching down ends the press the same way a cancel
                        // does.
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL,
                        MotionEvent.ACTION_POINTER_DOWN -> {
                            isPressed = false
                            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                            // Only ACTION_UP invokes onClick. Cancel and a second pointer restore
                            // the look and give the same haptic tick, but without clicking.
                            if (event.actionMasked == MotionEvent.ACTION_UP) {
                                onClick()
                            }
                        }
                    }
                    // Returning true claims every event, including ones ignored here such as
                    // ACTION_MOVE, so the rest of the touch stream keeps arriving at this handler.
                    true
                },
            contentAlignment = Alignment.Center,
        ) {
            // Outer layer: the theme's vertical gradient, clipped to a pill.
            Box(
                modifier = Modifier
                    .size(buttonSize.width, outerSize.height)
                    .clip(CircleShape)
                    .background(
                        Brush.verticalGradient(
                            when (theme) {
                                VinylPlayerTheme.WHITE -> listOf(Color(0xFFDEDBD4), Color(0xFFEFECE7))
                                VinylPlayerTheme.ORANGE -> listOf(Color(0xFFE98C01), Color(0xFFFE9D00))
                                VinylPlayerTheme.BLACK -> listOf(Color(0xFF1C1C1C), Color(0xFF2E2E2E))
                                VinylPlayerTheme.BLUR -> listOf(Color(0x33000000), Color(0x1A000000))
                                VinylPlayerTheme.PURE_BLACK -> listOf(Color.Transparent, Color(0xFF0C0C0C))
                            }
                        )
                    ),
            )

            // The rim is visible only on White and Pure Black. The other themes fill it with
            // transparent colour.
            Box(
                modifier = Modifier
                    .size(rimSize)
                    .clip(CircleShape)
                    .background(
                        when (theme) {
                            VinylPlayerTheme.WHITE -> SolidColor(Color(0xFF818181))
                            VinylPlayerTheme.ORANGE,
                            VinylPlayerTheme.BLACK,
                            VinylPlayerTheme.BLUR -> SolidColor(Color.Transparent)
                            VinylPlayerTheme.PURE_BLACK -> Brush.verticalGradient(
                                listOf(Color(0xFF474646), Color(0xFF0C0C0C))
                            )
                        }
                    ),
            )

            // Modifier.blur only takes effect from API 31, so older devices get no shadow layer at
            // all.
            if (Build.VERSION.SDK_INT >= 31) {
                // The shadow is fully visible only when the button is neither pressed nor locked.
                // Otherwise it fades out over 100 ms.
                val shadowAlpha by animateFloatAsState(
                    targetValue = if (!isLockPressed && !isPressed) 1f else 0f,
                    animationSpec = tween(durationMillis = 100, easing = LinearEasing),
                    label = "button_shadow"
                )
                // The shadow is shifted by 4 dp right and 6 dp down, both times scale, and blurred
                // by 6.5 dp times scale before alpha and colour are applied.
                Box(
                    modifier = Modifier
                        .offset((4 * scale).dp, (6 * scale).dp)
                        .blur((6.5f * scale).dp)
                        .size(shadowSize)
                        .clip(CircleShape)
                        .alpha(shadowAlpha)
                        .background(
                            when (theme) {
                                VinylPlayerTheme.WHITE -> Color(0x61594C34)
                                VinylPlayerTheme.ORANGE -> Color(0x66592A00)
                                VinylPlayerTheme.BLACK -> Color(0xCC000000)
                                VinylPlayerTheme.BLUR -> Color(0x66000000)
                                VinylPlayerTheme.PURE_BLACK -> Color(0x99000000)
                            }
                        ),
                )
            }

            // The face is drawn last so it covers the shadow, and its size follows the animated
            // inset.
            Box(
                modifier = Modifier
                    .size(faceSize)
                    .clip(CircleShape)
                    .background(
                        when (theme) {
                            VinylPlayerTheme.WHITE -> Color(0xFFF4F1EC)
                            VinylPlayerTheme.ORANGE -> Color(0xFF222222)
                            VinylPlayerTheme.BLACK,
                            VinylPlayerTheme.BLUR -> Color(0xFF252525)
                            VinylPlayerTheme.PURE_BLACK -> Color(0xFF0C0C0C)
                        }
                    )
                    .customInnerShadow(
                        when (theme) {
                            // This is the first of two inner shadows. The second repeats it with
                            // the offsets negated (-2 dp instead of 2 dp) and a different colour.
                            // Both pass half the face height, which matches the pill's rounded
                            // ends.
                            VinylPlayerTheme.WHITE -> Color.Black
                            VinylPlayerTheme.ORANGE,
                            VinylPlayerTheme.BLACK,
                            VinylPlayerTheme.BLUR -> Color.Black.copy(alpha = 0.2f)
                            VinylPlayerTheme.PURE_BLACK -> Color.White
                        },
                        faceSize.height / 2,
                        1.dp,
                        2.dp,
                        2.dp,
                    )
                    .customInnerShadow(
                        when (theme) {
                            VinylPlayerTheme.WHITE -> Color(0xABDADADA)
                            VinylPlayerTheme.ORANGE -> Color(0xAB000000)
                            VinylPlayerTheme.BLACK,
                            VinylPlayerTheme.BLUR -> Color(0x80000000)
                            VinylPlayerTheme.PURE_BLACK -> Color.White
                        },
                        faceSize.height / 2,
                        1.dp,
                        (-2).dp,
                        (-2).dp,
                    ),
            ) {
            }
        }
    }
}

/**
 * Large circle of the given colour, blurred and stretched 2.5 times across and 2 (landscape) or 3
 * (portrait) times down, drawn as a soft light patch. Nothing is drawn below Android 12, because
 * the effect relies on Modifier.blur.
 */
@Composable
fun VinylPlayerHighlight(
    light: Color,
    isLandscape: Boolean,
    maxWidth: Dp,
    maxHeight: Dp,
    modifier: Modifier = Modifier,
) {
    if (Build.VERSION.SDK_INT >= 31) {
        // Offsets come from the available size. For a 375×750 portrait area it moves -75 dp across
        // and -50 dp down; for an 800×400 landscape area it moves about 53 dp across and -100 dp
        // down. The blur radius is 60 dp when the short side is 375 dp and scales linearly with
        // that side.
        Box(
            modifier = modifier
                .offset(
                    x = (if (isLandscape) maxWidth / 6 else -maxWidth / 2) / 2.5f,
                    y = if (isLandscape) -maxWidth / 4 / 2.0f else -maxHeight / 5 / 3.0f,
                )
                .graphicsLayer {
                    // Scaling happens in the graphics layer around its centre after layout, so the
                    // circle keeps its layout size while being drawn larger.
                    scaleX = 2.5f
                    scaleY = if (isLandscape) 2.0f else 3.0f
                }
                .blur(minOf(maxWidth, maxHeight) * 60.0f / 375.0f)
                .fillMaxWidth()
                .aspectRatio(1.0f)
                .clip(CircleShape)
                .background(light),
        )
    }
}

/**
 * Tone arm image rotated about a fixed pivot to the angle held in playerState. On the Pure Black
 * theme it also shows a small white light near its base while music plays. It runs its own drag
 * detector limited to a band of the arm and consumes the movement of drags that start inside that
 * band.
 */
@Composable
fun VinylArm(
    theme: VinylPlayerTheme,
    musicPlayState: MusicPlayState,
    playerState: VinylPlayerState,
    modifier: Modifier = Modifier,
) {
    // Orange, Black and Blur share the black arm drawable.
    val armRes = remember(theme) {
        when (theme) {
            VinylPlayerTheme.WHITE -> R.drawable.vinyl_player_arm_white
            VinylPlayerTheme.ORANGE, VinylPlayerTheme.BLACK, VinylPlayerTheme.BLUR -> R.drawable.vinyl_player_arm_black
            VinylPlayerTheme.PURE_BLACK -> R.drawable.vinyl_player_arm_pure_black
        }
    }
    val view = LocalView.current
    val scale = VinylLocalScale.current
    val density = LocalDensity.current

    // Area of the arm in which a drag can start
    val dragBounds = remember(scale, density) {
        // The band spans the full arm width and runs from 120 dp to 50 dp above the arm's bottom,
        // both times scale. It is converted to pixels to match the local offsets that pointerInput
        // reports.
        val topLeft = Offset(0f, with(density) { ((VinylArmSize.height - 120.dp) * scale).toPx() })
        val bottomRight = Offset(
            with(density) { (VinylArmSize.width * scale).toPx() },
            with(density) { ((VinylArmSize.height - 50.dp) * scale).toPx() },
        )
        Rect(topLeft, bottomRight)
    }
    // Pivot position in pixels within the arm's own box. It is recomputed only when scale or
    // density changes.
    val pivot = remember(scale, density) {
        Offset(
            with(density) { VinylArmPivotOffset.x.toPx() } * scale,
            with(density) { VinylArmPivotOffset.y.toPx() } * scale,
        )
    }
    // Root-relative positions are refreshed on every global layout. pivotPosition is the pivot
    // translated into root coordinates.
    var armPosition by remember { mutableStateOf(Offset.Zero) }
    var pivotPosition by remember { mutableStateOf(pivot) }
    var dragPosition by remember { mutableStateOf(Offset.Zero) }
    var isDraggingArm by remember { mutableStateOf(false) }

    // While a seek is pending the arm returns to 0°. Otherwise it shows the state's armRotation.
    val targetRotation = if (playerState.pendingProgress.value != null) 0f else playerState.armRotation
    // The spec is chosen on each recomposition: a spring while dragging, a 1000 ms linear tween
    // while following progress, and a 200 ms fast-out-slow-in tween for any other change. The spec
    // in force when the target changes decides how the arm moves.
    val animationSpec: AnimationSpec<Float> = if (playerState.isDragging) {
        spring()
    } else if (playerState.isFollowingProgress.value) {
        tween(durationMillis = 1000, easing = LinearEasing)
    } else {
        tween(durationMillis = 200, easing = FastOutSlowInEasing)
    }
    val rotation = animateFloatAsState(targetRotation, animationSpec)

    Box(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                armPosition = coordinates.positionInRoot()
                pivotPosition = armPosition + pivot
            }
            .graphicsLayer {
                // TransformOrigin takes fractions of the layer size, so the pixel pivot is divided
                // by width and height. For example, a 60 px pivot x in a 300 px wide box gives
                // 0.2.
                transformOrigin = TransformOrigin(pivot.x / size.width, pivot.y / size.height)
                rotationZ = rotation.value
            }
            .pointerInput(dragBounds) {
                detectDragGestures(
                    onDragStart = { offset ->
                        isDraggingArm = dragBounds.contains(offset)
                        if (isDraggingArm) {
                            // The start offset is in the arm's local pixels, and each later drag
                            // amount is added to it.
                            dragPosition = offset
                            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                        }
                    },
                    onDragEnd = { isDraggingArm = false },
                    onDragCancel = { isDraggingArm = false },
                    onDrag = { change, dragAmount ->
                        if (isDraggingArm) {
                            // Consuming marks the movement as handled for any other detector that
                            // checks consumption.
                            change.consume()
                            dragPosition += dragAmount
                        }
                    },
                )
            },
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Light dot above the bottom edge that fades in and out over 200 ms. It is shown only on
        // Pure Black and only while playing.
        AnimatedVisibility(
            visible = theme == VinylPlayerTheme.PURE_BLACK && musicPlayState.playingState.value,
            modifier = Modifier.padding(bottom = (14 * scale).dp),
            enter = fadeIn(animationSpec = tween(durationMillis = 200, easing = Ease)),
            exit = fadeOut(animationSpec = tween(durationMillis = 200, easing = Ease)),
        ) {
            Box(
                modifier = Modifier
                    .size((6 * scale).dp)
                    .clip(CircleShape)
                    .background(Color.White),
            )
        }

        // FillBounds stretches the drawable to the box, so the pixel pivot and the drag band are
        // measured against the stretched image.
        Image(
            painter = painterResource(armRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
    }
}

/**
 * Draws the player base drawable for the theme, cropped to fill whatever size the modifier gives
 * it.
 */
@Composable
fun VinylBase(
    theme: VinylPlayerTheme,
    modifier: Modifier = Modifier,
) {
    val baseRes = remember(theme) {
        when (theme) {
            VinylPlayerTheme.WHITE -> R.drawable.vinyl_player_base_white
            VinylPlayerTheme.ORANGE -> R.drawable.vinyl_player_base_orange
            VinylPlayerTheme.BLACK -> R.drawable.vinyl_player_base_black
            VinylPlayerTheme.BLUR -> R.drawable.vinyl_player_base_blur
            VinylPlayerTheme.PURE_BLACK -> R.drawable.vinyl_player_base_pure_black
        }
    }

    Image(
        painter = painterResource(baseRes),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}

/**
 * Square album cover shown beside the record in short landscape layouts, with an inner shadow and
 * a drop shadow. A theme placeholder stands in when there is no bitmap. showFullCover switches the
 * drop shadow from soft to deep, which is the reverse of how VinylRecord uses its own flag.
 */
@Composable
fun VinylCoverArtwork(
    bitmap: Bitmap?,
    theme: VinylPlayerTheme,
    backgroundColor: Color,
    showFullCover: Boolean,
    modifier: Modifier = Modifier,
) {
    val windowSizeClass = LocalWindowSizeClass.current
    val landscapeScale = VinylLocalLandscapeScale.current
    val scale = VinylLocalScale.current

    // A null bitmap selects a theme placeholder, and Black, Blur and Pure Black share the same
    // one.
    val coverPainter: Painter = if (bitmap == null) {
        // Placeholder square cover
        val placeholderRes = when (theme) {
            VinylPlayerTheme.WHITE -> R.drawable.vinyl_player_cover_placeholder_square_white
            VinylPlayerTheme.ORANGE -> R.drawable.vinyl_player_cover_placeholder_square_orange
            VinylPlayerTheme.BLACK,
            VinylPlayerTheme.BLUR,
            VinylPlayerTheme.PURE_BLACK -> R.drawable.vinyl_player_cover_placeholder_square_black
        }
        painterResource(placeholderRes)
    } else {
        BitmapPainter(bitmap.asImageBitmap())
    }

    // Corner radius and inner-shadow offset follow landscapeScale, while the drop-shadow offset
    // follows scale.
    val cornerRadius = (5 * landscapeScale).dp
    val innerShadowOffset = (1 * landscapeScale).dp
    val isLandscape = windowSizeClass.isLandscapeShort
    // Compact-height or landscape layouts use a longer shadow offset (12 vs 8 dp, scaled).
    val dropShadowOffset = ((if (windowSizeClass.isCompactHeightOrLandscape) 12f else 8f) * scale).dp

    // Both shadows come before the clip, so the clip does not cut the drop shadow. The background
    // is painted only for a real bitmap, because Color.Unspecified draws nothing behind the
    // placeholder.
    Image(
        painter = coverPainter,
        contentDescription = null,
        modifier = modifier
            .size(landscapeScale * VinylCoverSize)
            .customInnerShadow(
                Color.Black.copy(alpha = theme.landscapeArtworkInnerShadowOpacity),
                cornerRadius,
                (2 * landscapeScale).dp,
                innerShadowOffset,
                innerShadowOffset,
            )
            .customDropShadow(
                if (showFullCover) deepShadow(theme, isLandscape) else softShadow(theme, isLandscape),
                cornerRadius,
                dropShadowOffset,
                dropShadowOffset,
            )
            .clip(RoundedCornerShape(cornerRadius))
            .background(if (bitmap == null) Color.Unspecified else backgroundColor),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Record that spins at one turn per 8 s while playing. When song data exists, its centre shows
 * either a tinted label with title and artist text (short landscape), the album bitmap cut to a
 * circle, or a theme placeholder when the song has no bitmap.
 */
@Composable
fun VinylRecord(
    coverArt: MetaData?,
    theme: VinylPlayerTheme,
    showFullCover: Boolean,
    isPlaying: Boolean,
    backgroundColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
) {
    val scale = VinylLocalScale.current
    val windowSizeClass = LocalWindowSizeClass.current
    val landscapeScale = VinylLocalLandscapeScale.current

    // Keeps the angle so that rotation resumes where it stopped
    val lastAnimatedRotate = rememberSaveable { mutableFloatStateOf(0f) }
    // A new Animatable is created whenever isPlaying changes, starting from the saved angle. For
    // example, stopping at 450° saves 90°, so playback resumes from 90°.
    val rotation = remember(isPlaying) { Animatable(lastAnimatedRotate.floatValue) }

    // When isPlaying turns false, the effect restarts, which cancels the running animation, and
    // then does nothing more, so the record keeps its angle.
    LaunchedEffect(isPlaying) {
        if (isPlaying) {
            // Animates to 360° past the current value and repeats forever. Each repeat starts
            // again from the initial angle, so taking the value modulo 360 gives continuous
            // motion.
            rotation.animateTo(
                targetValue = rotation.value + 360f,
                animationSpec = infiniteRepeatable(
                    tween(durationMillis = 8000, easing = LinearEasing) // 8s per rotation
                ),
            ) {
                // This block runs on each frame and stores the angle reduced to the range 0 to
                // 360.
                lastAnimatedRotate.floatValue = value % 360f
            }
        }
    }

    // The unbounded wrap lets the record draw at its full scaled size even when the parent offers
    // less room.
    Box(
        modifier = modifier.wrapContentSize(unbounded = true),
    ) {
        val isLandscape = windowSizeClass.isLandscapeShort
        // Uses the same 12 dp versus 8 dp rule as the cover. The record's shadow below uses half
        // the record width as its radius, so it is round. It is deep when showFullCover is false
        // and soft when it is true.
        val dropShadowOffset = ((if (windowSizeClass.isCompactHeightOrLandscape) 12f else 8f) * scale).dp

        // Record background
        Image(
            painter = painterResource(R.drawable.vinyl_player_vinyl_record),
            contentDescription = null,
            modifier = Modifier
                .size(scale * VinylRecordSize)
                .customDropShadow(
                    if (showFullCover) softShadow(theme, isLandscape) else deepShadow(theme, isLandscape),
                    VinylRecordSize.width * scale * 0.5f,
                    dropShadowOffset,
                    dropShadowOffset,
                ),
            contentScale = ContentScale.Inside,
        )

        // Cover art and center
        Box(
            modifier = Modifier.matchParentSize(),
            contentAlignment = Alignment.Center,
        ) {
            // With no song data, the record shows no centre at all, not even the placeholder.
            if (coverArt != null) {
                val artwork = coverArt.albumBitmap
                if (artwork != null) {
                    // Short landscape layouts show a label with text instead of the bitmap, and
                    // VinylCoverArtwork shows the artwork beside the record.
                    if (isLandscape) {
                        Box(
                            modifier = Modifier.rotate(rotation.value % 360f),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The label drawable is tinted with contentColor over a circle of
                            // backgroundColor, both of which VinylPlayerCore derives from the
                            // artwork's average colour.
                            Image(
                                painter = painterResource(R.drawable.vinyl_player_vinyl_cover),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((214 * scale).dp)
                                    .padding((1 * landscapeScale).dp)
                                    .background(backgroundColor, CircleShape),
                                contentScale = ContentScale.Crop,
                                colorFilter = ColorFilter.tint(contentColor, BlendMode.SrcIn),
                            )

                            // Title and artist share the column height through equal weights,
                            // separated by a 22 dp gap times landscapeScale. The column width of
                            // 94 dp times landscapeScale limits line length.
                            Column(
                                modifier = Modifier.width((94 * landscapeScale).dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f)
                                        .padding(bottom = 5.dp),
                                    contentAlignment = Alignment.BottomCenter,
                                ) {
                                    // Shows two lines in compact-height or landscape windows and
                                    // one line otherwise, then an ellipsis. The artist text below
                                    // follows the same rule.
                                    Text(
                                        text = coverArt.title ?: "",
                                        color = contentColor,
                                        fontSize = (12.5f * landscapeScale).sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        lineHeight = (12.5f * landscapeScale).sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = if (windowSizeClass.isCompactHeightOrLandscape) 2 else 1,
                                    )
                                }

                                Spacer(Modifier.height((22 * landscapeScale).dp))

                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f)
                                        .padding(top = 8.dp),
                                    contentAlignment = Alignment.TopCenter,
                                ) {
                                    Text(
                                        text = coverArt.artist ?: "",
                                        color = contentColor.copy(alpha = 0.9f),
                                        fontSize = (7.5f * landscapeScale).sp,
                                        fontWeight = FontWeight.Medium,
                                        textAlign = TextAlign.Center,
                                        lineHeight = (7.5f * landscapeScale).sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = if (windowSizeClass.isCompactHeightOrLandscape) 2 else 1,
                                    )
                                }
                            }

                            // The centre piece is drawn last inside the rotating box, so it turns
                            // with the label and stays on top of it.
                            Image(
                                painter = painterResource(R.drawable.vinyl_player_vinyl_center),
                                contentDescription = null,
                                modifier = Modifier.size((10 * scale).dp),
                                contentScale = ContentScale.Inside,
                            )
                        }
                    } else {
                        // Portrait: the album bitmap itself, rotated, cropped to a circle of 214
                        // dp times scale, and edged with a 2 dp ring of backgroundColor.
                        Image(
                            bitmap = artwork.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier
                                .rotate(rotation.value % 360f)
                                .size((214 * scale).dp)
                                .clip(CircleShape)
                                .border(2.dp, backgroundColor, CircleShape),
                            contentScale = ContentScale.Crop,
                        )
                    }
                } else {
                    // Song data without a bitmap shows the theme's circular placeholder, which
                    // spins like the artwork would.
                    val placeholderRes = when (theme) {
                        VinylPlayerTheme.WHITE -> R.drawable.vinyl_player_cover_placeholder_circle_white
                        VinylPlayerTheme.ORANGE -> R.drawable.vinyl_player_cover_placeholder_circle_orange
                        VinylPlayerTheme.BLACK,
                        VinylPlayerTheme.BLUR,
                        VinylPlayerTheme.PURE_BLACK -> R.drawable.vinyl_player_cover_placeholder_circle_black
                    }
                    Image(
                        painter = painterResource(placeholderRes),
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(rotation.value % 360f)
                            .size((214 * scale).dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }
}

/**
 * Root of the player. It turns its constraints into the scale values the children read, stacks the
 * layers and forwards drags on the whole area to the caller. It also derives background and text
 * colours from the current artwork and runs the play-time ticker that calls checkPaywallDue.
 */
@Composable
fun VinylPlayerCore(
    musicPlayState: MusicPlayState,
    playerState: VinylPlayerState,
    theme: VinylPlayerTheme,
    modifier: Modifier = Modifier,
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onDrag: (PointerInputChange, Offset) -> Unit = { _, _ -> },
) {
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.TopEnd,
    ) {
        val windowSizeClass = LocalWindowSizeClass.current
        // Width and height are plain dp numbers, so the ratios below have no unit.
        val width = this.maxWidth.value
        val height = this.maxHeight.value

        // Scale of the player relative to its base layout for the current window
        val scale = remember(width, height, windowSizeClass) {
            // Portrait-short example: a 360×800 area has a ratio of 0.45, below 0.5, giving
            // 360/375 = 0.96. A 400×700 area has a ratio of about 0.57, giving 700/750 ≈ 0.933.
            if (windowSizeClass.isPortraitShort) {
                if (width / height < 0.5f) width / 375.0f else height / 750.0f
            } else if (windowSizeClass.isLandscapeShort) {
                // Landscape-short example: an 800×400 area has height/width 0.5, so the height
                // branch is used, giving 0.6434599·400/375 ≈ 0.686.
                0.6434599f * ((if (height / width > 0.7068677f) 0.7f * width else height) / 375.0f)
            } else if (!windowSizeClass.isNotCompact) {
                // Compact windows that are neither portrait-short nor landscape-short keep the
                // base size.
                1.0f
            } else {
                // Non-compact example: an 834×1194 area leaves 924 after subtracting 270. The
                // ratio 834/924 ≈ 0.90 is below 1, giving 834/834·1.7995781 ≈ 1.80.
                val availableHeight = height - 270
                if (width / availableHeight < 1.0f) width / 834.0f * 1.7995781f else availableHeight / 500.0f
            }
        }
        // Record width over cover width, times scale.
        val landscapeScale = remember(scale) {
            VinylRecordSize.width / VinylCoverSize.width * scale
        }

        val songInfo by musicPlayState.songState
        val view = LocalView.current
        // Both full-cover flags start false and are saved across configuration changes. They steer
        // the inset below and the shadows chosen by VinylRecord and VinylCoverArtwork.
        var showFullCoverLastHalfAnimation by rememberSaveable { mutableStateOf(false) }
        var showFullCoverMiddleAnimation by rememberSaveable { mutableStateOf(false) }

        // In short landscape layouts the record is shifted right by 80% of the scaled cover width.
        // In the full-cover state it is shifted by the cover width minus half the record width.
        // Other layouts keep the shift at 0. Changes animate linearly over ANIMATION_DURATION_MS.
        val leftInset by animateDpAsState(
            targetValue = if (windowSizeClass.isLandscapeShort) {
                if (showFullCoverLastHalfAnimation) {
                    VinylCoverSize.width * landscapeScale - VinylRecordSize.width * scale * 0.5f
                } else {
                    VinylCoverSize.width * landscapeScale * 0.8f
                }
            } else {
                0.dp
            },
            animationSpec = tween(durationMillis = ANIMATION_DURATION_MS, easing = LinearEasing),
            label = "vinyl_left_inset"
        )

        val density = LocalDensity.current
        // The drag range is 1.4 times the box width in pixels, for example 504 px for a 360 px
        // wide box.
        val dragRange = remember(this.maxWidth) {
            with(density) { this@BoxWithConstraints.maxWidth.toPx() } * 1.4f
        }
        // Pending progress divided by the drag range, or 0 when nothing is pending. For example,
        // 252 over 504 gives 0.5. derivedStateOf recomputes it only when pendingProgress changes.
        val dragToChangePercent by remember(dragRange) {
            derivedStateOf { (playerState.pendingProgress.value ?: 0f) / dragRange }
        }

        // Both colours start as the theme's and are replaced by the effect below.
        var backgroundColor by remember { mutableStateOf(theme.backgroundColor) }
        var titleColor by remember { mutableStateOf(theme.titleColor) }

        // Runs again when the bitmap or the theme changes. Without artwork, the theme colours come
        // back.
        LaunchedEffect(songInfo.albumBitmap, theme) {
            val bitmap = songInfo.albumBitmap
            if (bitmap == null) {
                backgroundColor = theme.backgroundColor
                titleColor = theme.titleColor
            } else {
                // Scaling to 1×1 with the extension's default filtering blends the whole image
                // into one pixel, giving roughly its average colour.
                val dominantColor = Color(bitmap.scale(1, 1).getPixel(0, 0))
                backgroundColor = dominantColor
                // Text is black on a light colour (luminance above 0.5) and white on a dark one.
                titleColor = if (dominantColor.luminance() > 0.5f) Color.Black else Color.White
            }
        }

        // Simulated play position in milliseconds, saved across configuration changes.
        var simulatedProgress by rememberSaveable { mutableLongStateOf(0L) }
        var progressJob by remember { mutableStateOf<Job?>(null) }

        // Restarts on every change between playing and paused. The old ticker is cancelled, and a
        // new one starts only while playing.
        LaunchedEffect(musicPlayState.playingState.value) {
            progressJob?.cancel()
            progressJob = null
            if (musicPlayState.playingState.value) {
                // The job is a child of this effect's scope, so it also stops when the effect
                // restarts or leaves the composition.
                progressJob = launch {
                    while (isActive) {
                        // Each second adds 1000 ms to the position and runs the paywall check, so
                        // the check happens only during playback.
                        delay(1000)
                        simulatedProgress += 1000
                        checkPaywallDue()
                    }
                }
            }
        }

        // A position reported in the song state overrides the simulated one, and a null position
        // resets it to 0.
        LaunchedEffect(songInfo.position) {
            simulatedProgress = songInfo.position ?: 0L
        }

        // Children read scale and landscapeScale from these locals, so anything composed inside
        // picks up this layout's values.
        CompositionLocalProvider(
            VinylLocalScale provides scale,
            VinylLocalLandscapeScale provides landscapeScale,
        ) {
            // The background follows the artwork-derived colour, and drags anywhere on this box go
            // to the caller's callbacks.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor)
                    .pointerInput(Unit) {
                        detectDragGestures(
                            onDragStart = onDragStart,
                            onDragEnd = onDragEnd,
                            onDragCancel = onDragCancel,
                            onDrag = onDrag,
                        )
                    },
            ) {
                // Base layer
                VinylBase(
                    theme = theme,
                )

                // The record is drawn above the base and shifted by the animated inset. It
                // receives the middle-animation flag, while the cover receives the last-half flag.
                VinylRecord(
                    coverArt = songInfo,
                    theme = theme,
                    showFullCover = showFullCoverMiddleAnimation,
                    isPlaying = musicPlayState.playingState.value,
                    backgroundColor = backgroundColor,
                    contentColor = titleColor,
                    modifier = Modifier.offset(x = leftInset),
                )

                // The side cover exists only in short landscape layouts, the same condition under
                // which the record shows its label centre.
                if (windowSizeClass.isLandscapeShort) {
                    VinylCoverArtwork(
                        bitmap = songInfo.albumBitmap,
                        theme = theme,
                        backgroundColor = backgroundColor,
                        showFullCover = showFullCoverLastHalfAnimation,
                    )
                }

                // Tone arm
                VinylArm(
                    theme = theme,
                    musicPlayState = musicPlayState,
                    playerState = playerState
                )
            }
        }
    }
}

/**
 * For a non-premium user, each second of play: the first look's paywall 10 s after the first tick, and the
 * paywall once the limited discount has run out (MainActivity shows it on showPaywall).
 */
private fun checkPaywallDue() {
    // Pro users return before any preference is read.
    val user = PremiumViewModel.instance
    if (user.isPro.value == true) return
    val offers = PremiumManager.INSTANCE
    val prefs = offers.prefs
    val now = System.currentTimeMillis()
    // Until first_look_complete is stored, only the first-look timer runs, and the discount branch
    // is reached only after that.
    if (!prefs.getBoolean("first_look_complete", false)) {
        // A due time never stored reads back as now: schedule it then.
        val firstLookDue = prefs.getLong("first_look_due", now)
        // On the first tick nothing has been stored, so the read returns now and a due time 10 000
        // ms ahead is saved. Once that time has passed, showPaywall is raised on each tick for as
        // long as first_look_complete stays false.
        if (firstLookDue < now) user.showPaywall.value = true
        else if (firstLookDue == now) prefs.edit().putLong("first_look_due", now + 10000).apply()
    } else if (!prefs.getBoolean("limit_discount_completed", false) && now > prefs.getLong("limit_discount_until", now)) {
        // A stored limit_discount_until earlier than now ends the discount. A missing key reads
        // back as now, and now > now is false, so nothing happens until an end time is stored.
        // Setting limit_discount_completed makes later ticks skip this branch.
        offers.setDiscountVisible(false)
        user.showPaywall.value = true
        prefs.edit().putBoolean("limit_discount_completed", true).apply()
    }
}
