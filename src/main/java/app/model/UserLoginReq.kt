/*
 * A login request with phone and password. equals and hashCode compare both fields and nothing
 * inherited from BaseReq.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
class UserLoginReq(val phone: String, val password: String) : BaseReq() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLoginReq) return false
        if (phone != other.phone) return false
        if (password != other.password) return false
        return true
    }

    /**
     * The hash is 31 * hash(phone) + hash(password), covering the same two fields that equals
     * checks.
     */
    override fun hashCode(): Int {
        var result = phone.hashCode()
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String = "UserLoginReq(phone=$phone, password=$password)"

    companion object
}
