/*
 * Holds one a_2, built at class load around ComposeSlotLambda.emptyContent, which draws nothing.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.internal.a_2;

// 空内容插槽对应的可组合 lambda。
public abstract class FlatLambdaHolder {
    public static final a_2 composable = new a_2(1041480921, ComposeSlotLambda.emptyContent, false);
}
