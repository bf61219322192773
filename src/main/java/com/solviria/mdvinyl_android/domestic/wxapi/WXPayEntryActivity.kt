/*
 * Receives WeChat Pay results: the SDK handle created in onCreate parses each incoming intent and
 * calls back onReq or onResp on this activity. onResp turns the response code into a
 * PurchaseOption and passes it to the shared UserViewModel. It then closes the activity without
 * animation, so the screen lives for only one result. onNewIntent sends later intents through the
 * same handle, which onCreate must have set first.
 */
package com.solviria.mdvinyl_android.domestic.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.LifetimeOption
import com.solviria.mdvinyl_android.premium.SubscriptionOption
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat Pay callback entry.
 *
 * Flow: handleIntent → onResp() → UserViewModel.confirmPurchase()
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    lateinit var wxAPI: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxAPI = WXAPIFactory.createWXAPI(this, null)
        wxAPI.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this one rather than the intent
        // that first started the activity.
        setIntent(intent)
        wxAPI.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        if (req == null) return
        Log.d("WXPayEntryActivity", "onReq: transaction = ${req.transaction}, openId = ${req.openId}")
    }

    override fun onResp(resp: BaseResp?) {
        if (resp == null) return
        Log.d("WXPayEntryActivity", "onResp: code = ${resp.errCode}, str = ${resp.errStr}")
        // Only ERR_OK becomes LifetimeOption; every other code becomes a SubscriptionOption
        // carrying a message string resource, which confirmPurchase handles in its
        // SubscriptionOption branch instead of granting premium.
        UserViewModel.instance.confirmPurchase(
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK          -> LifetimeOption.INSTANCE   // payment success
                BaseResp.ErrCode.ERR_USER_CANCEL -> SubscriptionOption(R.string.tenpay_errcode_cancel)
                BaseResp.ErrCode.ERR_AUTH_DENIED -> SubscriptionOption(R.string.tenpay_errcode_deny)
                BaseResp.ErrCode.ERR_UNSUPPORT   -> SubscriptionOption(R.string.tenpay_errcode_unsupported)
                else                             -> SubscriptionOption(R.string.tenpay_errcode_unknown)
            }
        )
        // Zero for both resources turns off the exit animation, so the closing is not visible.
        overridePendingTransition(0, 0)
        finish()
    }
}
