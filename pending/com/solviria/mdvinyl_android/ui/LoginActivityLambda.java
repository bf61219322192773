/*
 * Replays one of two LoginActivity composables with the captured page state and UI state: kind 0
 * calls PasswordLoginContent, and any other kind calls RegisterContent. Both pass y_2.I(1) as
 * flags, ignore param and return Unit.INSTANCE.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;

import com.solviria.mdvinyl_android.viewmodel.LoginUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.LoginPageState;

// 按 kind 调用 LoginActivity 的密码登录内容或注册内容。
public final class LoginActivityLambda implements Function2 {
    /**
     * Despite the name this is the LoginUiState value captured at construction, not a view model.
     */
    public final LoginUiState viewModel;
    public final int kind;
    public final LoginActivity activity;
    public final LoginPageState state;

    /**
     * Only kind selects the behavior; the flags argument is not kept.
     */
    public LoginActivityLambda(LoginActivity loginActivity, LoginPageState loginPageState, LoginUiState loginUiState, int flags, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
        this.state = loginPageState;
        this.viewModel = loginUiState;
    }

    @Override
    public final Object invoke(Object composer, Object param) {
        int flag = LoginActivity.initialFlag;
        switch (this.kind) {
            case 0:
                LoginActivity loginActivity = this.activity;
                loginActivity.PasswordLoginContent(this.state, this.viewModel, (l_2) composer, y_2.I(1));
                return Unit.INSTANCE;
            default:
                LoginActivity registerActivity = this.activity;
                registerActivity.RegisterContent(this.state, this.viewModel, (l_2) composer, y_2.I(1));
                return Unit.INSTANCE;
        }
    }
}
