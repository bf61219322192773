/*
 * One class stands for three Function2 bodies, told apart by kind, with shared instances for kinds
 * 0, 1 and 2. Kinds 0 and 1 behave the same: when the low two bits of the changed flags equal 2
 * and the composer's D() returns true, they call U(), and they always return Unit. Every other
 * kind calls a0 with a fixed key, creates a new r.d0_2, calls p(false) and returns that object
 * instead of Unit.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaFactory implements Function2 {
    public static final ComposeLambdaFactory Instance0 = new ComposeLambdaFactory(0);
    public static final ComposeLambdaFactory Instance1 = new ComposeLambdaFactory(1);
    public static final ComposeLambdaFactory Instance2 = new ComposeLambdaFactory(2);
    /**
     * Only 0 and 1 have their own branches. Any other value, not just 2, takes the default.
     */
    public final int kind;

    public ComposeLambdaFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                // For example, a changed value of 6 (binary 110) gives 6 & 3 = 2, so D() is
                // checked. A value of 3 gives 3, so nothing happens.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.q_2 composerImpl = (androidx.compose.runtime.q_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.U();
                    }
                }
                return Unit.a;
            case 1:
                androidx.compose.runtime.l_2 composer2 = (androidx.compose.runtime.l_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.q_2 composerImpl2 = (androidx.compose.runtime.q_2) composer2;
                    if (composerImpl2.D()) {
                        composerImpl2.U();
                    }
                }
                return Unit.a;
            default:
                androidx.compose.runtime.l_2 composer3 = (androidx.compose.runtime.l_2) composerArg;
                ((Number) changedArg).intValue();
                androidx.compose.runtime.q_2 composerImpl3 = (androidx.compose.runtime.q_2) composer3;
                composerImpl3.a0(-383479081);
                // A new object is created on every invocation and returned to the caller.
                r.d0_2 value = new r.d0_2();
                composerImpl3.p(false);
                return value;
        }
    }
}
