/*
 * Request with phone, code and password, plus the appId inherited from BaseReq.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class UserRegisterReq(
    val phone: String,
    val code: String,
    val password: String,
) : BaseReq()
