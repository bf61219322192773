package com.solviria.mdvinyl_android.ui.player;

import android.os.Bundle;

import androidx.compose.runtime.m2_2;

import app.App;

import com.google.android.gms.internal.measurement.w1;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solviria.mdvinyl_android.core.music.ControllerCommands;
import com.solviria.mdvinyl_android.core.music.MediaControllerWrap;
import com.solviria.mdvinyl_android.ui.PlayStateViewModel;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Playback action. id 0 pauses without logging, 1 toggles play and pause, 2 goes back, and any
 * other id skips forward.
 */
public final class MusicControlAction implements Function0 {
  public final int id;
  public final PlayStateViewModel viewModel;

  public MusicControlAction(PlayStateViewModel viewModel, int id) {
    this.id = id;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    ControllerCommands commands;
    PlayStateViewModel viewModel = this.viewModel;
    switch (this.id) {
      // Unlike the other branches, nothing is logged here. It does nothing when no controller or
      // tokenCallback is cached.
      case 0:
        MediaControllerWrap pauseController = viewModel.getCachedMusic();
        if (pauseController != null && (commands = pauseController.tokenCallback) != null) {
            commands.pause();
        }
        break;
      case 1:
        // Branches on the cached playing flag, so it sends the opposite of what the view model
        // last reported.
        if (((Boolean) ((m2_2) viewModel.isPlaying).getValue()).booleanValue()) {
            Bundle bundle2 = w1.c("from", "button");
            w1.q("music_control_pause", "data", bundle2);
            // Logging failures are swallowed so the media command below still runs.
            try {
                FirebaseAnalytics.getInstance(App.getContext()).a(bundle2, "music_control_pause");
                Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th2) {
                Result.constructor_impl(ResultKt.createFailure(th2));
            }

            MediaControllerWrap musicController2 = viewModel.getCachedMusic();
            if (musicController2 != null && (commands = musicController2.tokenCallback) != null) {
                commands.pause();
            }
        } else {
            Bundle bundle3 = w1.c("from", "button");
            w1.q("music_control_play", "data", bundle3);
            try {
                FirebaseAnalytics.getInstance(App.getContext()).a(bundle3, "music_control_play");
                Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th3) {
                Result.constructor_impl(ResultKt.createFailure(th3));
            }

            MediaControllerWrap controller = viewModel.getCachedMusic();
            if (controller != null && (commands = controller.tokenCallback) != null) {
                commands.play();
            }
        }
        break;
      case 2:
        Bundle bundle1 = w1.c("from", "button");
        w1.q("music_control_previus", "data", bundle1);
        try {
            FirebaseAnalytics.getInstance(App.getContext()).a(bundle1, "music_control_previus");
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th2) {
            Result.constructor_impl(ResultKt.createFailure(th2));
        }

        MediaControllerWrap musicController = viewModel.getCachedMusic();
        // Only the controller is null-checked here. registerManualSwitch must run before
        // previous() so the switch is marked before the track changes.
        if (musicController != null) {
            musicController.registerManualSwitch();
            musicController.tokenCallback.previous();
        }
        break;
      default:
        Bundle bundle4 = w1.c("from", "button");
        w1.q("music_control_next", "data", bundle4);
        try {
            FirebaseAnalytics.getInstance(App.getContext()).a(bundle4, "music_control_next");
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th3) {
            Result.constructor_impl(ResultKt.createFailure(th3));
        }

        MediaControllerWrap controller2 = viewModel.getCachedMusic();
        // Same order as the previous branch: mark the switch, then call next().
        if (controller2 != null) {
            controller2.registerManualSwitch();
            controller2.tokenCallback.next();
        }
        break;
    }
    return Unit.INSTANCE;
  }
}
