/*
 * Hosts composables in a plain ComponentActivity, fires a text node's click action, and returns
 * the next intent the app started. The trial dialog check expects a view intent for a subscription
 * URL and a call to its dismiss callback. The promo check taps the player's back view twice. The
 * first tap gives the playlist app's deep link. Before the second, the test registers a store
 * activity for a market URI and turns on activity checks, so the deep link no longer resolves and
 * the same tap gives the store URI.
 */
package com.solviria.mdvinyl_android.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.solviria.mdvinyl_android.ui.dialog.AppleMusicTrialDialog
import com.solviria.mdvinyl_android.ui.player.VinylPlayerBackView
import com.solviria.mdvinyl_android.ui.player.VinylPlayerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OffersTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()

    /** Shows [content] in a plain activity, taps [text] (by its click action: a touch misses a dialog's window here) and returns what it started. */
    private fun tap(text: String, content: @Composable () -> Unit): Intent {
        val host = ComponentName(app, ComponentActivity::class.java)
        shadowOf(app.packageManager).addActivityIfNotPresent(host)
        // ComponentActivity is registered with a main/launcher filter so that the intent
        // ActivityScenario uses to start it resolves to this host.
        shadowOf(app.packageManager).addIntentFilterForActivity(host, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity { it.setContent(content = content) }
            compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        }
        // Read after the scenario closes. It is the last intent the shadow recorded, or null if
        // nothing was started.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun giftTryNowOpensTheTrialPageAndCloses() {
        var dismissed = false
        val intent = tap("Try now") { AppleMusicTrialDialog { dismissed = true } }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.startsWith("https://music.apple.com/subscribe?"))
        assertTrue(dismissed)
    }

    @Test
    fun promoOpensThePlaylistAppElseItsStorePage() {
        val backView: @Composable () -> Unit = {
            val scope = rememberCoroutineScope()
            Box { VinylPlayerBackView(VinylPlayerState(scope, {}, {})) }
        }
        // Activity checks are still off, so starting the deep link succeeds even though no
        // installed app handles it.
        assertEquals("dtd-playlist://", tap("TRY NOW", backView).dataString)

        // The app is not installed (no activity takes the deep link), a store app is.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.playlist"))
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Details" }
        })
        // With checks on, starting an intent that no activity resolves throws, which is what sends
        // the back view to the store page.
        shadowOf(app).checkActivities(true)
        // The store intent resolves through the registered store activity, so the tap must start
        // the market URI.
        assertEquals(store.data, tap("TRY NOW", backView).data)
    }
}
