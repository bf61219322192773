/*
 * Serializer for AlipayOrderResp with two elements: orderId, and a nested orderInfo handled by
 * AlipayOrderInfoSerializer. a loops over indices from input.k until -1, setting 0x1 for orderId
 * and 0x2 for orderInfo, then builds the response from the mask and both fields. c writes the same
 * two indices in order.
 */
package app.model

import kotlinx.serialization.UnknownFieldException
import xc.p1_2

object AlipayOrderRespSerializer : xc.d0_2<AlipayOrderResp> {
    private val descriptor: vc.g_2 = xc.d1_2("com.solviria.mdvinyl_android.data.model.AlipayOrderResp", this, 2).apply {
        k("orderId", false)
        k("orderInfo", false)
    }

    override fun a(decoder: wc.b_2): AlipayOrderResp {
        val input = decoder.z(descriptor)
        var orderId: String? = null
        var orderInfo: AlipayOrderInfo? = null
        var flags = 0
        var readFields = true
        while (readFields) {
            when (val index = input.k(descriptor)) {
                0 -> { orderId = input.v(descriptor, 0); flags = flags or 0x1 }
                // The current orderInfo is passed back in, so a repeated index 1 hands the earlier
                // value to the nested call.
                1 -> { orderInfo = input.i(descriptor, 1, AlipayOrderInfoSerializer, orderInfo); flags = flags or 0x2 }
                -1 -> readFields = false
                else -> throw UnknownFieldException(index)
            }
        }

        input.s(descriptor)
        return AlipayOrderResp(flags, orderId, orderInfo)
    }

    override fun b(): Array<tc.a_2<*>> = arrayOf(
        p1_2.a,
        AlipayOrderInfoSerializer
    )

    override fun c(encoder: kotlinx.serialization.json.internal.u_2, value: AlipayOrderResp) {
        val output = encoder.a(descriptor)
        output.s(descriptor, 0, value.orderId)
        // Index 1 goes through AlipayOrderInfoSerializer, matching the second entry returned by b.
        output.o(descriptor, 1, AlipayOrderInfoSerializer, value.orderInfo)
        output.t(descriptor)
    }

    override fun d(): vc.g_2 = descriptor
}
