/*
 * Creates a WXPay order by posting a MakeOrderReq to orders with the domestic token and decoding
 * the reply as WXPayOrderResp; the payment method is sent as tenpay.
 */
package com.solviria.mdvinyl_android.data

import app.model.MakeOrderReq
import app.model.WXPayOrderResp
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import network.setAuthToken

suspend fun PurchaseRepo.createWXPayOrder(forDiscount: Boolean): WXPayOrderResp {
    return httpClient.post {
        url("orders")
        // The same forDiscount choice of product id as the Alipay request; only paymentMethod
        // differs.
        setBody(MakeOrderReq(productId = if (forDiscount) "com.solviria.mdvinyl_android.domestic.pro.offer" else "com.solviria.mdvinyl_android.domestic.pro", paymentMethod = "tenpay"))
        setAuthToken(PremiumViewModel.instance.prefs.getString("token_domestic", ""))
    }.body()
}
