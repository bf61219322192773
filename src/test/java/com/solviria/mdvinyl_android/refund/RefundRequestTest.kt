/*
 * Drives RefundRequestActivity through Compose against MembersBackend, whose token map and
 * membership grants the tests seed before logging in through PremiumViewModel. In the Premium case
 * the test taps a payment method, a reason and the send button, then waits for the sent message.
 * It then reads the single refund request the backend received and the per-phone pending flag in
 * RefundRequestPrefs. In the other case a logged-in user without membership must get a toast as
 * soon as the activity opens.
 */
package com.solviria.mdvinyl_android.refund

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import com.solviria.mdvinyl_android.premium.waitFor
import kotlinx.serialization.json.jsonPrimitive
import members.MembersBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RefundRequestTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Fetching all matching nodes and testing for non-empty never throws on zero matches, so it
     * can be polled inside waitUntil.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun premiumUsersRefundReachesTheWebhookAndShowsPending() {
        MembersBackend.start()
        val phone = "13800000011"
        MembersBackend.tokens["refund-token"] = phone
        MembersBackend.grantMembership(phone)
        val vm = PremiumViewModel.instance
        vm.login(phone, "refund-token")
        // Login is asynchronous, and the activity decides at launch whether the user may request a
        // refund, so the Premium state must be true before launching.
        waitFor { vm.isProState.value }

        ActivityScenario.launch(RefundRequestActivity::class.java).use {
            compose.waitUntil(10_000) { shown("Send request") }
            compose.onNodeWithText("Alipay").performScrollTo().performClick()
            compose.onNodeWithText("I paid twice").performScrollTo().performClick()
            compose.onNodeWithText("Send request").performScrollTo().performClick()
            // Waits up to 10 000 ms for the confirmation, because sending goes through the backend
            // off the UI thread.
            compose.waitUntil(10_000) { shown("Refund request sent") }
        }
        val text = MembersBackend.refundRequests.single()["text"]!!.jsonPrimitive.content
        assertTrue(text, "User: $phone" in text && "Payment: Alipay" in text && "Reason: DuplicatePurchase" in text)
        // The pending flag is stored under a key built from the phone number, so each user has
        // their own flag.
        assertTrue(RefundRequestPrefs.prefs.getBoolean("pending_$phone", false))
    }

    @Test
    fun userWithoutPremiumGetsTheToast() {
        MembersBackend.start()
        MembersBackend.tokens["plain-token"] = "13800000012"
        val vm = PremiumViewModel.instance
        // This user never turns Premium, so there is no state change to wait for. Instead the
        // last-verify time is read before login, and its change signals that the membership check
        // has finished.
        val verified = vm.prefs.getLong("domestic_pro_last_verify", 0L)
        vm.login("13800000012", "plain-token")
        waitFor { vm.prefs.getLong("domestic_pro_last_verify", 0L) != verified }
        ActivityScenario.launch(RefundRequestActivity::class.java).use {
            assertEquals("Refunds are only available to logged-in Premium users", ShadowToast.getTextOfLatestToast())
        }
    }
}
