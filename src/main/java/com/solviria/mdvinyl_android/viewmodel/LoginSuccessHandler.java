/*
 * Handles a successful login (index 0) or signup (any other index). It casts the argument to
 * SuccessResult, reads the token from its UserTokenResp value, and logs the phone number in with
 * the shared UserViewModel instance. It then posts UiStateTransform(2) into the owner's state and
 * shows a success message. The two branches differ only in which message resource they show.
 */
package com.solviria.mdvinyl_android.viewmodel;

import com.solviria.mdvinyl_android.data.SuccessResult;
import com.solviria.mdvinyl_android.premium.UserViewModel;
import com.solviria.mdvinyl_android.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.UserTokenResp;
import message.MessageUtils;

public final class LoginSuccessHandler implements Function1 {
    public final int index;
    public final String phone;
    public final LoginViewModel owner;

    public LoginSuccessHandler(final String phone, final LoginViewModel owner, final int index) {
        this.index = index;
        this.phone = phone;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        final int index = this.index;
        // The cast runs before the switch, so every index needs a SuccessResult argument.
        final SuccessResult result = (SuccessResult) o;
        switch (index) {
            case 0: {
                final UserViewModel userViewModel = UserViewModel.Companion.getInstance();
                final UserTokenResp resp = (UserTokenResp) result.value;
                final String token = resp != null ? resp.getToken() : null;
                // A missing response or a null token becomes an empty string, so login never
                // receives a null token.
                userViewModel.login(this.phone, token == null ? "" : token);
                UiHelpers.updateState(this.owner.mutableState, new UiStateTransform(2));
                MessageUtils.showResource(com.solviria.mdvinyl_android.domestic.R.string.log_in_successfully);
                return Unit.INSTANCE;
            }
            default: {
                final UserViewModel userViewModel = UserViewModel.Companion.getInstance();
                final UserTokenResp resp = (UserTokenResp) result.value;
                final String token = resp != null ? resp.getToken() : null;
                userViewModel.login(this.phone, token == null ? "" : token);
                UiHelpers.updateState(this.owner.mutableState, new UiStateTransform(2));
                MessageUtils.showResource(com.solviria.mdvinyl_android.domestic.R.string.signup_successfully);
                return Unit.INSTANCE;
            }
        }
    }
}
