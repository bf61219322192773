/*
 * Creates an Alipay order by posting a MakeOrderReq to orders with the stored domestic token, then
 * decodes the reply as AlipayOrderResp; it matches createWXPayOrder except for the payment method.
 */
package com.solviria.mdvinyl_android.data

import app.model.AlipayOrderResp
import app.model.MakeOrderReq
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import network.setAuthToken

suspend fun PurchaseRepo.createAlipayOrder(forDiscount: Boolean): AlipayOrderResp {
    return httpClient.post {
        url("orders")
        // A true forDiscount sends the .offer product id, and a false one sends the plain pro id.
        setBody(MakeOrderReq(productId = if (forDiscount) "com.solviria.mdvinyl_android.domestic.pro.offer" else "com.solviria.mdvinyl_android.domestic.pro", paymentMethod = "alipay"))
        setAuthToken(PremiumViewModel.instance.prefs.getString("token_domestic", ""))
    }.body()
}
