/*
 * Serializer for AlipayOrderInfo with one element, signedString. a loops over the indices from
 * input.k until -1 and builds the object from a seen-mask plus the field. c writes the field under
 * the same index 0, b lists one entry per element, and d returns the shared descriptor.
 */
package app.model

import kotlinx.serialization.UnknownFieldException
import xc.p1_2

object AlipayOrderInfoSerializer : xc.d0_2<AlipayOrderInfo> {
    private val descriptor: vc.g_2 = xc.d1_2("com.solviria.mdvinyl_android.data.model.AlipayOrderResp.OrderInfo", this, 1).apply {
        k("signedString", false)
    }

    override fun a(decoder: wc.b_2): AlipayOrderInfo {
        val input = decoder.z(descriptor)
        var signedString: String? = null
        var flags = 0
        var readFields = true
        while (readFields) {
            when (val index = input.k(descriptor)) {
                // Plain assignment is enough because index 0 is the only element, so the mask
                // passed on is 1 if it was read and 0 if not.
                0 -> { signedString = input.v(descriptor, 0); flags = 1 }
                -1 -> readFields = false
                else -> throw UnknownFieldException(index)
            }
        }

        input.s(descriptor)
        return AlipayOrderInfo(flags, signedString)
    }

    override fun b(): Array<tc.a_2<*>> = arrayOf(
        p1_2.a
    )

    override fun c(encoder: kotlinx.serialization.json.internal.u_2, value: AlipayOrderInfo) {
        val output = encoder.a(descriptor)
        output.s(descriptor, 0, value.signedString)
        output.t(descriptor)
    }

    override fun d(): vc.g_2 = descriptor
}
