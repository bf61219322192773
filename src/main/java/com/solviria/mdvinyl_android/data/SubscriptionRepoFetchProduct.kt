/*
 * Posts the SKU as productId to products/info and decodes a ProductInfo; unlike the other calls
 * here, it sets no auth token.
 */
package com.solviria.mdvinyl_android.data

import app.model.FetchProductInfoReq
import app.model.ProductInfo
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

suspend fun SubscriptionRepo.fetchProduct(skuId: String): ProductInfo =
    httpClient.post {
        url("products/info")
        setBody(FetchProductInfoReq(productId = skuId))
    }.body()
