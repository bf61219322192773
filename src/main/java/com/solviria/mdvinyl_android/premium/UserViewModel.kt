/*
 * Holds the domestic account and purchase state as a single shared instance: login, logout and
 * subscription checks read and write the uid, token and expiry keys in prefs. Network work goes to
 * coroutine blocks launched on viewModelScope, and creating the instance already runs a cached
 * status check. After a payment, confirmPurchase either forwards the SubscriptionOption or marks
 * premium and confirms the stored orderId.
 */
package com.solviria.mdvinyl_android.premium

import android.app.Activity
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.solviria.mdvinyl_android.data.PurchaseRepo
import com.solviria.mdvinyl_android.data.SubscriptionRepo
import com.solviria.mdvinyl_android.refund.RefundRequestPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.ProductInfo

class UserViewModel : PremiumViewModelBase() {

    companion object {
        val instance: UserViewModel = UserViewModel()
    }

    // Order to confirm once a payment has succeeded
    var orderId: String? = null

    var defaultOffering: ProductInfo? = null
    var lastOffering: ProductInfo? = null
    var lastPurchaseProduct: ProductInfo? = null
    var purchaseConfirmed = false

    val repository = PurchaseRepo()

    val client by lazy { SubscriptionRepo() }
    val userIdState = mutableStateOf(prefs.getString("uid_domestic", ""))
    val paymentMethod = mutableStateOf(PaymentMethod.AliPay)
    val isProState = mutableStateOf(false)
    /**
     * Read-only view of isProState for Compose readers.
     */
    val isPremium: State<Boolean> get() = isProState
    /** Asks for the review prompt (set when a premium user switches tracks by hand). */
    val showReviewPrompt = mutableStateOf(false)
    /** Asks the main screen for the paywall overlay (purchase_overlay); the main screen resets it. */
    val showPaywall = mutableStateOf(false)

    init {
        checkSubscriptionStatus(needBlockProcess = false, needCheckCache = true)
    }

    fun getUserId(): String? = userIdState.value

    /**
     * The phone number doubles as the user id. Passing needCheckCache false bypasses the cache, so
     * a server check is always launched.
     */
    fun login(phone: String, token: String) {
        this.userIdState.value = phone
        prefs.edit().putString("uid_domestic", phone).putString("token_domestic", token).apply()
        checkSubscriptionStatus(needBlockProcess = true, needCheckCache = false)
    }

    fun logout() {
        // The old id is read before clearing so that user's refund state can still be cleared.
        val orig = getUserId() ?: ""
        userIdState.value = ""
        prefs.edit()
            .putString("uid_domestic", "")
            .putString("token_domestic", "")
            .putLong("domestic_pro_status_local_exp", 0L)
            .putLong("domestic_pro_last_verify", 0L)
            .apply()
        isPro.value = false
        isProState.value = false
        RefundRequestPrefs.clearPendingState(orig)
        // Inside apply, prefs, discountUntil and trialUntil resolve to members of
        // PremiumManager.INSTANCE where it has them.
        PremiumManager.INSTANCE.apply {
            prefs.edit().clear().apply()
            discountUntil.value = 0L
            trialUntil.value = 0L
        }
    }

    fun checkSubscriptionStatus(needBlockProcess: Boolean, needCheckCache: Boolean) {
        val token = prefs.getString("token_domestic", "")
        // Without a token no check runs: proState is set true and the premium flags are left
        // untouched.
        if (token.isNullOrEmpty()) {
            proState.value = true
            return
        }
        val lastVerify = prefs.getLong("domestic_pro_last_verify", 0L)
        // Verified within the last day: trust the cached expiry instead of asking the server
        if (!needCheckCache || System.currentTimeMillis() >= lastVerify + 86_400_000L) {
            viewModelScope.launch(
                block = UserViewModelCheckSubscriptionStatus(this, needBlockProcess)
            )
        } else {
            val proExp = prefs.getLong("domestic_pro_status_local_exp", 0L)
            val isPro = proExp >= System.currentTimeMillis()
            this.isPro.value = isPro
            this.isProState.value = isPro
            proState.value = true
        }
    }

    fun fetchOfferings(from: String) {
        viewModelScope.launch(
            block = UserViewModelFetchOfferings(this)
        )
    }

    fun purchase(activity: Activity, autoRenew: Boolean) {
        viewModelScope.launch(
            block = UserViewModelPurchase(this, autoRenew, activity)
        )
    }

    fun confirmPurchase(payResult: PurchaseOption) {
        // In this branch a SubscriptionOption leaves the premium flags unchanged and drops the
        // pending product.
        if (payResult is SubscriptionOption) {
            viewModelScope.launch(
                Dispatchers.Main,
                block = UserViewModelConfirmPurchase(payResult)
            )
            lastPurchaseProduct = null
        } else {
            // Premium is granted locally before the server confirmation; without a stored orderId
            // no confirmation is launched.
            isPro.value = true
            isProState.value = true
            purchaseConfirmed = true
            val id = orderId
            if (id != null) {
                viewModelScope.launch(
                    block = UserViewModelConfirmPurchase2(this, id)
                )
            }
        }
    }

}
