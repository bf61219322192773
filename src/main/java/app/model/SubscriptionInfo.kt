package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required, and the dates stay raw Long values with no conversion.
 */
@Serializable
@SerialName("com.solviria.mdvinyl_android.data.model.SubscriptionInfo")
data class SubscriptionInfo(
    val createdAt: Long,
    val updatedAt: Long,
    val id: Long,
    val type: String,
    val startDate: Long,
    val endDate: Long,
    /** The member the membership belongs to (the refund screen shows only the logged-in user's own). */
    val userId: String
) {
    companion object
}
