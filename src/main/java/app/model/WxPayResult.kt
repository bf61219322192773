/*
 * Serializable set of string payment parameters held by OrderInfo; backticks allow a field named
 * package, a Kotlin hard keyword.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.solviria.mdvinyl_android.data.model.WXPayOrderResp.OrderInfo.Result")
data class WxPayResult(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val `package`: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
) {
    companion object
}
