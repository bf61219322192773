package com.solviria.mdvinyl_android.premium

import android.app.Activity
import com.solviria.mdvinyl_android.data.ErrorResult
import com.solviria.mdvinyl_android.data.IdleResult
import com.solviria.mdvinyl_android.data.SuccessResult
import com.solviria.mdvinyl_android.data.fetchProduct
import com.solviria.mdvinyl_android.data.fetchSubscription
import com.solviria.mdvinyl_android.data.remoteDataSource
import com.solviria.mdvinyl_android.domestic.R
import kotlinx.coroutines.CoroutineScope
import message.MessageUtils

// The coroutines that UserViewModel and PaymentCallback launch, written from their callers; the results go
// through the first commit's handlers (PurchaseResultHandler, PaymentCallback, PremiumStatusCallback).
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

// Orders and their confirmation (orders, orders/confirm): issue 8.
fun UserViewModelPurchase(vm: UserViewModel, autoRenew: Boolean, activity: Activity): UserViewModelJob = { TODO("orders: issue 8") }

fun UserViewModelConfirmPurchase(payResult: PurchaseOption): UserViewModelJob = { TODO("orders: issue 8") }

fun UserViewModelConfirmPurchase2(vm: UserViewModel, orderId: String): UserViewModelJob = { TODO("orders: issue 8") }

fun UserViewModelConfirmPurchaseFallback(vm: UserViewModel): UserViewModelJob = { TODO("orders: issue 8") }
