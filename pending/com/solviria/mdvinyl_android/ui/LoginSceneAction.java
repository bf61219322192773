/*
 * Does one of two jobs chosen by kind. Kind 0 returns a new state from y_2.x holding REGISTER when
 * register is true and LOGIN otherwise; LoginScreenLambda uses this as its scene factory. Any
 * other kind sends previous (register true) or next (register false) to the commands of
 * MediaManager.currentController.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.y_2;

import com.solviria.mdvinyl_android.core.music.ControllerCommands;
import com.solviria.mdvinyl_android.core.music.MediaControllerWrap;
import com.solviria.mdvinyl_android.core.music.MediaManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 0：按 register 生成登录页场景的初始状态；其余：按 register 调用当前控制器的 previous 或 next。
public final class LoginSceneAction implements Function0 {
    public final int kind;
    /**
     * For kind 0 true picks REGISTER over LOGIN; for other kinds true means previous and false
     * means next.
     */
    public final boolean register;

    public LoginSceneAction(int kind, boolean register) {
        this.kind = kind;
        this.register = register;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns the state object instead of Unit, which is what a caller using kind 0 as
                // a factory receives.
                return y_2.x(this.register ? LoginPageScene.REGISTER : LoginPageScene.LOGIN);
            default:
                boolean previous = this.register;
                // If there is no current controller or its tokenCallback is null, no command is
                // sent and the call still returns Unit.
                ControllerCommands controllerCommands = null;
                if (previous) {
                    MediaControllerWrap mediaControllerWrap = MediaManager.currentController;
                    if (mediaControllerWrap != null) {
                        controllerCommands = mediaControllerWrap.tokenCallback;
                    }
                    if (controllerCommands != null) {
                        controllerCommands.previous();
                    }
                } else {
                    MediaControllerWrap mediaControllerWrap = MediaManager.currentController;
                    if (mediaControllerWrap != null) {
                        controllerCommands = mediaControllerWrap.tokenCallback;
                    }
                    if (controllerCommands != null) {
                        controllerCommands.next();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
