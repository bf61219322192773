/*
 * Robolectric tests of UserViewModel against MembersBackend, which is started before each test.
 * They cover offerings, subscription checks with and without the cache, an unknown token, and
 * logout. Server calls finish off the main thread, so results are awaited with waitFor, which
 * idles the main looper between polls.
 */
package com.solviria.mdvinyl_android.premium

import android.os.Looper
import members.MembersBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Offerings, the membership status check (24-hour cache, 401 logout) and logout against the members stand-in. */
@RunWith(RobolectricTestRunner::class)
class MembershipTest {
    private val vm = UserViewModel.instance

    @Before
    fun start() {
        MembersBackend.start()
    }

    @Test
    fun offeringsShowTheServersPrices() {
        // proFlow is polled until discountPrice is set, and then the whole PackageWrap is
        // compared.
        vm.fetchOfferings("")
        waitFor { vm.proFlow.value?.discountPrice != null }
        assertEquals(PackageWrap("¥19.00", "¥38.00", "50%", null), vm.proFlow.value)
    }

    @Test
    fun statusIsPremiumOnlyWithAMembershipAndIsCachedForADay() {
        vm.logout()
        // With needBlockProcess true, isPro is asserted right after the call returns, with no
        // wait.
        vm.checkSubscriptionStatus(needBlockProcess = true, needCheckCache = false)
        assertFalse(vm.isPro.value!!)

        val phone = "13800000010"
        vm.login(phone, signUp(phone))
        // A non-zero domestic_pro_last_verify shows that login ran a status check. The user has no
        // membership yet, so isPro stays false.
        waitFor { vm.prefs.getLong("domestic_pro_last_verify", 0L) != 0L }
        assertFalse(vm.isPro.value!!)

        MembersBackend.grantMembership(phone)
        vm.checkSubscriptionStatus(needBlockProcess = true, needCheckCache = false)
        waitFor { vm.isPro.value == true }
        assertTrue(vm.isPremium.value)

        // With the membership gone on the server, a cached check still reports premium because the
        // last check is under a day old. A check that skips the cache then turns it off.
        MembersBackend.memberships.remove(phone)
        vm.checkSubscriptionStatus(needBlockProcess = false, needCheckCache = true)
        assertTrue(vm.isPro.value!!)
        vm.checkSubscriptionStatus(needBlockProcess = false, needCheckCache = false)
        waitFor { vm.isPro.value == false }
    }

    @Test
    fun aRejectedTokenLogsOut() {
        // The backend has no entry for this token, so it answers with 401. That clears the token
        // and the user id and shows the expired-login toast.
        vm.login("13800000011", "not-a-token")
        waitFor { vm.prefs.getString("token_domestic", "") == "" }
        assertEquals("", vm.getUserId())
        assertEquals("Your login has expired, please log in again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutClearsTheAccount() {
        val phone = "13800000012"
        vm.login(phone, signUp(phone))
        vm.logout()
        assertEquals("", vm.prefs.getString("uid_domestic", null))
        assertEquals("", vm.prefs.getString("token_domestic", null))
        assertFalse(vm.isPro.value!!)
    }

    /** A user of the stand-in, registered by the test's own call; returns the login token. */
    private fun signUp(phone: String): String {
        MembersBackend.passwords[phone] = "secret"
        // Reuses a token already held for the phone, otherwise registers a random UUID token, so
        // signing up the same phone twice gives the same token.
        return MembersBackend.tokens.entries.firstOrNull { it.value == phone }?.key
            ?: java.util.UUID.randomUUID().toString().also { MembersBackend.tokens[it] = phone }
    }
}

/** Lets the main looper run until [done] holds (requests run on the IO dispatcher). */
fun waitFor(done: () -> Boolean) {
    // At most 500 polls about 10 ms apart, some five seconds, before it fails with AssertionError.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
