/*
 * Keeps premium-related state: LiveData flags plus a one-time limited discount whose end time and
 * duration live in private SharedPreferences. startLimitDiscount writes those keys and the other
 * discount methods read them. refreshProStatus derives isPro from payment, loading, free-trial and
 * discount state.
 */
package com.solviria.mdvinyl_android.premium

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import appcontext.ContextHolder

abstract class PremiumStateViewModel : ViewModel() {

    val discountUntil = MutableLiveData(0L)
    val trialUntil = MutableLiveData(0L)
    val isPro = MutableLiveData(false)
    val isPaid = MutableLiveData(false)
    val isLoading = MutableLiveData(false)

    val prefs: SharedPreferences = ContextHolder.context().getSharedPreferences("free-trail", Context.MODE_PRIVATE)

    /**
     * Starts the discount only once: any stored end time makes it return null. Otherwise it picks
     * 1 or 2 minutes, keeping an earlier stored choice, and returns the length in seconds; with 2
     * minutes the end is now plus 120000 ms and the result is 120.
     */
    fun startLimitDiscount(): Int? {
        val until = prefs.getLong("limit_discount_until", 0L)
        if (until != 0L) return null

        var duration = prefs.getInt("limit_discount_duration", 0)
        if (duration == 0) {
            duration = arrayOf(1, 2).random()
            prefs.edit().putInt("limit_discount_duration", duration).apply()
        }

        val endTime = System.currentTimeMillis() + duration * 60 * 1000
        prefs.edit().putLong("limit_discount_until", endTime).apply()
        return duration * 60
    }

    fun isLimitDiscountActive(): Boolean {
        val until = prefs.getLong("limit_discount_until", 0L)
        return until != 0L
    }

    fun remainingDiscountSeconds(): Int? {
        val until = prefs.getLong("limit_discount_until", 0L)
        if (until == 0L) return null
        val now = System.currentTimeMillis()
        if (now > until) return null
        // Integer division truncates, so 90500 ms left gives 90.
        return ((until - now) / 1000).toInt()
    }

    fun discountDurationText(): String {
        val duration = prefs.getInt("limit_discount_duration", 0)
        return "$duration" + "min"
    }

    val discountVisible = mutableStateOf(false)

    fun setDiscountVisible(visible: Boolean) {
        discountVisible.value = visible
    }

    /**
     * The conditions are checked in order and the first true one wins; the result is also
     * published to isPro.
     */
    fun refreshProStatus(): Boolean {
        val result = run {
            if (isPaid.value == true) return@run true
            if (isLoading.value == true) return@run true
            if (System.currentTimeMillis() <= prefs.getLong("free_trial_until", 0L)) return@run true
            if (remainingDiscountSeconds() != null) return@run true
            false
        }
        isPro.value = result
        return result
    }
}
