/*
 * Draws the vinyl player as layered pieces: a base disc, a back side shown only while playing, the
 * record itself, and an overlay body, ordered by zIndex. The record's rotation and scale come from
 * rotationState together with the four flat/reversed flags of the playback state. The back-side
 * box and the record box each own a separate Animatable. Each box syncs its Animatable from the
 * same inputs in a LaunchedEffect and turns it into an offset through AnimatedOffset. Both boxes
 * install a SwipeGestureHandler built from the same callbacks, created with 0 for the back side
 * and 1 for the record.
 */
package com.solviria.mdvinyl_android.ui.player

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex
import com.solviria.mdvinyl_android.ui.PlayStateViewModel
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import kotlin.math.abs

/**
 * The State-typed fields are read during composition, so a change to any of them recomposes this
 * content.
 */
class VinylPlayerContent(
    val theme: VinylPlayerTheme,
    val scale: Float,
    val isPlaying: Boolean,
    val vinylSize: Float,
    val swipeState: WindowSizeClassWrap,
    val vinylPlaybackState: VinylPlayerState,
    val onSwipe: (Float) -> Unit,
    val onNext: () -> Unit,
    val onPrevious: () -> Unit,
    val onSeek: (Composer, Int) -> Unit,
    val hostView: View,
    val viewModel: PlayStateViewModel,
    val offsetAnimState: State<Dp>,
    val flippedState: MutableState<Boolean>,
    val expandedState: MutableState<Boolean>,
    val spacing: Float,
    val accentColor: Long,
    val rotationState: State<Float>,
    val styleProvider: VinylPlayerStyleProvider,
    val backgroundColor: Long,
    val contentColor: Long,
    val hazeState: dev.chrisbanes.haze.l_2,
    val designToolState: CustomVinylDesignToolState
) {
    @Composable
    operator fun invoke() {
        val coverState = viewModel.coverBitmap
        val pendingProgressState = vinylPlaybackState.pendingProgressState
        // recordOffset shifts the base disc and the overlay body to the right by the same amount
        // that the record box keeps free at its end. This keeps the three pieces lined up as scale
        // changes.
        val recordOffset = BeatsDimens.recordSize * scale
        VinylBaseDisc(
            theme,
            Modifier
                .padding(start = offsetAnimState.value + recordOffset, top = 11.dp * scale)
                .size(scale * BeatsDimens.baseDiscSize)
        )
        // Everything in this branch, the back side included, exists only while isPlaying is true.
        if (isPlaying) {
            val flipped = flippedState.value
            // When flipped, the end padding is half the spin width plus recordOffset. Otherwise it
            // is the full spin width plus recordOffset minus a fifth of the scaled drag width.
            val endPadding = remember(flipped, vinylSize, scale, swipeState) {
                if (flippedState.value) {
                    BeatsDimens.spinOffset.width * scale / 2.0f + recordOffset
                } else {
                    val collapsedPadding = BeatsDimens.spinOffset.width * scale + recordOffset -
                            BeatsDimens.dragSum.width * vinylSize * 0.2f
                    // A negative result is clamped to 0dp. For example, with 40dp + 10dp − 60dp =
                    // −10dp the padding becomes 0dp.
                    collapsedPadding.coerceAtLeast(0.dp)
                }
            }
            val coroutineScope = rememberCoroutineScope()
            // Expanding moves the slide fraction from 0 to 0.5, so the back side travels half of
            // slideDistance.
            val slideFraction = animateFloatAsState(
                if (expandedState.value) 0.5f else 0.0f,
                tween(durationMillis = FlipAnimationDuration, easing = FastOutLinearInEasing)
            )
            // The back side sits above the record only while flipped.
            Box(modifier = Modifier.zIndex(if (flippedState.value) 2.0f else 0.5f)) {
                // This Animatable belongs to the back side only; the record box below keeps its
                // own instance starting at 0.
                val rotation = remember { Animatable(0.0f) }
                // Any change to a flag or to rotationState.value cancels the running sync and
                // starts a new one with the current values.
                LaunchedEffect(
                    vinylPlaybackState.isFlatStart,
                    vinylPlaybackState.isFlatEnd,
                    vinylPlaybackState.isReversedStart,
                    vinylPlaybackState.isReversedEnd,
                    rotationState.value
                ) {
                    syncRecordRotation(vinylPlaybackState, rotation, spacing, rotationState)
                }
                val albumArt = coverState.value.albumArtUri
                val isFlipped = flippedState.value
                // The value is negative, so expanding shifts the back side to the left. If
                // dragSum.width × vinylSize were 80dp, a fraction of 0.5 would give −40dp.
                val slideDistance = -BeatsDimens.dragSum.width * vinylSize
                // The slide offset and the animated offset are applied before the padding and the
                // tilt. The tilt is −4° while not flipped and 0° when flipped.
                val backModifier = Modifier
                    .offset(x = slideFraction.value * slideDistance)
                    .offset(remember(rotation) { AnimatedOffset(rotation, 0) })
                    .padding(end = animateDpAsState(endPadding).value)
                    .rotate(
                        animateFloatAsState(
                            if (flippedState.value) 0.0f else -4.0f,
                            tween(durationMillis = FlipAnimationDuration, easing = FastOutLinearInEasing)
                        ).value
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember(expandedState, coroutineScope, flippedState) {
                            // Clicks on the back side show no ripple because indication is null.
                            // The handler receives both the expanded and flipped states.
                            BackDiscClick(coroutineScope, expandedState, flippedState)
                        }
                    )
                    .pointerInput(Unit, remember(onSwipe, onNext, onPrevious, onSeek) {
                        SwipeGestureHandler(onSwipe, onNext, onPrevious, onSeek, 0)
                    })
                // BackViewContent receives the album art and the flip flag read from state during
                // this composition.
                BackViewContent(albumArt, theme, accentColor, isFlipped, isPlaying, backModifier)
            }
        }
        // The record is drawn at full size while loading and at 0.96 otherwise, and the change
        // between the two is animated.
        val recordScale = animateFloatAsState(
            if (vinylPlaybackState.isRecordLoading) 1.0f else 0.96f,
            label = "vinyl_scale"
        ).value
        // The record box keeps recordOffset free at its end. wrapContentSize with unbounded = true
        // lets the record, aligned to the end, grow past the box's measured bounds.
        Box(
            modifier = Modifier
                .padding(start = offsetAnimState.value, end = recordOffset)
                .scale(recordScale, recordScale)
                .zIndex(1.0f)
                .wrapContentSize(Alignment.CenterEnd, unbounded = true)
                .pointerInput(Unit, remember(onSwipe, onNext, onPrevious, onSeek) {
                    SwipeGestureHandler(onSwipe, onNext, onPrevious, onSeek, 1)
                })
                .pointerInput(Unit, remember(hostView, viewModel, vinylPlaybackState) {
                    RecordPressHandler(hostView, viewModel, vinylPlaybackState)
                }),
            contentAlignment = Alignment.Center
        ) {
            val rotationValue = rotationState.value
            // While not playing, the record shrinks as the rotation grows: a rotation of 0.4 gives
            // 1 − 0.4 × 0.5 = 0.8. The value is a var because a flat state resets it below.
            var recordScaleFactor = remember(swipeState, rotationValue) {
                if (isPlaying) 1.0f else 1 - abs(rotationState.value) * 0.5f
            }
            val rotation = remember { Animatable(0.0f) }
            // This sync has the same keys and inputs as the back side's, but it drives this box's
            // own Animatable.
            LaunchedEffect(
                vinylPlaybackState.isFlatStart,
                vinylPlaybackState.isFlatEnd,
                vinylPlaybackState.isReversedStart,
                vinylPlaybackState.isReversedEnd,
                rotationState.value
            ) {
                syncRecordRotation(vinylPlaybackState, rotation, spacing, rotationState)
            }
            val metaData = coverState.value
            val splashStyle = viewModel.recordSplashStyle
            // The splash is shown only while the view model reports playing and no pending
            // progress value is set.
            val showSplash = viewModel.isPlayingState.value && pendingProgressState.value == null
            val flipped = flippedState.value
            val customVinyl = vinylPlaybackState.customVinyl
            val recordModifier = Modifier
                .align(Alignment.CenterEnd)
                .offset(remember(rotation) { AnimatedOffset(rotation, 1) })
                .rotate(
                    if (!vinylPlaybackState.isFlatStart && !vinylPlaybackState.isFlatEnd) {
                        (if (!vinylPlaybackState.isReversedStart && !vinylPlaybackState.isReversedEnd) {
                            rotationState.value
                        } else {
                            -rotationState.value
                        }) * 90.0f
                    } else {
                        0.0f
                    }
                )
            // Either flat flag forces full size, overriding the shrink computed above.
            if (vinylPlaybackState.isFlatStart || vinylPlaybackState.isFlatEnd) {
                recordScaleFactor = 1.0f
            }
            // The scale is appended last, so it applies after the alignment, the animated offset
            // and the rotation.
            VinylRecord(
                metaData,
                theme,
                styleProvider,
                splashStyle,
                flipped,
                showSplash,
                accentColor,
                backgroundColor,
                contentColor,
                hazeState,
                designToolState,
                customVinyl,
                isPlaying,
                recordModifier.scale(recordScaleFactor, recordScaleFactor)
            )
        }
        // The overlay body sits above the record at 1.5. While a pending progress value exists it
        // drops to 0, below the record at 1.
        VinylPlayerContentBody(
            theme,
            viewModel,
            vinylPlaybackState,
            Modifier
                .zIndex(if (pendingProgressState.value != null) 0.0f else 1.5f)
                .padding(start = offsetAnimState.value + recordOffset, top = 24.dp * scale)
                .size(scale * BeatsDimens.overlaySize)
        )
    }
}
