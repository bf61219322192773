/*
 * Draws the record area as stacked layers: the base plate, a full-cover layer shown only in
 * compact-height or landscape windows, the record, and the arm on top. The cover and the record
 * pass the same four drag callbacks to detectDragGestures, so dragging either one drives the same
 * drag state in playerState. Two shared Boolean states make up a two-step cover toggle that clicks
 * drive: the middle stage first, then the last-half stage. The cover's slide, tilt, end padding
 * and zIndex all follow these two stages. While playerState.dragOffset is non-null, the cover and
 * the record snap sideways to dragToChangePercent times maxOffset, and they animate back to 0 once
 * it is null.
 */
package com.solviria.mdvinyl_android.ui.player

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex
import com.solviria.mdvinyl_android.ui.MusicPlayState
import com.solviria.mdvinyl_android.util.WindowSizeClass
import com.solviria.mdvinyl_android.util.isCompactHeightOrLandscape
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 黑胶唱片（封面 + 唱片拖拽层）。
 */
@Composable
internal fun VinylDisk(
    theme: VinylPlayerTheme,
    vinylScale: Float,
    windowSizeClass: WindowSizeClass,
    vinylLandscapeScale: Float,
    playerState: VinylPlayerState,
    onDragStart: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
    musicPlayState: MusicPlayState,
    vinylLeftInset: State<Dp>,
    showFullCoverLastHalfAnimation: MutableState<Boolean>,
    showFullCoverMiddleAnimation: MutableState<Boolean>,
    dragToChangePercent: State<Float>,
    maxOffset: Float,
    albumPrimaryColor: MutableState<Color>,
    view: View,
    albumTextColor: MutableState<Color>,
) {
    // 一、唱片底板
    VinylBase(
        theme = theme,
        modifier = Modifier
            .padding(
                start = vinylLeftInset.value + VinylPlayerDimens.StartPadding * vinylScale,
                top = (11 * vinylScale).dp,
            )
            .size(vinylScale * VinylPlayerDimens.BaseSize)
    )

    // 二、全屏封面层，仅在 isCompactHeightOrLandscape 时显示
    if (windowSizeClass.isCompactHeightOrLandscape) {
        // 封面右侧留白：Last 时为唱片宽度的一半，否则不小于 0
        val vinylDiskOffset = remember(showFullCoverLastHalfAnimation.value, vinylLandscapeScale, vinylScale, windowSizeClass) {
            // In the last-half stage the end padding is the scaled start padding plus half the
            // scaled record width. Otherwise it is the start padding plus the full record width
            // minus 20% of the landscape-scaled cover width, floored at 0. For example, with
            // StartPadding 10dp, record width 200dp, cover width 300dp and both scales 1, the
            // result is 10+100=110dp in the last-half stage, and 10+200-60=150dp otherwise.
            if (showFullCoverLastHalfAnimation.value)
                vinylScale * VinylPlayerDimens.StartPadding + VinylPlayerDimens.RecordSize.width * vinylScale / 2f
            else
                (vinylScale * VinylPlayerDimens.StartPadding + VinylPlayerDimens.RecordSize.width * vinylScale - VinylPlayerDimens.FullCoverSize.width * vinylLandscapeScale * 0.20f)
                    .coerceAtLeast(0.dp)
        }

        // The toggle sequence runs in this composition-bound scope, so the delay between stages
        // does not block the click callback.
        val vinylScope = rememberCoroutineScope()
        // Holds the running toggle job across recompositions, so a new click can cancel a stage
        // change that is still pending.
        val coverToggleJob = remember { mutableStateOf<Job?>(null) }
        // Goes to 0.5 when the middle stage turns on. It is multiplied by the negative scaled
        // cover width below, which slides the cover left by half its width.
        val vinylScaleAnim by animateFloatAsState(
            if (showFullCoverMiddleAnimation.value) 0.5f else 0.0f,
            tween(animationDurationMs, easing = androidx.compose.animation.core.z_2.b),
        )
        // The cover is drawn above the record (zIndex 1) and above the arm (1.5) only in the
        // last-half stage. Otherwise it sits at 0.5, above the base plate, which has no zIndex,
        // and below the record.
        val coverZIndex = if (showFullCoverLastHalfAnimation.value) 2f else 0.5f

        Box(modifier = Modifier.zIndex(coverZIndex)) {
            val animOffset = remember { Animatable(0f) }
            // Each change of a play, animation or direction flag, or of the drag percent, restarts
            // this effect. During a drag it reruns on every change of the percent.
            LaunchedEffect(
                playerState.isPlaying, playerState.isAnimating, playerState.isDragToLeft,
                playerState.isDragToLeftAnimate, dragToChangePercent.value
            ) {
                // 拖拽中跟随拖拽比例，松手后回弹
                if (playerState.dragOffset.value == null) {
                    // No drag in progress, so the cover eases back to its rest offset over
                    // animationDurationMs.
                    animOffset.animateTo(0f, tween(animationDurationMs))
                } else {
                    // The offset snaps instead of animating so the cover keeps up with the finger.
                    // For example, a percent of -0.5 with maxOffset 400 gives an offset of -200
                    // px.
                    animOffset.snapTo(dragToChangePercent.value * maxOffset)
                }
            }

            // Modifier order matters: the stage slide and the drag offset move the cover first,
            // then the animated end padding applies, then the -4° tilt, which drops to 0° in the
            // last-half stage. The click and drag handlers come last.
            VinylDiskLayer(
                cover = musicPlayState.currentMusic.value.coverBitmap,
                theme = theme,
                albumPrimaryColor = albumPrimaryColor.value,
                showFullCoverLastHalfAnimation = showFullCoverLastHalfAnimation.value,
                modifier = Modifier
                    .offset(x = vinylScaleAnim * (-VinylPlayerDimens.FullCoverSize.width * vinylLandscapeScale))
                    .offset { IntOffset(animOffset.value.roundToInt(), 0) }
                    .padding(end = animateDpAsState(vinylDiskOffset).value)
                    .rotate(
                        animateFloatAsState(
                            if (showFullCoverLastHalfAnimation.value) 0f else -4f,
                            tween(animationDurationMs, easing = androidx.compose.animation.core.z_2.b),
                        ).value
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // 点击封面：依次切换中间 / 全屏阶段
                        coverToggleJob.value?.cancel()
                        // A click in the resting state turns on the middle stage, waits one
                        // animation duration, then turns on the last-half stage. A later click
                        // undoes the two in reverse order. Because the earlier job is cancelled,
                        // only the most recent click's sequence keeps running.
                        coverToggleJob.value = vinylScope.launch {
                            if (!showFullCoverMiddleAnimation.value) {
                                showFullCoverMiddleAnimation.value = true
                                delay(animationDurationMs.toLong())
                                showFullCoverLastHalfAnimation.value = true
                            } else {
                                showFullCoverLastHalfAnimation.value = false
                                delay(animationDurationMs.toLong())
                                showFullCoverMiddleAnimation.value = false
                            }
                        }
                    }
                    .pointerInput(Unit) {
                        // These are the same handlers the record area uses, so a drag that starts
                        // on the cover moves the record state exactly as a drag on the record
                        // would.
                        detectDragGestures(
                            onDragStart = onDragStart,
                            onDragEnd = onDragEnd,
                            onDragCancel = onDragCancel,
                            onDrag = onDrag,
                        )
                    },
            )
        }
    }

    // 三、唱片区域
    Box(
        modifier = Modifier
            .padding(start = vinylLeftInset.value, end = VinylPlayerDimens.StartPadding * vinylScale)
            .scale(animateFloatAsState(if (playerState.isDragging) 1f else 0.96f, label = "vinyl_scale").value)
            .zIndex(1f)
            .wrapContentSize(androidx.compose.ui.b_2.a_2.f, unbounded = true)
            .then(
                Modifier
                    .pointerInput(Unit) {
                        // The drag detector is installed before the tap detector on the same box.
                        // Both receive the pointer events, so the tap handler below checks
                        // dragOffset itself.
                        detectDragGestures(
                            onDragStart = onDragStart,
                            onDragEnd = onDragEnd,
                            onDragCancel = onDragCancel,
                            onDrag = onDrag,
                        )
                    }
                    .pointerInput(Unit) {
                        // 点击唱片切换播放
                        detectTapGestures {
                            // Taps that land during a drag are ignored. The haptic tick and the
                            // play/pause toggle happen only when dragOffset is null.
                            if (playerState.dragOffset.value == null) {
                                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                musicPlayState.togglePlayPause()
                            }
                        }
                    }
            ),
        contentAlignment = androidx.compose.ui.b_2.a_2.e,
    ) {
        // The current percent is captured so the remember key below changes whenever the drag
        // percent changes.
        val landscapePct = dragToChangePercent.value

        // 横屏时唱片固定最大，不随拖拽缩小
        val landscapeCoverScale = remember(windowSizeClass, landscapePct) {
            // In compact-height or landscape windows the record stays at full size. Otherwise it
            // shrinks by half the absolute percent, so a percent of 0.6 or -0.6 gives a scale of
            // 0.7.
            if (windowSizeClass.isCompactHeightOrLandscape) 1.0f
            else (1f - abs(dragToChangePercent.value) * 0.5f)
        }

        // This is the record's own horizontal offset. It uses the same snap-while-dragging,
        // ease-back-on-release rule as the cover offset above.
        val animScale = remember { Animatable(0f) }
        LaunchedEffect(
            playerState.isPlaying, playerState.isAnimating, playerState.isDragToLeft,
            playerState.isDragToLeftAnimate, dragToChangePercent.value
        ) {
            // 拖拽中跟随拖拽比例，松手后回弹
            if (playerState.dragOffset.value == null) {
                animScale.animateTo(0f, tween(animationDurationMs))
            } else {
                animScale.snapTo(dragToChangePercent.value * maxOffset)
            }
        }

        // The dark ring shows only while music plays and no drag is active. The light mask follows
        // the cover's last-half stage.
        VinylRecord(
            playState = musicPlayState.currentMusic.value,
            theme = theme,
            useLightMask = showFullCoverLastHalfAnimation.value,
            useDarkRing = musicPlayState.isPlaying.value && playerState.dragOffset.value == null,
            albumPrimaryColor = albumPrimaryColor.value,
            albumTextColor = albumTextColor.value,
            modifier = Modifier
                .align(androidx.compose.ui.b_2.a_2.f)
                .offset { IntOffset(animScale.value.roundToInt(), 0) }
                .rotate(
                    when {
                        // Playing or animating cancels the drag rotation and the shrink. Otherwise
                        // the percent is turned into up to 90°, and the sign is flipped when
                        // either drag-to-left flag is set. For example, a percent of 0.5 gives
                        // -45° when dragging left and 45° otherwise.
                        playerState.isPlaying || playerState.isAnimating -> 0f
                        playerState.isDragToLeft || playerState.isDragToLeftAnimate -> -dragToChangePercent.value * 90f
                        else -> dragToChangePercent.value * 90f
                    }
                )
                .scale(if (playerState.isPlaying || playerState.isAnimating) 1f else landscapeCoverScale),
        )
    }

    // 四、唱片唱臂层（未拖拽时叠在唱片上方）
    VinylArm(
        theme = theme,
        musicPlayState = musicPlayState,
        playerState = playerState,
        vinylArmOffset = Modifier
            .zIndex(if (playerState.dragOffset.value == null) 1.5f else 0f)
            .then(
                Modifier
                    .padding(
                        start = vinylLeftInset.value + VinylPlayerDimens.StartPadding * vinylScale,
                        top = (24 * vinylScale).dp,
                    )
                    .size(vinylScale * VinylPlayerDimens.ArmSize)
            )
    )

}
