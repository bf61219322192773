/*
 * Holds an offering's price strings; only the original price is required.
 */
package com.solviria.mdvinyl_android.premium

data class PackageWrap(
    val discountPrice: String?,
    val originalPrice: String,
    val discountAmount: String?,
    val displayOriginalPrice: String?
)
