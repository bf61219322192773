/*
 * Holds one a_2, built at class load around SettingsComposables.TEXT_BUTTON_CONTENT, with the
 * number 1386296452 and false.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.internal.a_2;

// SettingsComposables.TEXT_BUTTON_CONTENT 对应的可组合 lambda。
public abstract class SheetLambdaHolder {
    public static final a_2 composable;

    static {
        composable = new a_2(1386296452, SettingsComposables.TEXT_BUTTON_CONTENT, false);
    }
}
