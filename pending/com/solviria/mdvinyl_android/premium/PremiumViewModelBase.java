package com.solviria.mdvinyl_android.premium;

import android.content.SharedPreferences;

import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.y_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.u0_2;

import com.solviria.mdvinyl_android.util.Idle;

import kotlinx.coroutines.flow.j0_2;

public abstract class PremiumViewModelBase extends u0_2 {
    public final c0_2 isPro;
    public final c0_2 isVerifying;
    public final e1_2 proState;
    public final c0_2 userInfo;
    public final e1_2 isLoadingState;
    public final c0_2 purchaseResult;
    public final c0_2 isFreeTrial;
    public final j0_2 proFlow;
    public final j0_2 proFlowShared;
    public final j0_2 loadingFlow;
    public final j0_2 loadingFlowShared;
    public final SharedPreferences prefs;

    /**
     * Everything starts as not pro, not verifying and not loading. isFreeTrial starts true and
     * userInfo starts Idle until verification overwrites them.
     */
    public PremiumViewModelBase() {
        Boolean bool = Boolean.FALSE;
        this.isPro = new c0_2(bool);
        this.isVerifying = new c0_2(bool);
        this.proState = y_2.x(bool);
        this.userInfo = new c0_2(Idle.INSTANCE);
        this.isLoadingState = y_2.x(bool);
        // Starts without a value.
        this.purchaseResult = new c0_2();
        this.isFreeTrial = new c0_2(Boolean.TRUE);
        this.proFlow = kotlinx.coroutines.flow.g_2.b(bool);
        // The shared names point to the same flow objects, so a write through either is seen by
        // both.
        this.proFlowShared = this.proFlow;
        this.loadingFlow = kotlinx.coroutines.flow.g_2.b(bool);
        this.loadingFlowShared = this.loadingFlow;
        this.prefs = org.slf4j.helpers.d_2.x("user");
    }
}
