/*
 * Builds three static a_2 values once at class load, each pairing a fixed key with a shared lambda
 * and a false flag. composableOne uses ComposeLambdaFactory.Instance1, and composableTwo and
 * composableThree use ContentLambdaFactory.Instance0 and Instance1. ToolButtonContent passes
 * composableThree to its material3 call.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import androidx.compose.runtime.internal.a_2;

public abstract class ToolComposableHolder {
    public static final a_2 composableOne;
    public static final a_2 composableThree;
    public static final a_2 composableTwo;

    static {
        ComposeLambdaFactory composeLambdaFactory = ComposeLambdaFactory.Instance1;
        composableOne = new a_2(1219840843, composeLambdaFactory, false);
        ContentLambdaFactory contentLambdaFactory = ContentLambdaFactory.Instance0;
        composableTwo = new a_2(-1893539179, contentLambdaFactory, false);
        ContentLambdaFactory contentLambdaFactory2 = ContentLambdaFactory.Instance1;
        composableThree = new a_2(-1910826729, contentLambdaFactory2, false);
    }
}
