/*
 * Reads the current string from a state and passes it to the LoginActivity view model's
 * onInputChanged. Both values of kind run the same call, so kind does not change the outcome.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.e1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 把状态中的文本交给登录 ViewModel 的 onInputChanged。
public final class LoginActivityAction implements Function0 {
    /**
     * Must hold a String; its value is read at each invoke rather than at construction, so later
     * edits are picked up.
     */
    public final e1_2 state;
    public final LoginActivity activity;
    public final int kind;

    public LoginActivityAction(LoginActivity loginActivity, e1_2 textState, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
        this.state = textState;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default case do the same thing.
        switch (this.kind) {
            case 0:
                LoginActivity loginActivity = this.activity;
                int flag = LoginActivity.initialFlag;
                loginActivity.getViewModel().onInputChanged((String) this.state.getValue());
                return Unit.INSTANCE;
            default:
                LoginActivity current = this.activity;
                int currentFlag = LoginActivity.initialFlag;
                current.getViewModel().onInputChanged((String) this.state.getValue());
                return Unit.INSTANCE;
        }
    }
}
