package app.model

import kotlinx.serialization.Serializable

/**
 * signedString is required: a response without it fails to decode.
 */
@Serializable
data class AlipayOrderInfo(val signedString: String) {
    override fun toString(): String = "OrderInfo(signedString=$signedString)"

    companion object
}
