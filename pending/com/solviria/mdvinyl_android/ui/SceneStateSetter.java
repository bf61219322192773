/*
 * Turns a single state holder into a no-argument callback whose effect is chosen by actionKind.
 * Kinds 0 to 2 store a scene value, kind 3 flips a Boolean, kind 6 stores true, and every other
 * kind stores false.
 */
package com.solviria.mdvinyl_android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SceneStateSetter implements Function0 {
    public final /* synthetic */ int actionKind;
    /**
     * The same holder carries scene values for kinds 0 to 2 and Booleans for the rest. Kind 3
     * reads and casts the current value, so it needs a Boolean already stored there.
     */
    public final /* synthetic */ androidx.compose.runtime.e1_2 state;

    public /* synthetic */ SceneStateSetter(androidx.compose.runtime.e1_2 state, int i) {
        this.actionKind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.actionKind;
        androidx.compose.runtime.e1_2 state = this.state;
        switch (i) {
            case 0:
                state.setValue(OnboardingScenes.CONNECT);
                return Unit.INSTANCE;
            case 1:
                state.setValue(LoginPageScene.REGISTER);
                return Unit.INSTANCE;
            case 2:
                state.setValue(LoginPageScene.FORGOT_PASSWORD);
                return Unit.INSTANCE;
            case 3:
                float formSpacing = AuthFormKt.formSpacing;
                // Toggles the stored Boolean, so false becomes true and true becomes false. A null
                // value would throw on unboxing, and a scene value would throw ClassCastException.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
