/*
 * Robolectric tests of purchases. Before each test a new random phone is logged in with a token
 * registered in MembersBackend, and the requests recorded by the WeChat and Alipay SDK classes are
 * cleared. Tests either tap the paywall's purchase button or call purchase directly. Then they
 * deliver the payment app's answer to WXPayEntryActivity and check the toast, isPro and whether
 * the backend order was confirmed. The last test checks the trial end that a rewarded ad writes.
 */
package com.solviria.mdvinyl_android.premium

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import adnetwork.AdNetwork
import com.alipay.sdk.app.PayTask
import com.solviria.mdvinyl_android.domestic.wxapi.WXPayEntryActivity
import com.solviria.mdvinyl_android.premium.ad.AdManager
import com.solviria.mdvinyl_android.ui.PremiumActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import members.MembersBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Purchases from the paywall through the members stand-in and the WeChat Pay / Alipay stand-ins, and the trial. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val vm = UserViewModel.instance
    private lateinit var phone: String

    @Before
    fun logIn() {
        MembersBackend.start()
        // A random eight-digit suffix gives each test its own user, so order looks up only this
        // test's order.
        phone = "138" + (10_000_000..99_999_999).random()
        val token = "token-$phone"
        MembersBackend.tokens[token] = phone
        vm.login(phone, token)
        // Login is awaited through proState turning true before the test goes on.
        waitUntil { vm.proState.value == true }
        // Cleared after login so that no earlier request can satisfy the waits below.
        WXAPIFactory.sent.clear()
        PayTask.sent.clear()
    }

    @Test
    fun wechatPayCancelledEndsWithoutPremium() {
        tapPurchase(PaymentMethod.WXPay)
        waitUntil { WXAPIFactory.sent.isNotEmpty() }
        val order = order("tenpay")
        // The WeChat request carries the backend order's key as its prepayId.
        assertEquals(order.key, (WXAPIFactory.sent.single() as PayReq).prepayId)
        // The answer carries whatever result code WXAPIFactory holds, and the test expects it to
        // end as a cancel.
        answerFromWeChat()
        assertCancelled(order.value)
    }

    @Test
    fun alipayCancelledEndsWithoutPremium() {
        tapPurchase(PaymentMethod.AliPay)
        // The Alipay path starts no answer activity here, so the test waits on the cancel toast
        // itself.
        waitUntil { PayTask.sent.isNotEmpty() && ShadowToast.getTextOfLatestToast() == "Payment cancelled" }
        val order = order("alipay")
        // The order string sent to Alipay must contain the backend order's key.
        assertTrue(PayTask.sent.single().contains(order.key))
        assertCancelled(order.value)
    }

    @Test
    fun paymentSuccessConfirmsTheOrderAndTurnsPremiumOn() {
        vm.paymentMethod.value = PaymentMethod.WXPay
        // ERR_OK makes the WeChat answer report success.
        WXAPIFactory.nextErrCode = BaseResp.ErrCode.ERR_OK
        // purchase is called straight on a plain activity, without opening the paywall.
        vm.purchase(Robolectric.buildActivity(Activity::class.java).setup().get(), false)
        waitUntil { WXAPIFactory.sent.isNotEmpty() }
        val order = order("tenpay")
        // The order is marked paid on the server before the answer arrives, so the confirmation
        // that follows finds it paid.
        MembersBackend.markPaid(order.key)
        answerFromWeChat()
        // The membership, isPro and the end of verification settle at different times, so the test
        // waits for all three together.
        waitUntil { MembersBackend.memberships[phone] != null && vm.isPro.value == true && vm.isVerifying.value == false }
        assertTrue(order.value.confirmed)
    }

    @Test
    fun rewardedAdSetsTheTrialEnd() {
        // The trial end lives in PremiumManager's prefs under free_trial_until and reads 0 while
        // unset.
        val prefs = PremiumManager.INSTANCE.prefs
        AdManager.rewardedAdState.show(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertEquals(0L, prefs.getLong("free_trial_until", 0L))
        // The reward callback writes the trial end; showing the ad alone leaves it at 0, as
        // checked just above.
        AdNetwork.reward()
        val until = prefs.getLong("free_trial_until", 0L)
        assertTrue(until > System.currentTimeMillis())
        // The stored value and the in-memory trialUntil must agree.
        assertEquals(until, PremiumManager.INSTANCE.trialUntil.value)
        assertTrue(AdManager.rewardedAdState.rewardEarned.value)
    }

    /** The one order this test's user placed, by [channel]. */
    private fun order(channel: String) =
        MembersBackend.orders.entries.single { it.value.phone == phone }.also { assertEquals(channel, it.value.channel) }

    private fun assertCancelled(order: MembersBackend.Order) {
        // A cancel means three things together: the cancel toast, isPro still false, and an order
        // that was never confirmed.
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast())
        assertFalse(vm.isPro.value!!)
        assertFalse(order.confirmed)
    }

    /** The WeChat app's answer reaches the app's WXPayEntryActivity. */
    private fun answerFromWeChat() {
        // nextStartedActivity removes and returns the intent the answer was started with, and that
        // intent must target WXPayEntryActivity.
        val answer = shadowOf(app).nextStartedActivity
        assertEquals(WXPayEntryActivity::class.java.name, answer.component!!.className)
        // Building the activity with that intent and running setup delivers the answer to the app.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).setup()
        // The toast shows that the answer has been handled.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
    }

    /** Opens the paywall (notification access granted), picks [method] and taps the purchase button. */
    private fun tapPurchase(method: PaymentMethod) {
        vm.paymentMethod.value = method
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, "com.solviria.mdvinyl_android.core.service.SysNotificationService").flattenToString())
        // With the Choreographer paused, frames run only as the main looper's clock moves, so
        // idling for one second lets the paywall compose before the tap.
        ShadowChoreographer.setPaused(true)
        val paywall = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(paywall, "Activate now")
    }

    private fun tap(activity: Activity, text: String) {
        // Walks the view tree depth-first to find the Compose root view that exposes semantics.
        fun views(v: android.view.View): List<android.view.View> =
            listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val owner = views(activity.window.decorView).filterIsInstance<ViewRootForTest>().first()
        // Returns the first node, in depth-first order, with exactly matching text and a click
        // action. If there is none, the !! below throws NullPointerException.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null) node
            else node.children.firstNotNullOfOrNull(::find)
        find(owner.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun waitUntil(condition: () -> Boolean) {
        // Allows up to ten seconds of wall time and idles 20 ms of looper time per round; when
        // time runs out, check throws IllegalStateException.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
