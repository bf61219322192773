/*
 * Holds one a_2, built at class load around SettingsComposables.BOX_WITH_CONSTRAINTS_CONTENT, with
 * the number -649251622 and false.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.internal.a_2;

// SettingsComposables.BOX_WITH_CONSTRAINTS_CONTENT 对应的可组合 lambda。
public abstract class TitleLambdaHolder {
    public static final a_2 composable;

    static {
        composable = new a_2(-649251622, SettingsComposables.BOX_WITH_CONSTRAINTS_CONTENT, false);
    }
}
