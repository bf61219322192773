/*
 * Serializer for UserRegisterReq with four string elements: appId, phone, code and password, of
 * which only appId is declared with true. a ORs 0x1, 0x2, 0x4 or 0x8 into a mask for each index
 * until input.k returns -1. A payload with all four gives 0xF, and one without appId gives 0xE.
 * Any other index throws UnknownFieldException. c leaves index 0 to BaseReq.writeSelf.
 */
package app.model

import kotlinx.serialization.UnknownFieldException
import xc.p1_2

object UserRegisterReqSerializer : xc.d0_2<UserRegisterReq> {
    private val descriptor: vc.g_2 = xc.d1_2("com.solviria.mdvinyl_android.data.model.UserRegisterReq", this, 4).apply {
        k("appId", true)
        k("phone", false)
        k("code", false)
        k("password", false)
    }

    override fun a(decoder: wc.b_2): UserRegisterReq {
        val input = decoder.z(descriptor)
        var appId: String? = null
        var phone: String? = null
        var code: String? = null
        var password: String? = null
        var flags = 0
        var readFields = true
        while (readFields) {
            when (val index = input.k(descriptor)) {
                0 -> { appId = input.v(descriptor, 0); flags = flags or 0x1 }
                1 -> { phone = input.v(descriptor, 1); flags = flags or 0x2 }
                2 -> { code = input.v(descriptor, 2); flags = flags or 0x4 }
                3 -> { password = input.v(descriptor, 3); flags = flags or 0x8 }
                -1 -> readFields = false
                else -> throw UnknownFieldException(index)
            }
        }

        input.s(descriptor)
        // Here the mask comes first and appId second, the reverse of the call in
        // UserLoginReqSerializer.
        return UserRegisterReq(flags, appId, phone, code, password)
    }

    /**
     * There is one value serializer per descriptor element, in index order, so the count must stay
     * at four.
     */
    override fun b(): Array<tc.a_2<*>> = arrayOf(
        p1_2.a,
        p1_2.a,
        p1_2.a,
        p1_2.a
    )

    override fun c(encoder: kotlinx.serialization.json.internal.u_2, value: UserRegisterReq) {
        val output = encoder.a(descriptor)
        BaseReq.writeSelf(value, output, descriptor)
        output.s(descriptor, 1, value.phone)
        output.s(descriptor, 2, value.code)
        output.s(descriptor, 3, value.password)
        output.t(descriptor)
    }

    override fun d(): vc.g_2 = descriptor
}
