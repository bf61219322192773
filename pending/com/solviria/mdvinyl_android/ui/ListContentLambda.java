/*
 * Captures arguments for one of two composable calls and replays them when invoked with a
 * composer. Kind 0 calls LoginActivity.LoginContent with the page state, UI state and two actions.
 * Any other kind calls CustomColorPickerKt.ColorSwatchList with a list, a second value, an item
 * content function, a callback and a modifier. The five generic fields are cast differently per
 * kind, so their stored types must match the kind chosen at construction or the casts throw
 * ClassCastException.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.p_2;

import com.solviria.mdvinyl_android.ui.player.custom.CustomColorPickerKt;
import com.solviria.mdvinyl_android.viewmodel.LoginUiState;

import content.ContentFunction3;
import functions.Function;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.LoginPageState;

// 0：调用 LoginActivity 的 LoginContent；其余：调用颜色色板列表。
public final class ListContentLambda implements Function2 {
    /**
     * LoginActivity for kind 0, the swatch List otherwise.
     */
    public final Object firstArg;
    /**
     * LoginPageState for kind 0; otherwise passed uncast as ColorSwatchList's second argument.
     */
    public final Object secondArg;
    /**
     * LoginUiState for kind 0, ContentFunction3 otherwise.
     */
    public final Object model;
    /**
     * Cast to Function0 for kind 0 and to Function1 otherwise, so its arity must match the kind.
     */
    public final Function callback;
    /**
     * A second Function0 for kind 0, a p_2 otherwise.
     */
    public final Object modifier;
    public final int kind;

    public ListContentLambda(Object first, Object second, Object model, Function callback, Object modifier, int flags, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.model = model;
        this.callback = callback;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.firstArg;
                LoginPageState loginPageState = (LoginPageState) this.secondArg;
                LoginUiState loginUiState = (LoginUiState) this.model;
                Function0 firstAction = (Function0) this.callback;
                Function0 secondAction = (Function0) this.modifier;
                l_2 loginComposer = (l_2) composer;
                ((Integer) changed).intValue();
                int flag = LoginActivity.initialFlag;
                // The flags passed on are fixed as y_2.I(1), whatever changed holds.
                loginActivity.LoginContent(loginPageState, loginUiState, firstAction, secondAction, loginComposer, y_2.I(1));
                break;
            default:
                List list = (List) this.firstArg;
                ContentFunction3 contentFunction3 = (ContentFunction3) this.model;
                Function1 callbackFunction = (Function1) this.callback;
                p_2 swatchModifier = (p_2) this.modifier;
                l_2 listComposer = (l_2) composer;
                ((Integer) changed).intValue();
                // The swatch list likewise always receives y_2.I(7), independent of changed.
                int changedFlags = y_2.I(7);
                CustomColorPickerKt.ColorSwatchList(list, this.secondArg, contentFunction3, callbackFunction, swatchModifier, listComposer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
