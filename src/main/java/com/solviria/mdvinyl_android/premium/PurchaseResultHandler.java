/*
 * Handles two kinds of successful server result for the view model, selected by kind. Kind 0 is a
 * pro status check: a non-null value means pro, the status is published, and the verification time
 * and a local expiry are saved to preferences. Any other kind is an order response: the offering
 * and order id are recorded, then a payment request is built from the response fields and sent
 * through the SDK.
 */
package com.solviria.mdvinyl_android.premium;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import appcontext.ContextHolder;

import app.model.WXPayOrderResp;
import app.model.OrderInfo;
import app.model.WxPayResult;

import com.solviria.mdvinyl_android.data.SuccessResult;
import com.solviria.mdvinyl_android.refund.RefundRequestPrefs;
import com.solviria.mdvinyl_android.util.FlagState;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseResultHandler implements Function1 {
    public final boolean isAlternate;
    public final int kind;
    public final UserViewModel viewModel;

    public PurchaseResultHandler(UserViewModel premiumViewModel, boolean isAlternate, int kind) {
        this.kind = kind;
        this.viewModel = premiumViewModel;
        this.isAlternate = isAlternate;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean hasPro;
        UserViewModel premiumViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        SuccessResult successResult = (SuccessResult) obj;
        // Kind 0 checks status, and every other kind places a payment order.
        switch (this.kind) {
            case 0:
                // Pro is granted only when the result carries a non-null value.
                if (successResult.value != null) {
                    hasPro = true;
                } else {
                    hasPro = false;
                }
                if (!hasPro) {
                    boolean confirmed = premiumViewModel.getPurchaseConfirmed();
                }
                // The confirmed flag is reset on every status result, whether pro or not.
                premiumViewModel.setPurchaseConfirmed(false);
                SharedPreferences sharedPreferences = premiumViewModel.prefs;
                premiumViewModel.isPro.setValue(hasPro);
                // The same status is written to both the LiveData and the Compose state.
                premiumViewModel.isProState().setValue(hasPro);
                if (this.isAlternate) {
                    // Only the alternate flow also posts a FlagState event carrying the status.
                    premiumViewModel.userInfo.setValue(new FlagState(hasPro));
                }
                // proState becomes true whatever the status turns out to be.
                premiumViewModel.proState.setValue(Boolean.TRUE);
                // The verification time is saved on every status result.
                sharedPreferences.edit().putLong("domestic_pro_last_verify", System.currentTimeMillis()).apply();
                if (hasPro) {
                    // Expiry is set to now plus 2592000000 ms, which is 30 days. For example, a
                    // check at 1,000,000 ms stores 2,593,000,000.
                    sharedPreferences.edit().putLong("domestic_pro_status_local_exp", System.currentTimeMillis() + 2592000000L).apply();
                    return unit;
                }
                // A non-pro result zeroes the expiry and then clears pending refund state.
                sharedPreferences.edit().putLong("domestic_pro_status_local_exp", 0L).apply();
                SharedPreferences refundPrefs = RefundRequestPrefs.prefs;
                String userId = premiumViewModel.getUserId();
                // A null user id is passed on as an empty string.
                RefundRequestPrefs.INSTANCE.clearPendingState(userId == null ? "" : userId);
                return unit;
            default:
                // The offering and order id are stored before any null check, so a null response
                // stores a null order id.
                premiumViewModel.setLastPurchaseProduct(this.isAlternate ? premiumViewModel.getLastOffering() : premiumViewModel.getDefaultOffering());
                WXPayOrderResp wxPayOrderResp = (WXPayOrderResp) successResult.value;
                premiumViewModel.setOrderId(wxPayOrderResp != null ? wxPayOrderResp.getOrderId() : null);
                // If any level of the response is missing (response, order info or pay result),
                // the method returns without a payment request.
                if (wxPayOrderResp == null) {
                    return unit;
                }
                OrderInfo orderInfo = wxPayOrderResp.getOrderInfo();
                if (orderInfo == null) {
                    return unit;
                }
                WxPayResult wxPayResult = orderInfo.getResult();
                if (wxPayResult == null) {
                    return unit;
                }
                // Built with the application context and no app id, which is supplied by
                // registerApp before sending.
                IWXAPI api = WXAPIFactory.createWXAPI(ContextHolder.context(), null);
                System.out.println("package: " + ContextHolder.context().getPackageName());
                api.registerApp("YOUR_WECHAT_APP_ID");
                // Each field of the request is copied unchanged from the server's pay result, and
                // sendReq hands the request to the SDK.
                PayReq payReq = new PayReq();
                payReq.appId = wxPayResult.getAppid();
                payReq.partnerId = wxPayResult.getPartnerid();
                payReq.prepayId = wxPayResult.getPrepayid();
                payReq.packageValue = wxPayResult.getPackage();
                payReq.nonceStr = wxPayResult.getNoncestr();
                payReq.timeStamp = wxPayResult.getTimestamp();
                payReq.sign = wxPayResult.getSign();
                api.sendReq(payReq);
                return unit;
        }
    }
}
