/*
 * Builds the same ordinal table as LoginPageSceneSwitchMap: LOGIN gives 1, REGISTER 2,
 * FORGOT_PASSWORD 3, and other slots stay 0. A NoSuchFieldError for any one constant is caught on
 * its own, so the other entries are still set.
 */
package com.solviria.mdvinyl_android.ui;

// LoginPageScene 在 switch 中使用的另一份序号映射表。
public abstract class LoginPageSceneSwitchTable {
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$LoginPageScene;

    static {
        int[] ordinals = new int[LoginPageScene.values().length];
        try {
            ordinals[LoginPageScene.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoginPageScene.REGISTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoginPageScene.FORGOT_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solviria$mdvinyl_android$ui$LoginPageScene = ordinals;
    }
}
