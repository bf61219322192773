/*
 * Handles a tap on the vinyl player by testing the tap position against the circle inscribed in
 * the pointer area. Inside the circle it gives haptic feedback, logs an analytics event and sends
 * play or pause through the cached media controller. Outside the circle it shows or hides the
 * player buttons through stateHolder. pointerEvent must be a d0_2, since invoke reads its packed
 * size from field z.
 */
package com.solviria.mdvinyl_android.ui.player;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.m2_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solviria.mdvinyl_android.core.music.ControllerCommands;
import com.solviria.mdvinyl_android.core.music.MediaControllerWrap;
import com.solviria.mdvinyl_android.ui.PlayStateViewModel;

import app.App;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VinylTapHandler implements Function1 {
    public final androidx.compose.ui.input.pointer.t_2 pointerEvent;
    public final View view;
    public final PlayStateViewModel viewModel;
    public final VinylPlayerState stateHolder;

    public VinylTapHandler(androidx.compose.ui.input.pointer.t_2 pointerEvent, View view, PlayStateViewModel viewModel, VinylPlayerState stateHolder) {
        this.pointerEvent = pointerEvent;
        this.view = view;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        n0.b_2 position = (n0.b_2) obj;
        androidx.compose.ui.input.pointer.d0_2 pointerNode = (androidx.compose.ui.input.pointer.d0_2) this.pointerEvent;
        // The size is packed as two ints, high 32 bits first and low 32 bits second. The radius is
        // half the smaller one, so 400 and 300 give 150.
        long size = pointerNode.z;
        float radius = Math.min((int) (size >> 32), (int) (size & 0xffffffffL)) / 2.0f;
        // position.a packs two float bit patterns the same way, and dx and dy measure from the
        // area's center. With a size of 400 by 300, a tap at (390, 150) gives dx 190 and dy 0; a
        // distance of 190 is above 150, so the buttons toggle.
        float dx = Float.intBitsToFloat((int) (position.a >> 32)) - ((int) (pointerNode.z >> 32)) / 2.0f;
        float dy = Float.intBitsToFloat((int) (position.a & 0xffffffffL)) - ((int) (0xffffffffL & pointerNode.z)) / 2.0f;
        // A tap inside the record's circle toggles playback, a tap outside toggles the buttons
        if ((float) Math.sqrt(dy * dy + dx * dx) <= radius) {
            this.view.performHapticFeedback(6);
            PlayStateViewModel playStateViewModel = this.viewModel;
            // isLoading picks the branch: true logs a pause event and pauses, false logs a play
            // event and plays.
            if (((Boolean) ((m2_2) playStateViewModel.isLoading).getValue()).booleanValue()) {
                // Builds a bundle with from set to vinyl and passes it to w1.q before the Firebase
                // call.
                Bundle bundle = com.google.android.gms.internal.measurement.w1.c("from", "vinyl");
                Unit unit = Unit.a;
                com.google.android.gms.internal.measurement.w1.q("music_control_pause", "data", bundle);
                // Any Throwable from Firebase is wrapped into a discarded Result, so an analytics
                // failure never stops the pause command below.
                try {
                    FirebaseAnalytics.getInstance(App.getContext()).a(bundle, "music_control_pause");
                    Result.constructor_impl(Unit.a);
                } catch (Throwable th) {
                    Result.constructor_impl(kotlin.b_2.a(th));
                }
                // With no cached controller, or no tokenCallback on it, nothing is sent and the
                // tap has no playback effect.
                MediaControllerWrap cachedMusic = playStateViewModel.getCachedMusic();
                if (cachedMusic != null) {
                    ControllerCommands controllerCommands = cachedMusic.tokenCallback;
                    if (controllerCommands != null) {
                        controllerCommands.pause();
                    }
                }
            } else {
                Bundle bundle2 = com.google.android.gms.internal.measurement.w1.c("from", "vinyl");
                Unit unit2 = Unit.a;
                com.google.android.gms.internal.measurement.w1.q("music_control_play", "data", bundle2);
                // Same failure handling as the pause branch, so play is still sent when logging
                // throws.
                try {
                    FirebaseAnalytics.getInstance(App.getContext()).a(bundle2, "music_control_play");
                    Result.constructor_impl(Unit.a);
                } catch (Throwable th2) {
                    Result.constructor_impl(kotlin.b_2.a(th2));
                }
                MediaControllerWrap cachedMusic2 = playStateViewModel.getCachedMusic();
                if (cachedMusic2 != null) {
                    ControllerCommands controllerCommands2 = cachedMusic2.tokenCallback;
                    if (controllerCommands2 != null) {
                        controllerCommands2.play();
                    }
                }
            }
        } else {
            VinylPlayerState vinylPlayerState = this.stateHolder;
            if (vinylPlayerState.isButtonsShown()) {
                vinylPlayerState.hideButtons();
            } else {
                vinylPlayerState.showButtons();
            }
        }
        return Unit.a;
    }
}
