package app.model

import xc.b1_2

@tc.d_2
class AlipayOrderInfo(seen: Int, signedString: String?) {
    val signedString: String

    init {
        // Bit 1 marks signedString as read; the cast below throws if it is null.
        if (1 != (seen and 1)) {
            b1_2.j(seen, 1, AlipayOrderInfoSerializer.d())
        }
        this.signedString = signedString as String
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlipayOrderInfo) return false
        return signedString == other.signedString
    }

    override fun hashCode(): Int = signedString.hashCode()

    override fun toString(): String = "OrderInfo(signedString=$signedString)"

    companion object
}
