/*
 * Runs one playback command on the PlayStateViewModel's cached media controller, chosen by id. Id
 * 0 pauses, 1 toggles between play and pause, 2 skips back, and any other id skips forward. Every
 * branch except id 0 first logs an analytics event with "from" set to "button", discards any
 * throwable from that, and then issues the transport call. When getCachedMusic returns null, the
 * event is still logged but no command is sent.
 */
package com.solviria.mdvinyl_android.ui.player;

import android.os.Bundle;

import appcontext.ContextHolder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solviria.mdvinyl_android.core.music.MediaControllerWrap;
import com.solviria.mdvinyl_android.ui.PlayStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicControlAction implements Function0 {
  public final int id;
  public final PlayStateViewModel viewModel;

  public MusicControlAction(PlayStateViewModel viewModel, int id) {
    this.id = id;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    PlayStateViewModel viewModel = this.viewModel;
    switch (this.id) {
      // Unlike the other branches, nothing is logged here. It does nothing when no controller or
      // transport controls are cached.
      case 0:
        MediaControllerWrap pauseController = viewModel.getCachedMusic();
        if (pauseController != null) {
            pauseController.getTransportControls().pause();
        }
        break;
      case 1:
        // The current playing value decides the path. True sends pause and logs
        // music_control_pause; false sends play and logs music_control_play.
        if (viewModel.getPlayingState().getValue().booleanValue()) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("from", "button");
            try {
                // The empty catch means a logging failure never stops the pause below from
                // running.
                FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("music_control_pause", bundle2);
            } catch (Throwable th2) {
            }

            // The controller is fetched after logging, so the event is recorded even when no
            // controller is cached.
            MediaControllerWrap musicController2 = viewModel.getCachedMusic();
            if (musicController2 != null) {
                musicController2.getTransportControls().pause();
            }
        } else {
            Bundle bundle3 = new Bundle();
            bundle3.putString("from", "button");
            try {
                FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("music_control_play", bundle3);
            } catch (Throwable th3) {
            }

            MediaControllerWrap controller = viewModel.getCachedMusic();
            if (controller != null) {
                controller.getTransportControls().play();
            }
        }
        break;
      case 2:
        Bundle bundle1 = new Bundle();
        bundle1.putString("from", "button");
        try {
            FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("music_control_previus", bundle1);
        } catch (Throwable th2) {
        }

        MediaControllerWrap musicController = viewModel.getCachedMusic();
        // pendingSource is set before skipToPrevious() so the switch is marked manual before the
        // track changes.
        if (musicController != null) {
            musicController.setPendingSource("manually");
            musicController.getTransportControls().skipToPrevious();
        }
        break;
      // Reached for id 3 and any other value not matched above.
      default:
        Bundle bundle4 = new Bundle();
        bundle4.putString("from", "button");
        try {
            FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("music_control_next", bundle4);
        } catch (Throwable th3) {
        }

        MediaControllerWrap controller2 = viewModel.getCachedMusic();
        // Same order as the previous branch: mark the switch, then skip to the next track.
        if (controller2 != null) {
            controller2.setPendingSource("manually");
            controller2.getTransportControls().skipToNext();
        }
        break;
    }
    return Unit.INSTANCE;
  }
}
