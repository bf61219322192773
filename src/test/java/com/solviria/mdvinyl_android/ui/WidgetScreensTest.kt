/*
 * Checks the widget screens under Robolectric. The widget list opens a theme's preview, the
 * preview shows only the sizes of its theme, and the configure screen writes a widget's row,
 * returns its id and drives the provider's next drawing. UserViewModel.instance is shared across
 * tests, so the configure test turns premium on only after saving, and free() turns it off again
 * after each test. Intents started by the screens are read one at a time from the shadow
 * application's queue.
 */
package com.solviria.mdvinyl_android.ui

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.solviria.mdvinyl_android.core.service.SysNotificationService
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import com.solviria.mdvinyl_android.widget.imp.classic.LargeClassicAppWidget
import com.solviria.mdvinyl_android.widget.store.WidgetConfigDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * isPro belongs to a singleton, so resetting it after each test keeps the premium set in the
     * configure test from carrying into later tests.
     */
    @After
    fun free() {
        UserViewModel.instance.isPro.value = false
    }

    /**
     * Pops the oldest started intent not yet read, so each call moves one step through what the
     * screens started.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun theListOpensThePreviewOfTheTappedThemeAndOffersTheUpgrade() {
        ActivityScenario.launch(WidgetListActivity::class.java)
        rule.onNodeWithText("Vinyl").performClick()
        started().let {
            assertEquals(PreviewActivity::class.java.name, it.component!!.className)
            // Tapping "Vinyl" sends theme 1. The default 0 would only appear if the extra were
            // missing.
            assertEquals(1, it.getIntExtra("theme", 0))
        }
        rule.onNodeWithText("Upgrade to Premium").performClick()
        // The paywall is told where it was opened from through the from extra.
        assertEquals("in_app_widget_list", started().getStringExtra("from"))
    }

    @Test
    fun thePreviewShowsTheSizesOfItsTheme() {
        // Theme 1 offers an extra large size, while theme 2 offers large but not extra large. Each
        // launch is closed by use before the next, so the rule searches one preview at a time.
        ActivityScenario.launch<PreviewActivity>(Intent(app, PreviewActivity::class.java).putExtra("theme", 1)).use {
            rule.onNodeWithText("Extra large").assertExists()
        }
        ActivityScenario.launch<PreviewActivity>(Intent(app, PreviewActivity::class.java).putExtra("theme", 2)).use {
            rule.onNodeWithText("Large").assertExists()
            rule.onNodeWithText("Extra large").assertDoesNotExist()
        }
    }

    @Test
    fun configuringANewWidgetStoresItsRowReturnsItsIdAndTheWidgetDrawsWithIt() {
        // The shadow manager hands out a fresh widget id bound to the large classic provider. The
        // configure screen receives that id as EXTRA_APPWIDGET_ID, as a launcher would send it.
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(LargeClassicAppWidget::class.java, R.layout.app_widget_classic_holder)
        val scenario = ActivityScenario.launchActivityForResult<ConfigWidgetActivity>(
            Intent(app, ConfigWidgetActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        // not premium: the upgrade opens the paywall
        rule.onNodeWithText("Get Premium to unlock widgets").performClick()
        // Without premium, the upgrade button starts the paywall. The configure screen is still
        // driven afterwards, so the save below runs in the free state.
        assertEquals(PremiumActivity::class.java.name, started().component!!.className)

        rule.onNodeWithText("Show controls").assertExists()
        // the switch sits under the bottom buttons on this small screen: its click action, not a touch
        rule.onAllNodes(isToggleable())[1].performSemanticsAction(SemanticsActions.OnClick)
        // The colour is set on the view model directly rather than through its picker, and the
        // saved row then holds "orange".
        scenario.onActivity { it.configWidgetViewModel.colorTheme.value = WidgetColorTheme.ORANGE }
        rule.onNodeWithText("Save widget settings").performClick()
        // Idling the main looper lets the save's posted work finish before the database, the
        // result and the broadcasts are read.
        shadowOf(Looper.getMainLooper()).idle()

        val row = WidgetConfigDatabase.getInstance().getWidgetConfigDao().getById(id)
        // The toggled switch turned controls off, while info keeps its default of on.
        assertFalse(row.displayControl)
        assertTrue(row.displayInfo)
        assertEquals("orange", row.colorTheme)
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals(id, scenario.result.resultData.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // The save logs an added_widget event and broadcasts action.finishPage, both checked only
        // after the looper has idled.
        assertTrue("added_widget" in FirebaseAnalytics.getInstance(app).events)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "action.finishPage" })

        // the widget's next drawing (with listener access and premium) follows the row: no controls, light text on orange
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, SysNotificationService::class.java).flattenToString())
        // Premium is turned on only now, after the save, so both the free-state save and the
        // premium drawing are exercised.
        UserViewModel.instance.isPro.value = true
        // Empty options still reach the provider's options-changed handling, and the drawing read
        // below follows it.
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(id, Bundle())
        shadowOf(Looper.getMainLooper()).idle()
        val view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id)
        // A missing play button shows that the row's displayControl false was applied, and the
        // white title text goes with the orange theme.
        assertNull(view.findViewById<View>(R.id.playerPlay))
        assertEquals(Color.WHITE, view.findViewById<TextView>(R.id.title)!!.currentTextColor)
    }
}
