/*
 * Runs one transport command on the wrapped controller, chosen by label: 0 skips to the next
 * track, 1 pauses, 2 plays, and any other value skips to the previous track.
 */
package com.solviria.mdvinyl_android.core.music;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransportAction implements Function0 {
    public final int label;
    public final MediaControllerWrap controller;

    public TransportAction(MediaControllerWrap mediaControllerWrap, int label) {
        this.label = label;
        this.controller = mediaControllerWrap;
    }

    @Override
    public final Object invoke() {
        // The controller is fetched fresh on each invoke rather than cached.
        switch (this.label) {
            case 0:
                this.controller.getController().getTransportControls().skipToNext();
                break;
            case 1:
                this.controller.getController().getTransportControls().pause();
                break;
            case 2:
                this.controller.getController().getTransportControls().play();
                break;
            default:
                // Any label outside 0 to 2, such as 3 or -1, lands here.
                this.controller.getController().getTransportControls().skipToPrevious();
                break;
        }
        return Unit.INSTANCE;
    }
}
