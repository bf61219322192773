/*
 * A request carrying only a phone number. equals and hashCode look only at phone and ignore
 * anything inherited from BaseReq, so two requests with the same phone are equal.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
class UserGetCodeReq(val phone: String) : BaseReq() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserGetCodeReq) return false
        return phone == other.phone
    }

    override fun hashCode(): Int = phone.hashCode()

    override fun toString(): String = "UserGetCodeReq(phone=$phone)"

    companion object
}
