package com.solviria.mdvinyl_android.refund

/**
 * Both kinds only cast their argument. A wrong type throws ClassCastException, and otherwise
 * nothing happens.
 */
class RefundCallbackLambda(
    @JvmField val kind: Int
) : (Any?) -> Unit {
    
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // HttpClient configuration block; nothing is configured
                val config = p1 as io.ktor.client.HttpClientConfig<*>
                return
            }
            else -> {
                // Value changes are ignored
                val url = p1 as String
                return
            }
        }
    }
}
