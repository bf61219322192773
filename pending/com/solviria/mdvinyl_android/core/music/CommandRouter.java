/*
 * Decides on each invoke whether a playback command goes to the platform controller, to the Media3
 * controller, or nowhere, and then runs the matching action. It reads the Media3 controller from
 * the wrapper and takes a session code from its connection, but only while that connection reports
 * ready. It also asks the controller whether commandId is available. The two callbacks are
 * supplied by the caller, so this class only does the routing.
 */
package com.solviria.mdvinyl_android.core.music;

import androidx.media3.session.i1_2;
import androidx.media3.session.q_2;
import androidx.media3.session.r_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommandRouter implements Function0 {
    public final MediaControllerWrap controller;
    public final Function1 media3Action;
    public final int commandId;
    public final Function0 platformAction;

    public CommandRouter(MediaControllerWrap mediaControllerWrap, int commandId, Function0 platformAction, Function1 media3Action) {
        this.controller = mediaControllerWrap;
        this.commandId = commandId;
        this.platformAction = platformAction;
        this.media3Action = media3Action;
    }

    @Override
    public final Object invoke() {
        MediaControllerWrap mediaControllerWrap = this.controller;
        r_2 media3Controller = mediaControllerWrap.controllerImpl;
        Integer sessionCode = null;
        if (media3Controller != null) {
            q_2 connection = media3Controller.c;
            // When a() is false, no session info is read, and sessionCode stays null.
            i1_2 sessionInfo = connection.a() ? connection.s() : null;
            if (sessionInfo != null) {
                sessionCode = sessionInfo.a.a();
            }
        }
        // A missing Media3 controller counts as unavailable. That only matters once a session code
        // exists.
        boolean available = media3Controller != null && media3Controller.a(this.commandId);
        // Without session info the platform controller handles the command.
        MediaCommandRoute route = sessionCode == null ? MediaCommandRoute.PLATFORM : !available ? MediaCommandRoute.UNAVAILABLE : sessionCode.intValue() == 0 ? MediaCommandRoute.PLATFORM : MediaCommandRoute.MEDIA3;
        switch (route) {
            case PLATFORM:
                this.platformAction.invoke();
                break;
            case MEDIA3:
                // The MEDIA3 route can only be reached with a non-null controller, so this guard
                // never skips a real call.
                if (media3Controller != null) {
                    this.media3Action.invoke(media3Controller);
                }
                break;
            case UNAVAILABLE:
                // An unavailable command is dropped without any action or error.
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
