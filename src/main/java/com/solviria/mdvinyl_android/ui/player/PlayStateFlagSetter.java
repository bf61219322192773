/*
 * Handles a Boolean result in one of two ways chosen by kind. If the value is true, it sets the
 * shared flag state to TRUE. Whether true or false, it then resets one view-model state to Idle:
 * the permission state for kind 0 and the music load state for any other kind. A false value never
 * clears the flag.
 */
package com.solviria.mdvinyl_android.ui.player;

import androidx.compose.runtime.MutableState;

import com.solviria.mdvinyl_android.ui.PlayStateViewModel;
import com.solviria.mdvinyl_android.util.Idle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayStateFlagSetter implements Function1 {
    public final int kind;
    public final PlayStateViewModel viewModel;
    public final MutableState flagState;

    public PlayStateFlagSetter(PlayStateViewModel playStateViewModel, MutableState state, int kind) {
        this.kind = kind;
        this.flagState = state;
        this.viewModel = playStateViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                boolean value = ((Boolean) obj).booleanValue();
                MutableState flagState = this.flagState;
                PlayStateViewModel viewModel = this.viewModel;
                if (value) {
                    flagState.setValue(Boolean.TRUE);
                }
                // This reset runs for both true and false, so the permission state returns to Idle
                // on every call.
                viewModel.getPermissionState().setValue(Idle.INSTANCE);
                return Unit.INSTANCE;
            default:
                boolean value2 = ((Boolean) obj).booleanValue();
                MutableState flagState2 = this.flagState;
                PlayStateViewModel viewModel2 = this.viewModel;
                if (value2) {
                    flagState2.setValue(Boolean.TRUE);
                }
                // Here too the reset does not depend on the value, so the music load state returns
                // to Idle on every call.
                viewModel2.getMusicLoadState().setValue(Idle.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
