/*
 * Response holding a token that may be null, so callers must check it before use.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.solviria.mdvinyl_android.data.model.UserTokenResp")
data class UserTokenResp(
    val token: String?,
)
