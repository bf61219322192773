/*
 * Order response with an id and an OrderInfo, whose empty companion allows extensions on
 * WXPayOrderResp.Companion.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class WXPayOrderResp(
    val orderId: String,
    val orderInfo: OrderInfo
) {
    companion object
}
