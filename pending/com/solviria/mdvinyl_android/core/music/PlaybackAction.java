/*
 * Runs one of three position-based actions, selected by kind. The runtime type of target depends
 * on kind, and each branch casts it without checking.
 */
package com.solviria.mdvinyl_android.core.music;

import android.media.session.MediaController;

import androidx.compose.ui.graphics.t_2;
import androidx.compose.ui.graphics.u0_2;
import androidx.compose.ui.graphics.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaybackAction implements Function0 {
    public final int kind;
    public final Object target;
    public final long position;

    public PlaybackAction(int kind, long position, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kind 0 expects a MediaControllerWrap, kind 1 expects a Function1, and any other kind
        // expects a t_2 that is also a u0_2.
        switch (this.kind) {
            case 0:
                MediaController.TransportControls transportControls = ((MediaControllerWrap) this.target).mediaController.getTransportControls();
                // A negative position is clamped to zero. For example, -500 seeks to 0, and 1200
                // seeks to 1200.
                transportControls.seekTo(this.position < 0L ? 0L : this.position);
                return unit;
            case 1:
                ((Function1) this.target).invoke(new x_2(this.position));
                return unit;
            default:
                t_2 graphicsTarget = (t_2) this.target;
                long position = this.position;
                // This is the only branch that returns the callee's result instead of Unit.
                return ((u0_2) graphicsTarget).b(position);
        }
    }
}
