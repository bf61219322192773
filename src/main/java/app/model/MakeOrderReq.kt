/*
 * Serializable model that pairs a product id with a payment method string.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.solviria.mdvinyl_android.data.model.MakeOrderReq")
data class MakeOrderReq(
    val productId: String,
    val paymentMethod: String
)
