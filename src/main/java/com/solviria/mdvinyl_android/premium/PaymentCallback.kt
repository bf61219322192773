/*
 * Serves as a one-argument callback whose behaviour is fixed by the type number given at
 * construction: 0 handles an error result, 1 a completed payment, and any other value a loaded
 * offering. The error path either keeps premium from a locally cached expiry or logs the user out.
 * The payment path reports revenue to Firebase Analytics and AppsFlyer before launching the
 * confirmation fallback. The offering path seeds UserViewModel.proFlow with the original price.
 * Each cast branch expects its own result type, so a mismatched result throws ClassCastException.
 */
package com.solviria.mdvinyl_android.premium

import androidx.core.os.bundleOf
import appcontext.ContextHolder
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.data.ErrorResult
import com.solviria.mdvinyl_android.data.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.ProductInfo

class PaymentCallback(
    val viewModel: UserViewModel,
    val scope: CoroutineScope,
    val type: Int
) : Function1<Any?, Unit> {

    /**
     * This constructor takes its arguments in the other order and always builds the error handler
     * (type 0).
     */
    constructor(scope: CoroutineScope, viewModel: UserViewModel) : this(viewModel, scope, 0)

    override fun invoke(result: Any?) {
        val vm = viewModel
        val launchScope = scope
        when (type) {
            0 -> {
                val err = result as ErrorResult
                if (err.code in arrayOf(401, 403)) {
                    launchScope.launch(Dispatchers.Main, block = UserViewModelCheckSubscriptionStatusFallback())
                    vm.logout()
                } else {
                    // A cached expiry at or after the current time keeps all three premium flags
                    // set despite the error.
                    val localExp = vm.prefs.getLong("domestic_pro_status_local_exp", 0L)
                    if (localExp >= System.currentTimeMillis()) {
                        vm.isPro.value = true
                        vm.isProState.value = true
                        vm.proState.value = true
                    } else {
                        launchScope.launch(Dispatchers.Main, block = UserViewModelCheckSubscriptionStatusFallback2())
                        vm.logout()
                    }
                }
            }
            1 -> {
                vm.isLoadingState.value = false
                val offering = vm.lastPurchaseProduct
                if (offering != null) {
                    val productId = offering.productId

                    val bundle = bundleOf("item_id" to productId)
                    bundle.putFloat("value", offering.priceYuan())
                    bundle.putString("currency", "CNY")
                    FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("purchase", bundle)

                    AppsFlyerLib.getInstance().logEvent(
                        ContextHolder.context(),
                        "af_purchase",
                        mapOf(
                            "af_currency" to "CNY",
                            "af_content_id" to productId,
                            "af_revenue" to offering.priceYuan()
                        )
                    )

                    // Clearing the product means a second invocation skips the analytics events
                    // but still launches the confirmation.
                    vm.lastPurchaseProduct = null
                }
                launchScope.launch(block = UserViewModelConfirmPurchaseFallback(vm))
            }
            else -> {
                val success = result as SuccessResult
                vm.isFreeTrial.value = false
                val offering = success.value as ProductInfo?
                vm.defaultOffering = offering
                // A null offering yields an empty original price rather than null, since
                // PackageWrap requires that field.
                val origPrice = offering?.formatPrice() ?: ""
                vm.proFlow.value = PackageWrap(null, origPrice, null, null)
                if (vm.isPro.value != true) {
                    launchScope.launch(block = UserViewModelFetchOfferingsFallback(vm))
                }
            }
        }
    }
}
