/*
 * Serializer for UserLoginReq with three string elements: appId, phone and password. Only appId is
 * added to the descriptor with true. a ORs 0x1, 0x2 or 0x4 into a mask for each index it meets
 * until -1, so a payload with only phone and password gives 0x6. c leaves index 0 to
 * BaseReq.writeSelf.
 */
package app.model

import kotlinx.serialization.UnknownFieldException
import xc.p1_2

object UserLoginReqSerializer : xc.d0_2<UserLoginReq> {
    private val descriptor: vc.g_2 = xc.d1_2("com.solviria.mdvinyl_android.data.model.UserLoginReq", this, 3).apply {
        k("appId", true)
        k("phone", false)
        k("password", false)
    }

    override fun a(decoder: wc.b_2): UserLoginReq {
        val input = decoder.z(descriptor)
        var appId: String? = null
        var phone: String? = null
        var password: String? = null
        var flags = 0
        var readFields = true
        while (readFields) {
            when (val index = input.k(descriptor)) {
                0 -> { appId = input.v(descriptor, 0); flags = flags or 0x1 }
                1 -> { phone = input.v(descriptor, 1); flags = flags or 0x2 }
                2 -> { password = input.v(descriptor, 2); flags = flags or 0x4 }
                -1 -> readFields = false
                else -> throw UnknownFieldException(index)
            }
        }

        input.s(descriptor)
        // This constructor takes appId before the mask, while UserRegisterReq takes the mask
        // first, so keep each call in its own order.
        return UserLoginReq(appId, flags, phone, password)
    }

    override fun b(): Array<tc.a_2<*>> = arrayOf(
        p1_2.a,
        p1_2.a,
        p1_2.a
    )

    override fun c(encoder: kotlinx.serialization.json.internal.u_2, value: UserLoginReq) {
        val output = encoder.a(descriptor)
        // This method writes no index 0; phone and password follow BaseReq.writeSelf at indices 1
        // and 2.
        BaseReq.writeSelf(value, output, descriptor)
        output.s(descriptor, 1, value.phone)
        output.s(descriptor, 2, value.password)
        output.t(descriptor)
    }

    override fun d(): vc.g_2 = descriptor
}
