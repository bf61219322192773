/*
 * Request body carrying only an order id, with @SerialName fixing its serial name.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.solviria.mdvinyl_android.data.model.ConfirmPurchaseReq")
data class ConfirmPurchaseReq(
    val orderId: String,
)
