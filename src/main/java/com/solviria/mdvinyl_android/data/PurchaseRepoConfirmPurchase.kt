/*
 * Posts the order id to orders/confirm, authorised with the stored domestic token, and returns the
 * raw HttpResponse without decoding it, so the caller must read the status and body itself.
 */
package com.solviria.mdvinyl_android.data

import app.model.ConfirmPurchaseReq
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import network.setAuthToken

suspend fun PurchaseRepo.confirmPurchase(orderId: String): HttpResponse =
    httpClient.post {
        url("orders/confirm")
        setBody(ConfirmPurchaseReq(orderId = orderId))
        setAuthToken(PremiumViewModel.instance.prefs.getString("token_domestic", ""))
    }
