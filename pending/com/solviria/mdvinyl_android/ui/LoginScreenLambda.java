/*
 * Builds the login screen in two layers chosen by kind: a non-zero kind wraps a kind 0 instance in
 * ThemeKt.AppTheme, and kind 0 sets up the screen itself. Kind 0 restores a scene state seeded by
 * LoginSceneAction from flag and collects the view model's uiStateFlow. It then passes loginResult
 * and resetPasswordResult to UiHelpers.consumeEvent with callbacks bound to the activity. Finally
 * it lays out y0_2.a with LoginScreenContent and LoginSurfaceContent, which share the scene state
 * and activity. Each callback is rebuilt only when its inputs are reported changed.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.q_2;

import com.solviria.mdvinyl_android.util.UiEvent;
import com.solviria.mdvinyl_android.util.UiHelpers;
import com.solviria.mdvinyl_android.viewmodel.LoginUiState;

import composable.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import saveable.RememberSaveableKt;
import theme.ThemeKt;

// 登录界面：0 为主体内容（场景状态、结果事件与页面骨架），其余以应用主题包裹主体。
public final class LoginScreenLambda implements Function2 {
    public final int kind;
    /**
     * When true the screen starts on REGISTER, otherwise on LOGIN, through LoginSceneAction kind
     * 0.
     */
    public final boolean flag;
    public final LoginActivity activity;

    public LoginScreenLambda(boolean flag, LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                l_2 screenComposer = (l_2) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !((q_2) screenComposer).D()) {
                    Object[] inputs = new Object[0];
                    q_2 sceneComposer = (q_2) screenComposer;
                    sceneComposer.a0(5004770);
                    // The scene factory is rebuilt only if g reports flag changed or O() returns
                    // the k_2.a marker.
                    boolean flagChanged = sceneComposer.g(this.flag);
                    Object initialScene = sceneComposer.O();
                    if (flagChanged || initialScene == k_2.a) {
                        initialScene = new LoginSceneAction(0, this.flag);
                        sceneComposer.k0(initialScene);
                    }
                    Function0 sceneFactory = (Function0) initialScene;
                    sceneComposer.p(false);
                    e1_2 sceneState = (e1_2) RememberSaveableKt.rememberSaveableDefault(inputs, sceneFactory, sceneComposer, 0);
                    LoginActivity loginActivity = this.activity;
                    int i = LoginActivity.initialFlag;
                    // Both events below are read from this collected state's current value on each
                    // invoke.
                    e1_2 uiState = androidx.lifecycle.compose.b_2.c(loginActivity.getViewModel().uiStateFlow, sceneComposer);
                    UiEvent loginResult = ((LoginUiState) uiState.getValue()).loginResult;
                    q_2 loginComposer = (q_2) screenComposer;
                    loginComposer.a0(5004770);
                    // The login result callback depends only on the activity, so h(loginActivity)
                    // alone decides whether a new ActionLambda of kind 1 is built.
                    boolean activityChanged = loginComposer.h(loginActivity);
                    Object onLoginResult = loginComposer.O();
                    if (activityChanged || onLoginResult == k_2.a) {
                        onLoginResult = new ActionLambda(loginActivity, 1);
                        loginComposer.k0(onLoginResult);
                    }
                    loginComposer.p(false);
                    UiHelpers.consumeEvent(loginResult, (Function1) onLoginResult, loginComposer, 0);
                    UiEvent resetPasswordResult = ((LoginUiState) uiState.getValue()).resetPasswordResult;
                    q_2 resetComposer = (q_2) screenComposer;
                    resetComposer.a0(-1633490746);
                    // The reset callback also captures sceneState, so a change to either the state
                    // object or the activity forces a new n_2; the single | keeps both checks
                    // running.
                    boolean resetChanged = resetComposer.f(sceneState) | resetComposer.h(loginActivity);
                    Object onResetResult = resetComposer.O();
                    if (resetChanged || onResetResult == k_2.a) {
                        onResetResult = new androidx.compose.foundation.n_2(loginActivity, 16, sceneState);
                        resetComposer.k0(onResetResult);
                    }
                    resetComposer.p(false);
                    UiHelpers.consumeEvent(resetPasswordResult, (Function1) onResetResult, resetComposer, 0);
                    // Both lambdas are created through ComposableLambdas.rememberLambda with fixed
                    // numbers; LoginScreenContent gets the activity and scene state, and
                    // LoginSurfaceContent additionally gets the collected UI state.
                    androidx.compose.material3.y0_2.a(null, ComposableLambdas.rememberLambda(1752109931, new LoginScreenContent(loginActivity, 0, sceneState), resetComposer), null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberLambda(-1032619904, new LoginSurfaceContent(sceneState, loginActivity, uiState), resetComposer), resetComposer, 805306416, 509);
                    break;
                } else {
                    q_2 skippingComposer = (q_2) screenComposer;
                    skippingComposer.U();
                    break;
                }
            default:
                l_2 themeComposer = (l_2) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !((q_2) themeComposer).D()) {
                    // A fresh kind 0 instance with the same flag and activity becomes the theme's
                    // content, so the themed and unthemed layers always share these values.
                    ThemeKt.AppTheme(false, false, null, ComposableLambdas.rememberLambda(-1158975057, new LoginScreenLambda(this.flag, this.activity, 0), themeComposer), themeComposer, 3072, 7);
                    break;
                } else {
                    q_2 skippingComposer = (q_2) themeComposer;
                    skippingComposer.U();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
