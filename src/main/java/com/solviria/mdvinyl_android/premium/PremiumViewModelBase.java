/*
 * Holds the observable premium and purchase state shared by the premium screens, in three forms.
 * LiveData serves view observers, Compose MutableState serves composables, and StateFlow serves
 * coroutine collectors. It also opens the private "user" shared preferences, where subclasses and
 * purchase handlers store verification data.
 */
package com.solviria.mdvinyl_android.premium;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import appcontext.ContextHolder;

import com.solviria.mdvinyl_android.util.Idle;
import com.solviria.mdvinyl_android.util.UiEvent;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class PremiumViewModelBase extends ViewModel {
    public final MutableLiveData<Boolean> isPro;
    public final MutableLiveData<Boolean> isVerifying;
    public final MutableState<Boolean> proState;
    public final MutableLiveData<UiEvent> userInfo;
    public final MutableState<Boolean> isLoadingState;
    public final MutableLiveData<Object> purchaseResult;
    public final MutableLiveData<Boolean> isFreeTrial;
    public final MutableStateFlow<PackageWrap> proFlow;
    public final MutableStateFlow<PackageWrap> proFlowShared;
    public final MutableStateFlow<Boolean> loadingFlow;
    public final MutableStateFlow<Boolean> loadingFlowShared;
    public final SharedPreferences prefs;

    public PremiumViewModelBase() {
        Boolean bool = Boolean.FALSE;
        this.isPro = new MutableLiveData<>(bool);
        this.isVerifying = new MutableLiveData<>(bool);
        // Structural equality means setting an equal value does not trigger recomposition.
        this.proState = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        this.userInfo = new MutableLiveData<>(Idle.INSTANCE);
        this.isLoadingState = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        this.purchaseResult = new MutableLiveData<>();
        // Unlike the other flags, which start false, isFreeTrial starts true.
        this.isFreeTrial = new MutableLiveData<>(Boolean.TRUE);
        // No package is known until one is loaded, so this starts as null.
        this.proFlow = StateFlowKt.MutableStateFlow(null);
        // The shared field is the same object as proFlow, so values written through either one are
        // seen through both. The same holds for loadingFlowShared.
        this.proFlowShared = this.proFlow;
        this.loadingFlow = StateFlowKt.MutableStateFlow(bool);
        this.loadingFlowShared = this.loadingFlow;
        // ContextHolder must already hold a context when this runs. Otherwise construction cannot
        // open the preferences.
        this.prefs = ContextHolder.context().getSharedPreferences("user", Context.MODE_PRIVATE);
    }
}
