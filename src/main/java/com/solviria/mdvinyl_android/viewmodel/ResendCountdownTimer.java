/*
 * Drives a LoginViewModel's resend countdown. Each tick rebuilds its LoginUiState with the whole
 * seconds left, and finishing posts UiStateTransform(7) into the same mutableState.
 */
package com.solviria.mdvinyl_android.viewmodel;

import android.os.CountDownTimer;

import com.solviria.mdvinyl_android.util.UiHelpers;

// Counts down 60 seconds, ticking once per second.
public final class ResendCountdownTimer extends CountDownTimer {
    public final LoginViewModel viewModel;

    public ResendCountdownTimer(final LoginViewModel viewModel) {
        super(60000L, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinish() {
        UiHelpers.updateState(this.viewModel.mutableState, new UiStateTransform(7));
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        // The milliseconds remaining pass into the state on every tick.
        UiHelpers.updateState(this.viewModel.mutableState, state -> {
            // The current state must be a LoginUiState, or the cast throws.
            final LoginUiState s = (LoginUiState) state;
            // Integer division rounds down, so 59500 ms shows as 59. All other fields are copied
            // unchanged.
            return new LoginUiState(s.isLoading(), s.getLoginResult(), s.getResetPasswordResult(), (int) (millisUntilFinished / 1000), s.getSendingSmsCode());
        });
    }
}
