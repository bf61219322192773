package com.solviria.mdvinyl_android.premium

import android.app.Activity
import com.solviria.mdvinyl_android.data.ErrorResult
import com.solviria.mdvinyl_android.data.IdleResult
import com.solviria.mdvinyl_android.data.SuccessResult
import com.solviria.mdvinyl_android.data.confirmPurchase
import com.solviria.mdvinyl_android.data.createAlipayOrder
import com.solviria.mdvinyl_android.data.createWXPayOrder
import com.solviria.mdvinyl_android.data.fetchProduct
import com.solviria.mdvinyl_android.data.fetchSubscription
import com.solviria.mdvinyl_android.data.remoteDataSource
import com.solviria.mdvinyl_android.domestic.R
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import message.MessageUtils

// The coroutines that UserViewModel and PaymentCallback launch, written from their callers; the results go
// through the handlers (PurchaseResultHandler, PaymentCallback, PremiumStatusCallback).
typealias UserViewModelJob = suspend CoroutineScope.() -> Unit

// Product ids as in PurchaseRepoCreate*Order.kt.
private const val PRO = "com.solviria.mdvinyl_android.domestic.pro"
private const val PRO_OFFER = "com.solviria.mdvinyl_android.domestic.pro.offer"

fun UserViewModelCheckSubscriptionStatus(vm: UserViewModel, needBlockProcess: Boolean): UserViewModelJob = {
    remoteDataSource { vm.client.fetchSubscription() }.collect {
        when (it) {
            is SuccessResult -> PurchaseResultHandler(vm, needBlockProcess, 0).invoke(it)
            is ErrorResult -> PaymentCallback(this, vm).invoke(it)
        }
    }
}

/** The login is no longer valid (401/403, or no answer once the local expiry has passed). */
fun UserViewModelCheckSubscriptionStatusFallback(): UserViewModelJob = { MessageUtils.showResource(R.string.login_status_expired) }

fun UserViewModelCheckSubscriptionStatusFallback2(): UserViewModelJob = UserViewModelCheckSubscriptionStatusFallback()

fun UserViewModelFetchOfferings(vm: UserViewModel): UserViewModelJob = {
    remoteDataSource { vm.client.fetchProduct(PRO) }.collect {
        when (it) {
            is IdleResult -> PremiumStatusCallback(vm, 1).invoke(it)
            is SuccessResult -> PremiumStatusCallback(vm, 0).invoke(it).also { _ -> PaymentCallback(vm, this, 2).invoke(it) }
            is ErrorResult -> PremiumStatusCallback(vm, 0).invoke(it)
        }
    }
}

/** The discounted offering, asked for when the user is not pro. */
fun UserViewModelFetchOfferingsFallback(vm: UserViewModel): UserViewModelJob = {
    remoteDataSource { vm.client.fetchProduct(PRO_OFFER) }.collect {
        when (it) {
            is IdleResult -> PremiumStatusCallback(vm, 6).invoke(it)
            is SuccessResult -> PremiumStatusCallback(vm, 5).invoke(it).also { _ -> PremiumStatusCallback(vm, 4).invoke(it) }
            is ErrorResult -> PremiumStatusCallback(vm, 5).invoke(it)
        }
    }
}

// Orders and their confirmation (orders, orders/confirm): the order goes to the payment method chosen on the paywall;
// the WeChat answer comes back through WXPayEntryActivity, the Alipay answer through UserViewModelAlipayPay.
fun UserViewModelPurchase(vm: UserViewModel, autoRenew: Boolean, activity: Activity): UserViewModelJob = {
    val order = if (vm.paymentMethod.value == PaymentMethod.WXPay) suspend { vm.repository.createWXPayOrder(autoRenew) }
    else suspend { vm.repository.createAlipayOrder(autoRenew) }
    remoteDataSource(order).collect {
        when (it) {
            is IdleResult -> vm.isVerifying.value = true
            is SuccessResult -> if (vm.paymentMethod.value == PaymentMethod.WXPay) PurchaseResultHandler(vm, autoRenew, 1).invoke(it)
                else PurchaseHandler(vm, autoRenew, this, activity).invoke(it)
            is ErrorResult -> {
                vm.isVerifying.value = false
                MessageUtils.showResource(if (vm.paymentMethod.value == PaymentMethod.WXPay) R.string.tenpay_errcode_unknown else R.string.alipay_fail_network_error)
            }
        }
    }
}

/** Alipay: pays the signed order (blocking, off the main thread) and hands the result status to confirmPurchase. */
fun UserViewModelAlipayPay(activity: Activity, signedString: String, vm: UserViewModel): UserViewModelJob = {
    val result = PayTask(activity).payV2(signedString, true)
    val payResult = when (result["resultStatus"]) {
        "9000" -> LifetimeOption.INSTANCE
        "6001" -> SubscriptionOption(R.string.alipay_fail_user_cancelled)
        "6002" -> SubscriptionOption(R.string.alipay_fail_network_error)
        "4000" -> SubscriptionOption(R.string.alipay_fail_cant_purchase)
        else -> SubscriptionOption(R.string.alipay_fail_unknown_error)
    }
    withContext(Dispatchers.Main) { vm.confirmPurchase(payResult) }
}

/** The payment did not go through: its message (planIndex holds the string) and the paywall is usable again. */
fun UserViewModelConfirmPurchase(payResult: PurchaseOption): UserViewModelJob = {
    UserViewModel.instance.isVerifying.value = false
    MessageUtils.showResource((payResult as SubscriptionOption).planIndex)
}

fun UserViewModelConfirmPurchase2(vm: UserViewModel, orderId: String): UserViewModelJob = {
    remoteDataSource { vm.repository.confirmPurchase(orderId) }.collect {
        when (it) {
            is SuccessResult -> PaymentCallback(vm, this, 1).invoke(it)
            is ErrorResult -> {
                // the backend did not confirm the order: the membership is read again from it
                vm.isVerifying.value = false
                vm.checkSubscriptionStatus(needBlockProcess = true, needCheckCache = false)
            }
            else -> {}
        }
    }
}

/** After a confirmed order the membership is read again from the backend. */
fun UserViewModelConfirmPurchaseFallback(vm: UserViewModel): UserViewModelJob = {
    vm.isVerifying.value = false
    MessageUtils.showResource(if (vm.paymentMethod.value == PaymentMethod.WXPay) R.string.tenpay_errcode_success else R.string.alipay_success)
    vm.checkSubscriptionStatus(needBlockProcess = true, needCheckCache = false)
}
