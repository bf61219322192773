/*
 * Holds two a_2 values built once at class load: contentLambda wraps
 * ComposeSlotLambda.saveButtonContent, which draws the save text, and overlayLambda wraps
 * SettingsComposables.ANIMATED_VISIBILITY_CONTENT.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.internal.a_2;

// “保存”文字插槽与 SettingsComposables 内容对应的可组合 lambda。
public abstract class LoginComposableHolder {
    public static final a_2 contentLambda;

    public static final a_2 overlayLambda;

    static {
        contentLambda = new a_2(490500273, ComposeSlotLambda.saveButtonContent, false);
        overlayLambda = new a_2(198929747, SettingsComposables.ANIMATED_VISIBILITY_CONTENT, false);
    }
}
