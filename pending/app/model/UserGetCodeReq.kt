package app.model

import xc.b1_2

@tc.d_2
class UserGetCodeReq : BaseReq {
    val phone: String

    /**
     * Bit 2 of seen marks phone as read; when it is clear, b1_2.j receives the required mask.
     */
    constructor(seen: Int, appId: String?, phone: String?) : super(
        if (2 != (seen and 2)) b1_2.j(seen, 2, UserGetCodeReqSerializer.d()) else seen,
        appId,
    ) {
        // The cast throws if phone is null.
        this.phone = phone as String
    }

    constructor(phone: String) : super() {
        this.phone = phone
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserGetCodeReq) return false
        return phone == other.phone
    }

    override fun hashCode(): Int = phone.hashCode()

    override fun toString(): String = "UserGetCodeReq(phone=$phone)"

    companion object
}
