// Moves to src/test/java with pending/…/ui/GuideActivity.kt, which waits on PremiumPopupScene and the hub DeferredAction.
package com.solviria.mdvinyl_android.ui

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.provider.Settings
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<GuideActivity>()

    /**
     * Robolectric grants notification listener access to the app's SysNotificationService
     * component, named by its class string, the way the system would after the user allows it.
     */
    private fun grantListenerAccess() = shadowOf(rule.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .setNotificationListenerAccessGranted(
            ComponentName(rule.activity, "com.solviria.mdvinyl_android.core.service.SysNotificationService"), true
        )

    /**
     * Walks from the privacy page past the welcome page to the connect page, asserting each page
     * on the way so a failure shows where the flow stopped.
     */
    private fun toConnect() {
        rule.onNodeWithText("Agree").performClick()
        rule.onNodeWithText("Welcome to Vinyl Player").assertExists()
        rule.onNodeWithText("Continue").performClick()
        rule.onNodeWithText("Connect your music player").assertExists()
    }

    @Test
    fun connectAsksForListenerAccessAndMovesOnToWidgetsOnceGranted() {
        toConnect()
        // a phone-sized (compact) window: the guide stays in portrait
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, rule.activity.requestedOrientation)
        rule.onNodeWithText("Allow access").performClick()
        // The button opens the system's listener settings, and the guide stays on the connect page
        // until access is actually granted.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(rule.activity).nextStartedActivity.action)
        rule.onNodeWithText("Connect your music player").assertExists()
        grantListenerAccess()
        // Moving back to STARTED and then to RESUMED pauses and resumes the activity, as returning
        // from settings would, so the guide checks access again and moves on.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        rule.onNodeWithText("Add widgets").assertExists()
    }

    @Test
    fun finishingStoresTheFlagAndOpensMain() {
        // Access is granted before the guide starts, so the flow can get past the connect page and
        // reach the final Continue.
        grantListenerAccess()
        toConnect()
        rule.onNodeWithText("Allow access").performClick()
        rule.onNodeWithText("Continue").performClick()
        // MainActivity checks this flag to decide whether to send the user to the guide again.
        assertTrue(PremiumViewModel.instance.prefs.getBoolean("finished_onboarding", false))
        assertEquals(MainActivity::class.java.name, shadowOf(rule.activity).nextStartedActivity.component?.className)
        assertTrue(rule.activity.isFinishing)
    }
}
