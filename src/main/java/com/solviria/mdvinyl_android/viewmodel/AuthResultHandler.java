/*
 * One Function1 class acts as several LoginViewModel callbacks, and index picks which one. Each
 * branch sends a UiStateTransform with a fixed code into the owner's mutableState through
 * UiHelpers.updateState, then returns Unit. The failure branches for login (0), signup (2) and
 * reset (7) cast the argument to ErrorResult and show a message through showFailure. Branch 6 also
 * restarts the view model's resend timer. The default branch shows the reset-success text, and the
 * remaining branches ignore their argument.
 */
package com.solviria.mdvinyl_android.viewmodel;

import android.os.CountDownTimer;

import com.solviria.mdvinyl_android.data.ApiException;
import com.solviria.mdvinyl_android.data.ErrorResult;
import com.solviria.mdvinyl_android.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import message.MessageUtils;

public final class AuthResultHandler implements Function1 {
    /**
     * Fixed at construction. Values 0 to 8 pick a case, and any other value, including a negative
     * one, falls to the default reset-success branch.
     */
    public final int index;
    public final LoginViewModel owner;

    public AuthResultHandler(final LoginViewModel loginViewModel, final int index) {
        this.index = index;
        this.owner = loginViewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.index) {
            case 0: {
                // In the failure branches the argument must be an ErrorResult, or the cast throws
                // ClassCastException.
                final ErrorResult result = (ErrorResult) o;
                UiHelpers.updateState(this.owner.mutableState, new UiStateTransform(0));
                showFailure(result, com.solviria.mdvinyl_android.domestic.R.string.fail_to_login);
                return Unit.INSTANCE;
            }
            case 1: {
                UiHelpers.updateState(this.owner.mutableState, new UiStateTransform(3));
                return Unit.INSTANCE;
            }
            case 2: {
                final ErrorResult result = (ErrorResult) o;
                UiHelpers.updateState(this.owner.mutableState, new UiStateTransform(1));
                showFailure(result, com.solviria.mdvinyl_android.domestic.R.string.fail_to_signup);
                return Unit.INSTANCE;
            }
            case 3: {
                UiHelpers.updateState(this.owner.mutableState, new UiStateTransform(3));
                return Unit.INSTANCE;
            }
            case 4: {
                UiHelpers.updateState(this.owner.mutableState, new UiStateTransform(5));
                return Unit.INSTANCE;
            }
            case 5: {
                UiHelpers.updateState(this.owner.mutableState, new UiStateTransform(6));
                return Unit.INSTANCE;
            }
            case 6: {
                final LoginViewModel viewModel = this.owner;
                UiHelpers.updateState(viewModel.mutableState, new UiStateTransform(4));
                // Restart the countdown from the beginning
                final CountDownTimer timer = viewModel.resendTimer;
                // Cancelling first stops any countdown already running, so the restarted one
                // begins cleanly from its full length.
                timer.cancel();
                timer.start();
                return Unit.INSTANCE;
            }
            case 7: {
                final ErrorResult result = (ErrorResult) o;
                UiHelpers.updateState(this.owner.mutableState, new UiStateTransform(10));
                showFailure(result, com.solviria.mdvinyl_android.domestic.R.string.fail_to_reset);
                return Unit.INSTANCE;
            }
            case 8: {
                UiHelpers.updateState(this.owner.mutableState, new UiStateTransform(9));
                return Unit.INSTANCE;
            }
            // The default branch covers index 9 and every unexpected value alike.
            default: {
                UiHelpers.updateState(this.owner.mutableState, new UiStateTransform(8));
                MessageUtils.showResource(com.solviria.mdvinyl_android.domestic.R.string.reset_successfully);
                return Unit.INSTANCE;
            }
        }
    }

    // Shows the server's display message when there is one, else the fallback text.
    private static void showFailure(final ErrorResult result, final int fallbackRes) {
        // A cause that is null or is not an ApiException gives the fallback resource, and so does
        // an ApiException whose display message is empty.
        final Throwable error = result.cause;
        final ApiException apiException = error instanceof ApiException ? (ApiException) error : null;
        final String message = apiException != null ? apiException.getDisplayMsg() : null;
        if (message != null && message.length() != 0) {
            MessageUtils.showText(message);
        } else {
            MessageUtils.showResource(fallbackRes);
        }
    }
}
