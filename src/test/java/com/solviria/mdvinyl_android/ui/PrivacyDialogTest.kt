/*
 * Shows PrivacyDialogHolder in a plain ComponentActivity and checks two booleans in
 * AppPreferences. Agreeing stores both the agreement and the extra flag. Declining closes the
 * dialog and still stores the agreement, but not the extra flag. Once the agreement key is true,
 * the dialog is not shown again.
 */
package com.solviria.mdvinyl_android.ui

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {
    private val rule = createAndroidComposeRule<ComponentActivity>()

    // The dialog's host is a plain activity, which the app's manifest does not declare.
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule { base, _ ->
        val app = RuntimeEnvironment.getApplication()
        // The outer rule runs before the Compose rule launches its activity, so the host is
        // registered before it is started; the reverse order would fail to resolve it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        base
    }.around(rule)

    /**
     * A key that was never written reads as false.
     */
    private fun agreement(key: String) = AppPreferences.prefs.getBoolean(key, false)

    @Test
    fun firstRunShowsTheAgreementAndAgreeingStoresIt() {
        rule.setContent { PrivacyDialogHolder() }
        rule.onNodeWithText("Privacy agreement").assertExists()
        rule.onNodeWithText("Agree").performClick()
        rule.onNodeWithText("Privacy agreement").assertDoesNotExist()
        assertTrue(agreement(AppPreferences.KEY_AGREEMENT))
        assertTrue(agreement(AppPreferences.KEY_AGREEMENT_EXTRA))
    }

    @Test
    fun decliningClosesItWithoutTheExtraFlag() {
        rule.setContent { PrivacyDialogHolder() }
        rule.onNodeWithText("Disagree").performClick()
        rule.onNodeWithText("Privacy agreement").assertDoesNotExist()
        // Declining also sets KEY_AGREEMENT, so a declined agreement counts as answered and is not
        // shown again.
        assertTrue(agreement(AppPreferences.KEY_AGREEMENT))
        assertFalse(agreement(AppPreferences.KEY_AGREEMENT_EXTRA))
    }

    @Test
    fun anAnsweredAgreementIsNotShownAgain() {
        // commit() writes synchronously, so the answered state exists before the dialog is
        // composed.
        AppPreferences.prefs.edit().putBoolean(AppPreferences.KEY_AGREEMENT, true).commit()
        rule.setContent { PrivacyDialogHolder() }
        rule.onNodeWithText("Privacy agreement").assertDoesNotExist()
    }
}
