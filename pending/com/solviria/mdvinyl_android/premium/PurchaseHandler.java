package com.solviria.mdvinyl_android.premium;

import android.app.Activity;

import app.model.AlipayOrderInfo;
import app.model.AlipayOrderResp;

import com.solviria.mdvinyl_android.data.SuccessResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.m0_2;

/**
 * Handles an Alipay order response. Without a signed order string, verification is switched off.
 * Otherwise the offering and order id are recorded and payment is launched.
 */
public final class PurchaseHandler implements Function1 {
    public final Activity activity;
    public final boolean isAlternate;
    public final b0_2 scope;
    public final PremiumViewModel viewModel;

    public PurchaseHandler(PremiumViewModel premiumViewModel, boolean isAlternate, b0_2 scope, Activity activity) {
        this.viewModel = premiumViewModel;
        this.isAlternate = isAlternate;
        this.scope = scope;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        AlipayOrderResp alipayOrderResp = (AlipayOrderResp) ((SuccessResult) obj).value;
        AlipayOrderInfo orderInfo;
        String signedString;
        if (alipayOrderResp != null && (orderInfo = alipayOrderResp.orderInfo) != null) {
            signedString = orderInfo.signedString;
        } else {
            signedString = null;
        }
        PremiumViewModel premiumViewModel = this.viewModel;
        // A missing response, order info or signed string all end up here.
        if (signedString == null) {
            premiumViewModel.isVerifying.g(Boolean.FALSE);
        } else {
            // isAlternate picks latestOffering, else defaultOffering, as in the WeChat Pay path.
            premiumViewModel.pendingPurchase = this.isAlternate ? premiumViewModel.latestOffering : premiumViewModel.defaultOffering;
            premiumViewModel.orderId = alipayOrderResp.orderId;
            // Payment runs asynchronously in scope; this handler returns before it finishes.
            d0_2.y(this.scope, m0_2.a, null, new UserViewModel$purchase$1$6$1(this.activity, signedString, premiumViewModel, null), 2);
        }
        return Unit.INSTANCE;
    }
}
