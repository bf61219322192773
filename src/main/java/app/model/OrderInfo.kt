/*
 * Serializable wrapper holding one WxPayResult under the key "result".
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderInfo(
    val result: WxPayResult
) {
    companion object
}
