/*
 * Wires the vinyl arm's drag gesture. detectDragGestures gets one handler object per phase, all
 * built from the same state, view and MutableState delegates, so start, move and end share the
 * drag point, drag center and pre-drag playing flag. VinylArmDragStart seeds the drag point and
 * flags dragging, and VinylArmDragMoveHandler turns movement into an arm angle. Both end and
 * cancel run onDragEndOrCancel, which converts the final angle into a seek or parks the arm, and
 * logs an analytics event.
 */
package com.solviria.mdvinyl_android.ui.player

import a0.e_2
import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.h2_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import appcontext.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.core.music.MediaControllerHolder
import com.solviria.mdvinyl_android.ui.MusicPlayState

internal suspend fun PointerInputScope.vinylArmDragGesture(
    draggableArea: e_2,
    view: View,
    state: VinylPlayerState,
    musicPlayState: MusicPlayState,
    isPlayingBeforeDraggingDelegate: MutableState<Boolean>,
    dragCenterDelegate: MutableState<Offset>,
    dragCenterOffset: Offset,
    animatedDegreeDelegate: h2_2<Float>,
    dragPointDelegate: MutableState<Offset>,
) {
    detectDragGestures(
        onDragStart = VinylArmDragStart(
            draggableArea = draggableArea,
            view = view,
            state = state,
            musicPlayState = musicPlayState,
            isPlayingBeforeDraggingDelegate = isPlayingBeforeDraggingDelegate,
            dragCenterDelegate = dragCenterDelegate,
            dragCenterOffset = dragCenterOffset,
            animatedDegreeDelegate = animatedDegreeDelegate,
            dragPointDelegate = dragPointDelegate,
        ),
        onDragEnd = VinylArmDragEndCallback(
            state = state,
            view = view,
            dragPointDelegate = dragPointDelegate,
            isPlayingBeforeDraggingDelegate = isPlayingBeforeDraggingDelegate,
        ),
        onDragCancel = VinylArmDragCancelCallback(
            state = state,
            view = view,
            dragPointDelegate = dragPointDelegate,
            isPlayingBeforeDraggingDelegate = isPlayingBeforeDraggingDelegate,
        ),
        onDrag = VinylArmDragMoveHandler(
            state = state,
            view = view,
            dragPointDelegate = dragPointDelegate,
            dragCenterDelegate = dragCenterDelegate,
        ),
    )
}

/**
 * Settles the arm once a drag stops. Between recordStartDegree and progressStartDegree it seeks to
 * the start; below recordStartDegree the arm returns to 0 degrees and a pause event is logged; at
 * or above progressStartDegree the angle maps linearly to a seek fraction.
 */
internal fun onDragEndOrCancel(
    state: VinylPlayerState,
    view: View,
    dragPointDelegate: MutableState<Offset>,
    isPlayingBeforeDraggingDelegate: MutableState<Boolean>,
) {
    // The drag point is cleared even when no drag was active, so a call without an active drag
    // does nothing else.
    dragPointDelegate.value = Offset.Zero
    if (state.isDragging) {
        if (state.armDegree < VinylPlayerDimens.progressStartDegree) {
            if (state.armDegree >= VinylPlayerDimens.recordStartDegree) {
                state.onSeek(0F)
                // The event name depends on whether music was playing when the drag began: a
                // progress change if so, otherwise a play.
                if (isPlayingBeforeDraggingDelegate.value) {
                    Bundle().apply { putString("from", "cartridge") }
                        .logEvent("music_control_change_progress")
                } else {
                    Bundle().apply { putString("from", "cartridge") }
                        .logEvent("music_control_play")
                }
            } else {
                state.armDegree = 0F
                Bundle().apply { putString("from", "cartridge") }
                    .logEvent("music_control_pause")
            }
        } else {
            // The seek happens only when a media controller exists; otherwise the arm just returns
            // to 0 degrees and nothing is logged.
            MediaControllerHolder.mediaController?.let {
                // For example, if progressStartDegree were 20 and progressDegreeRange 10, an arm
                // at 25 degrees would seek to 0.5.
                state.onSeek(((state.armDegree - VinylPlayerDimens.progressStartDegree) / VinylPlayerDimens.progressDegreeRange).toFloat())
                if (isPlayingBeforeDraggingDelegate.value) {
                    Bundle().apply { putString("from", "cartridge") }
                        .logEvent("music_control_change_progress")
                } else {
                    Bundle().apply { putString("from", "cartridge") }
                        .logEvent("music_control_play")
                }
            } ?: run {
                state.armDegree = 0F
            }
        }
        // Feedback and clearing the dragging flag run only for an active drag, after the seek or
        // reset above.
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        state.isDraggingState.value = false
    }
}

/**
 * Wraps the bundle in an AnalyticsEvent and sends its name and data to Firebase Analytics,
 * substituting an empty bundle when data is null.
 */
private fun Bundle.logEvent(name: String) {
    val event = AnalyticsEvent(name, this)
    FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent(event.name, event.data ?: Bundle())
}
