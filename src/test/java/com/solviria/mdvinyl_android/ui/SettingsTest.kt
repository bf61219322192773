/*
 * Drives the settings screen and its permissions screen under Robolectric, tapping rows by their
 * shown text and checking the intent each tap starts. The helper started turns each tap into one
 * short string, so a test compares one whole expected list at once. The order of taps must match
 * the order of expected strings, because each tap reads the next started intent from the shadow
 * application's queue.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The empty rule attaches to whichever activity ActivityScenario launches, so each test
     * launches its own screen inside use, which closes it afterwards.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /** Taps each row and tells what it started: class or action, data, login mode. */
    private fun started(rows: List<String>): List<String> = rows.mapIndexed { i, text ->
        // A text shown on several rows is tapped on the row that comes next in the list.
        compose.onAllNodesWithText(text)[rows.take(i).count { it == text }].performScrollTo().performClick()
        // nextStartedActivity pops the oldest unread started intent, so every row must start
        // exactly one activity for the list to line up with the expected strings.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The short class name takes the place of the action, and then data and the open_for extra
        // follow, with nulls dropped. For example, a mail row with no component gives
        // "android.intent.action.SENDTO mailto:", and sharing gives the chooser action alone.
        listOfNotNull(intent.component?.className?.substringAfterLast('.') ?: intent.action, intent.dataString, intent.getStringExtra("open_for"))
            .joinToString(" ")
    }

    @Test
    fun eachSettingsRowStartsItsIntent() {
        ActivityScenario.launch(SettingsActivity::class.java).use {
            val view = Intent.ACTION_VIEW
            // The two mail rows, "Delete account" and "Feedback", produce the same string, so this
            // list checks only that each one starts a mail compose with a bare mailto: URI.
            assertEquals(
                listOf(
                    "LoginActivity open_for_login", "LoginActivity open_for_register", "RefundRequestActivity",
                    "${Intent.ACTION_SENDTO} mailto:", "PremiumActivity", "SettingsPermissionsActivity", Intent.ACTION_CHOOSER,
                    "$view https://vendor.example/faq", "${Intent.ACTION_SENDTO} mailto:", "$view https://vendor.example/terms",
                    "$view https://vendor.example/privacy", "$view https://vendor.example/purchase-notice", "$view https://beian.miit.gov.cn/",
                ),
                started(listOf("Log in", "Register", "Request a refund", "Delete account", "Upgrade to Premium", "Permissions",
                    "Share the app", "Frequently asked questions", "Feedback", "User Agreement", "Privacy Policy", "Purchase notice",
                    "ICP备00000000号")),
            )
        }
    }

    @Test
    fun eachMissingPermissionRowOpensItsSettings() {
        ActivityScenario.launch(SettingsPermissionsActivity::class.java).use {
            // The two "Go to settings" rows are told apart only by position. The first tap hits
            // the first matching node and the second tap hits the next one, as counted in started.
            assertEquals(
                listOf(
                    android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                    "${android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS} package:com.solviria.mdvinyl_android.domestic",
                    "${android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS} package:com.solviria.mdvinyl_android.domestic",
                    "${Intent.ACTION_VIEW} https://vendor.example/keep-alive",
                ),
                started(listOf("Grant", "Go to settings", "Go to settings", "Some phones stop apps in the background. Tap here for how to keep the record turning.")),
            )
        }
    }
}
