/*
 * Holds a decoded order response: an order id plus nested order info whose result is a
 * WxPayResult, with @SerialName fixing each class's serial name.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.solviria.mdvinyl_android.data.model.WXPayOrderResp")
data class WXPayOrderResp(
    val orderId: String,
    val orderInfo: OrderInfo,
) {
    @Serializable
    @SerialName("com.solviria.mdvinyl_android.data.model.WXPayOrderResp.OrderInfo")
    data class OrderInfo(
        val result: WxPayResult,
    )
}
