/*
 * Builds a table indexed by LoginPageScene ordinal that maps LOGIN to 1, REGISTER to 2 and
 * FORGOT_PASSWORD to 3, leaving any other slot at 0. Each store sits in its own try, so a
 * NoSuchFieldError for one constant leaves the others filled.
 */
package com.solviria.mdvinyl_android.ui;

// LoginPageScene 在 switch 中使用的序号映射表。
public abstract class LoginPageSceneSwitchMap {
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
