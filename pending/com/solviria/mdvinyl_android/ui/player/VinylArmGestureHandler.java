/*
 * Wires the vinyl arm's pointer input: each invoke builds a drag-start handler, two VinylArm
 * callbacks and a RotationHapticLambda from the same captured states, then passes all four to
 * androidx.compose.foundation.gestures.z.c together with the continuation. handleArmDrag is a
 * separate static routine. It clears dragStartState and, while the arm is dragging, reads the
 * arm's volume against three thresholds in VinylPlayerDimens. Depending on the band, it seeks,
 * resets volume to 0 or logs a play, pause or progress-change event tagged "cartridge".
 */
package com.solviria.mdvinyl_android.ui.player;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.q2_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solviria.mdvinyl_android.ui.PlayStateViewModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class VinylArmGestureHandler implements PointerInputEventHandler {
    public final n0.c_2 dragState;
    public final View view;
    public final VinylPlayerState armState;
    public final PlayStateViewModel viewModel;
    public final androidx.compose.runtime.e1_2 offsetState;
    public final androidx.compose.runtime.e1_2 rotationState;
    public final long startOffset;
    public final q2_2 rotationAngle;
    public final androidx.compose.runtime.e1_2 dragStartState;



    public VinylArmGestureHandler(n0.c_2 dragState, View view, VinylPlayerState armState, PlayStateViewModel playStateViewModel, androidx.compose.runtime.e1_2 offsetState, androidx.compose.runtime.e1_2 rotationState, long startOffset, q2_2 rotationAngle, androidx.compose.runtime.e1_2 dragStartState) {
        this.dragState = dragState;
        this.view = view;
        this.armState = armState;
        this.viewModel = playStateViewModel;
        this.offsetState = offsetState;
        this.rotationState = rotationState;
        this.startOffset = startOffset;
        this.rotationAngle = rotationAngle;
        this.dragStartState = dragStartState;

    }

    /**
     * Every branch inside the isDragging check ends with haptic feedback and with isSeeking set
     * back to false. When not dragging, only dragStartState is reset.
     */
    public static final void handleArmDrag(VinylPlayerState vinylPlayerState, View view, androidx.compose.runtime.e1_2 dragStartState, androidx.compose.runtime.e1_2 wasPlayingState) {
        // A packed long of 0 holds 0.0f in both halves, so the stored drag start is the origin.
        dragStartState.setValue(new n0.b_2(0L));
        if (vinylPlayerState.isDragging()) {
            // Below dragThreshold1 the volume is set to 0 and a pause is logged. From
            // dragThreshold1 up to dragThreshold2, playback seeks to 0. From dragThreshold2
            // upward, with a controller present, playback seeks to (volume − dragThreshold2) /
            // dragThreshold3, so a volume of dragThreshold2 + dragThreshold3/2 seeks to 0.5.
            if (((double) vinylPlayerState.getVolume()) < VinylPlayerDimens.dragThreshold2) {
                if (((double) vinylPlayerState.getVolume()) >= VinylPlayerDimens.dragThreshold1) {
                    vinylPlayerState.seekTo.invoke(Float.valueOf(0.0f));
                    // wasPlayingState selects the event name: true logs a progress change, false
                    // logs a play.
                    if (((Boolean) wasPlayingState.getValue()).booleanValue()) {
                        Bundle bundle = com.google.android.gms.internal.measurement.w1.c("from", "cartridge");
                        com.google.android.gms.internal.measurement.w1.q("music_control_change_progress", "data", bundle);
                        try {
                            // Each analytics call is wrapped so that any Throwable from getting
                            // the instance or from sending the event is swallowed and the gesture
                            // still finishes.
                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app.App.getContext());
                            firebaseAnalytics.a(bundle, "music_control_change_progress");
                        } catch (Throwable ignored) {
                            // Analytics failures are ignored
                        }
                    } else {
                        Bundle bundle = com.google.android.gms.internal.measurement.w1.c("from", "cartridge");
                        com.google.android.gms.internal.measurement.w1.q("music_control_play", "data", bundle);
                        try {
                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app.App.getContext());
                            firebaseAnalytics.a(bundle, "music_control_play");
                        } catch (Throwable ignored) {
                            // Analytics failures are ignored
                        }
                    }
                } else {
                    vinylPlayerState.setVolume(0.0f);
                    // Unlike the other branches, this bundle is filled directly with "from" →
                    // "cartridge".
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "cartridge");
                    com.google.android.gms.internal.measurement.w1.q("music_control_pause", "data", bundle);
                    try {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app.App.getContext());
                        firebaseAnalytics.a(bundle, "music_control_pause");
                    } catch (Throwable ignored) {
                        // Analytics failures are ignored
                    }
                }
            } else if (com.solviria.mdvinyl_android.core.music.MediaManager.currentController != null) {
                // Map the arm position past the threshold to a playback fraction
                vinylPlayerState.seekTo.invoke(Float.valueOf((float) ((((double) vinylPlayerState.getVolume()) - VinylPlayerDimens.dragThreshold2) / VinylPlayerDimens.dragThreshold3)));
                if (((Boolean) wasPlayingState.getValue()).booleanValue()) {
                    Bundle bundle = com.google.android.gms.internal.measurement.w1.c("from", "cartridge");
                    com.google.android.gms.internal.measurement.w1.q("music_control_change_progress", "data", bundle);
                    try {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app.App.getContext());
                        firebaseAnalytics.a(bundle, "music_control_change_progress");
                    } catch (Throwable ignored) {
                        // Analytics failures are ignored
                    }
                } else {
                    Bundle bundle = com.google.android.gms.internal.measurement.w1.c("from", "cartridge");
                    com.google.android.gms.internal.measurement.w1.q("music_control_play", "data", bundle);
                    try {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app.App.getContext());
                        firebaseAnalytics.a(bundle, "music_control_play");
                    } catch (Throwable ignored) {
                        // Analytics failures are ignored
                    }
                }
            } else {
                // With no MediaManager.currentController, nothing is seeked or logged, and the
                // volume drops to 0.
                vinylPlayerState.setVolume(0.0f);
            }
            // Runs after whichever branch was taken, so every completed drag gets the same
            // feedback.
            view.performHapticFeedback(0);
            vinylPlayerState.isSeeking.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.t_2 pointerScope, tb.a_2 continuation) {
        // All four handlers share the same arm state, view and dragStartState. The drag-start
        // handler additionally gets dragState, viewModel, offsetState, rotationState, startOffset
        // and rotationAngle, and the last handler gets rotationState instead of offsetState.
        Object result = androidx.compose.foundation.gestures.z.c(pointerScope, new VinylArmDragHandler(this.dragState, this.view, this.armState, this.viewModel, this.offsetState, this.rotationState, this.startOffset, this.rotationAngle, this.dragStartState), new VinylPlayerComponentsKt$VinylArm$3$1$2(this.armState, this.view, this.dragStartState, this.offsetState), new VinylPlayerComponentsKt$VinylArm$3$1$3(this.armState, this.view, this.dragStartState, this.offsetState), new RotationHapticLambda(this.armState, this.view, this.dragStartState, this.rotationState), continuation);
        // A suspended result is passed through unchanged so the coroutine machinery can resume.
        // Any other result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }
}
