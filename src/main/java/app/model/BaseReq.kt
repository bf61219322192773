/*
 * Base request carrying appId, which subclasses inherit and encode along with their own
 * properties.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.solviria.mdvinyl_android.data.model.BaseReq")
open class BaseReq(
    val appId: String = "com.example.app.domestic",
)
