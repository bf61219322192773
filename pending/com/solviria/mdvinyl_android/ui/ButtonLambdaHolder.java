/*
 * Holds one a_2 built once at class load around
 * SettingsComposables.BOX_WITH_CONSTRAINTS_SECONDARY, with the number 636169228 and false.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.internal.a_2;

// SettingsComposables.BOX_WITH_CONSTRAINTS_SECONDARY 对应的可组合 lambda。
public abstract class ButtonLambdaHolder {
    public static final a_2 composable;

    static {
        composable = new a_2(636169228, SettingsComposables.BOX_WITH_CONSTRAINTS_SECONDARY, false);
    }
}
