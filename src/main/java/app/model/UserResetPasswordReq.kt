/*
 * Carries phone, code and password plus appId inherited from BaseReq, and unlike UserRegisterReq
 * its serial name is fixed by @SerialName.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.solviria.mdvinyl_android.data.model.UserResetPasswordReq")
data class UserResetPasswordReq(
    val phone: String,
    val code: String,
    val password: String,
) : BaseReq()
