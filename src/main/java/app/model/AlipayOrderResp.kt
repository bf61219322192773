/*
 * Pairs an order id with its AlipayOrderInfo as one serializable response.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class AlipayOrderResp(
    val orderId: String,
    val orderInfo: AlipayOrderInfo,
)
