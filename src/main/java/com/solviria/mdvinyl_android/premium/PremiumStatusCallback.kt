/*
 * Acts as a callback whose type number picks one state change on UserViewModel. Types 1, 6 and any
 * unlisted value set isLoadingState, and types 0, 5 and 7 clear it. Types 2 and 3 clear or set
 * isFreeTrial. Type 4 applies a discounted offering to proFlow.
 */
package com.solviria.mdvinyl_android.premium

import com.solviria.mdvinyl_android.data.SuccessResult
import kotlin.math.roundToInt
import app.model.ProductInfo

class PremiumStatusCallback(
    val viewModel: UserViewModel,
    val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        val vm = viewModel
        when (type) {
            0 -> vm.isLoadingState.value = false
            1 -> vm.isLoadingState.value = true
            2 -> vm.isFreeTrial.value = false
            3 -> vm.isFreeTrial.value = true
            4 -> {
                val success = result as SuccessResult
                val priceProduct = success.value as ProductInfo?
                vm.lastOffering = priceProduct
                val defaultOff = vm.defaultOffering
                val discountAmount = if (priceProduct != null && defaultOff != null) {
                    // The discount is rounded to whole tens of percent: 18 against 30 yuan gives
                    // ratio 0.4, so "40%"; 25 against 30 gives 1.67, rounded to 2, so "20%".
                    val ratio = 1f - priceProduct.priceYuan() / defaultOff.priceYuan()
                    "${(ratio * 10).roundToInt()}0%"
                } else null
                val flow = vm.proFlow
                val currentFlow = flow.value
                // Without an existing PackageWrap in proFlow the discount is dropped and proFlow
                // stays null.
                val newFlow = if (currentFlow != null) {
                    val discountPrice = priceProduct?.formatPrice()
                    val originalPrice = currentFlow.originalPrice
                    val displayOriginalPrice = currentFlow.displayOriginalPrice
                    PackageWrap(discountPrice, originalPrice, discountAmount, displayOriginalPrice)
                } else null
                flow.value = newFlow
            }
            5 -> vm.isLoadingState.value = false
            6 -> vm.isLoadingState.value = true
            7 -> vm.isLoadingState.value = false
            else -> vm.isLoadingState.value = true
        }
    }
}
