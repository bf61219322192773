/*
 * Callback that receives a successful order response and starts an app payment. It pulls the
 * signed order string out of the response. If there is none, it clears the verifying flag.
 * Otherwise it records the chosen offering and the order id on the view model, then launches the
 * payment job on the IO dispatcher in the supplied scope.
 */
package com.solviria.mdvinyl_android.premium;

import android.app.Activity;

import app.model.AlipayOrderInfo;
import app.model.AlipayOrderResp;

import com.solviria.mdvinyl_android.data.SuccessResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PurchaseHandler implements Function1 {
    public final Activity activity;
    public final boolean isAlternate;
    public final CoroutineScope scope;
    public final UserViewModel viewModel;

    public PurchaseHandler(UserViewModel premiumViewModel, boolean isAlternate, CoroutineScope scope, Activity activity) {
        this.viewModel = premiumViewModel;
        this.isAlternate = isAlternate;
        this.scope = scope;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SuccessResult. Any other type throws ClassCastException.
        AlipayOrderResp alipayOrderResp = (AlipayOrderResp) ((SuccessResult) obj).value;
        AlipayOrderInfo orderInfo;
        String signedString;
        // A null response and a null order info both leave signedString null.
        if (alipayOrderResp != null && (orderInfo = alipayOrderResp.getOrderInfo()) != null) {
            signedString = orderInfo.getSignedString();
        } else {
            signedString = null;
        }
        UserViewModel premiumViewModel = this.viewModel;
        if (signedString == null) {
            // Clearing the verifying flag ends the wait, and no payment is started.
            premiumViewModel.isVerifying.setValue(Boolean.FALSE);
        } else {
            // isAlternate selects the last offering, otherwise the default one. Both this and the
            // order id are stored before payment begins.
            premiumViewModel.setLastPurchaseProduct(this.isAlternate ? premiumViewModel.getLastOffering() : premiumViewModel.getDefaultOffering());
            premiumViewModel.setOrderId(alipayOrderResp.getOrderId());
            // The job receives the activity, the signed string and the view model, and is run on
            // the IO dispatcher.
            BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, UserViewModelJobsKt.UserViewModelAlipayPay(this.activity, signedString, premiumViewModel));
        }
        return Unit.INSTANCE;
    }
}
