/*
 * Function2 body that checks the changed flags first: if their low two bits equal 2 and the
 * composer's D() returns true, it calls U() and returns without doing more. Otherwise it reuses a
 * kind-0 ToolActionRunner for the captured scope and state, kept in the composer's slot. It then
 * passes that runner and ToolComposableHolder.composableThree to androidx.compose.material3 d_2.d.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import androidx.compose.runtime.e1_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolButtonContent implements Function2 {
    public final CoroutineScope coroutineScope;
    public final e1_2 state;

    public ToolButtonContent(CoroutineScope coroutineScope, e1_2 state) {
        this.coroutineScope = coroutineScope;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            androidx.compose.runtime.q_2 skippingComposer = (androidx.compose.runtime.q_2) composer;
            if (skippingComposer.D()) {
                skippingComposer.U();
                return Unit.a;
            }
        }
        androidx.compose.runtime.q_2 composerImpl = (androidx.compose.runtime.q_2) composer;
        composerImpl.a0(-1633490746);
        CoroutineScope coroutineScope = this.coroutineScope;
        e1_2 state = this.state;
        // Both checks run before the OR, so h and f are each called on every pass, not cut short
        // by the first true result.
        boolean scopeChanged = composerImpl.h(coroutineScope);
        boolean stateChanged = composerImpl.f(state);
        Object remembered = composerImpl.O();
        // A new runner is built and stored with k0 only when the scope or state check reports a
        // change, or when the slot read by O() equals k_2.a. Otherwise the stored runner is
        // reused.
        if (scopeChanged || stateChanged || remembered == androidx.compose.runtime.k_2.a) {
            remembered = new ToolActionRunner(coroutineScope, 0, state);
            composerImpl.k0(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composerImpl.p(false);
        // The runner is the first argument. The trailing numeric arguments are fixed for every
        // call.
        androidx.compose.material3.d_2.d(onClick, null, false, null, null, null, null, null, null, ToolComposableHolder.composableThree, composerImpl, 805306368, 510);
        return Unit.a;
    }
}
