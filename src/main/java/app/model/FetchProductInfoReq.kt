/*
 * Request body carrying only a product id, with @SerialName fixing its serial name.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.solviria.mdvinyl_android.data.model.FetchProductInfoReq")
data class FetchProductInfoReq(
    val productId: String,
)
