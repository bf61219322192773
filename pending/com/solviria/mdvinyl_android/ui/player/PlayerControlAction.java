/*
 * Runs one of five actions on a VinylPlayerState, chosen by id. Id 0 starts spinning if it isn't
 * already, and id 1 hides the buttons, makes the discount visible and logs a show_discount_paywall
 * event. Id 2 stops spinning, id 3 clears the ready flag and starts spinning, and any other id
 * shows the buttons and hides the discount. Branch 1 and the default undo each other's button and
 * discount changes.
 */
package com.solviria.mdvinyl_android.ui.player;

import android.os.Bundle;

import androidx.compose.runtime.m2_2;

import app.App;

import com.google.android.gms.internal.measurement.w1;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solviria.mdvinyl_android.premium.PremiumManager;
import com.solviria.mdvinyl_android.premium.PremiumStateViewModel;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerControlAction implements Function0 {
  public final int id;
  public final VinylPlayerState state;

  public PlayerControlAction(VinylPlayerState vinylPlayerState, int i) {
    this.id = i;
    this.state = vinylPlayerState;
  }

  @Override
  public final Object invoke() {
    VinylPlayerState state = this.state;
    switch (this.id) {
      case 0:
        // Checking first means setSpinning(true) is not called again while the record is already
        // spinning.
        if (!((Boolean) ((m2_2) state.isSpinning).getValue()).booleanValue()) {
          state.setSpinning(true);
          break;
        }
        break;
      case 1:
        state.hideButtons();
        PremiumStateViewModel discountPremiumViewModel = PremiumManager.INSTANCE;
        discountPremiumViewModel.setDiscountVisible(true);
        // 发送埋点
        Bundle bundle = new Bundle();
        String discountMinText = discountPremiumViewModel.discountDurationText();
        bundle.putString("variation", discountMinText);
        bundle.putString("from", "banner");
        w1.q("show_discount_paywall", "data", bundle);
        // Any throwable from getting the analytics instance or logging is wrapped in a failure
        // Result that is dropped, so the action still completes.
        try {
          FirebaseAnalytics.getInstance(App.getContext()).a(bundle, "show_discount_paywall");
          Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
          Result.constructor_impl(ResultKt.createFailure(th));
        }
        break;
      case 2:
        state.setSpinning(false);
        break;
      case 3:
        ((m2_2) state.isReady).setValue(Boolean.FALSE);
        // Ready is set to false before spinning starts.
        state.setSpinning(true);
        break;
      default:
        state.showButtons();
        PremiumManager.INSTANCE.setDiscountVisible(false);
        break;
    }
    return Unit.INSTANCE;
  }
}
