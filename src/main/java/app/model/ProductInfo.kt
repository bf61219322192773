/*
 * Serializable product whose string price, in hundredths, converts to two-decimal yuan text or a
 * Float.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.solviria.mdvinyl_android.data.model.ProductInfo")
data class ProductInfo(
    val title: String,
    val productId: String,
    val price: String,
    val type: String,
    val duration: String
) {
    fun formatPrice(): String {
        return "¥" + "%.2f".format(price.toDouble() / 100)
    }
    // 分转元
    fun priceYuan():Float{
        // Replacing ',' lets toFloat parse output from locales that format "1,99"; price "199"
        // gives 1.99f.
        return "%.2f".format(price.toDouble() / 100).replace(',', '.').toFloat()
    }
}
