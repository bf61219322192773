/*
 * Holds one static a_2, built once at class load from ComposeLambdaFactory.Instance0 with a fixed
 * key and a false flag.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import androidx.compose.runtime.internal.a_2;

public abstract class CustomComposableHolder {
    public static final a_2 lambdaContent;

    static {
        ComposeLambdaFactory composeLambdaFactory = ComposeLambdaFactory.Instance0;
        lambdaContent = new a_2(435496054, composeLambdaFactory, false);
    }
}
