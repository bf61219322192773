package app.model

import xc.b1_2

@tc.d_2
class UserLoginReq : BaseReq {
    val phone: String
    val password: String

    /**
     * Mask 6 is 0x2 phone plus 0x4 password; bit 0x1 for appId is optional.
     */
    constructor(appId: String?, seen: Int, phone: String?, password: String?) : super(
        if (6 != (seen and 6)) b1_2.j(seen, 6, UserLoginReqSerializer.d()) else seen,
        appId,
    ) {
        // Each cast throws if its field is null.
        this.phone = phone as String
        this.password = password as String
    }

    constructor(phone: String, password: String) : super() {
        this.phone = phone
        this.password = password
    }

    /**
     * appId takes no part in equality or hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLoginReq) return false
        if (phone != other.phone) return false
        if (password != other.password) return false
        return true
    }

    override fun hashCode(): Int {
        var result = phone.hashCode()
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String = "UserLoginReq(phone=$phone, password=$password)"

    companion object
}
