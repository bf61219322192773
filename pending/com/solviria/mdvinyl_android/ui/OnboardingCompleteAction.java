/*
 * Wraps a follow-up Function0 so that selected action kinds can run extra work before it. Every
 * branch calls next exactly once and returns Unit. Only kinds 8 and 9 do more, writing true under
 * keys from ha.b_2 into the SharedPreferences held in ha.b_2.a before next runs.
 */
package com.solviria.mdvinyl_android.ui;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingCompleteAction implements Function0 {
    /**
     * Any value outside 0 to 10 falls to the default branch, which only calls next.
     */
    public final /* synthetic */ int actionKind;
    public final /* synthetic */ Function0 next;

    public /* synthetic */ OnboardingCompleteAction(int i, Function0 function0) {
        this.actionKind = i;
        this.next = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.actionKind;
        Function0 function0 = this.next;
        switch (i) {
            case 0:
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                int i2 = LoginActivity.initialFlag;
                function0.invoke();
                return Unit.INSTANCE;
            case 4:
                int i3 = LoginActivity.initialFlag;
                function0.invoke();
                return Unit.INSTANCE;
            case 5:
                function0.invoke();
                return Unit.INSTANCE;
            case 6:
                function0.invoke();
                return Unit.INSTANCE;
            case 7:
                function0.invoke();
                return Unit.INSTANCE;
            case 8:
                // Kind 8 sets keys b and c to true, each with its own apply, then calls ha.b_2.a()
                // before next. apply updates the in-memory preferences at once but writes to disk
                // without waiting, so next may run before the write is on disk.
                SharedPreferences sharedPreferences = ha.b_2.a;
                sharedPreferences.edit().putBoolean(ha.b_2.b, true).apply();
                sharedPreferences.edit().putBoolean(ha.b_2.c, true).apply();
                ha.b_2.a();
                function0.invoke();
                return Unit.INSTANCE;
            case 9:
                // Kind 9 sets only key b and skips both key c and the ha.b_2.a() call.
                ha.b_2.a.edit().putBoolean(ha.b_2.b, true).apply();
                function0.invoke();
                return Unit.INSTANCE;
            case 10:
                function0.invoke();
                return Unit.INSTANCE;
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
