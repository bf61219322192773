/*
 * Receives two booleans and hands a new MainActivity$onCreate$1$2$2$1$showOnLaunch$1$1 to
 * kotlinx.coroutines.d0_2.y, along with the stored scope and m0_2.a. That object holds both
 * booleans plus the captured states, launcher, activity and flag. invoke then returns Unit without
 * waiting on anything it started.
 */
package com.solviria.mdvinyl_android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** MainActivity.onCreate */
public final class MainLaunchCollector implements Function2 {
    public final /* synthetic */ kotlinx.coroutines.b0_2 scope;
    public final /* synthetic */ androidx.compose.runtime.e1_2 showOnLaunchState;
    public final /* synthetic */ e.d_2 launcher;
    public final /* synthetic */ MainActivity activity;
    /**
     * Stored from the constructor's collectInPlace argument and forwarded unchanged to the
     * coroutine body.
     */
    public final /* synthetic */ boolean launchedFlag;
    public final /* synthetic */ androidx.compose.runtime.e1_2 dismissedState;

    public /* synthetic */ MainLaunchCollector(kotlinx.coroutines.b0_2 coroutineScope, androidx.compose.runtime.e1_2 showOnLaunchState, e.d_2 launcher, MainActivity activity, boolean collectInPlace, androidx.compose.runtime.e1_2 dismissedState) {
        this.scope = coroutineScope;
        this.showOnLaunchState = showOnLaunchState;
        this.launcher = launcher;
        this.activity = activity;
        this.launchedFlag = collectInPlace;
        this.dismissedState = dismissedState;
    }

    @Override
    public final /* synthetic */ Object invoke(Object obj, Object obj2) {
        // Both arguments must be Boolean. A null fails with NullPointerException on unboxing and
        // another type fails with ClassCastException, in either case before anything is handed on.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        kotlinx.coroutines.d0_2.y(this.scope, kotlinx.coroutines.m0_2.a, null, new MainActivity$onCreate$1$2$2$1$showOnLaunch$1$1(showOnLaunchState, launcher, activity, launchedFlag, booleanValue, booleanValue2, dismissedState, null), 2);
        return Unit.INSTANCE;
    }
}
