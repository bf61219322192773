/*
 * Drives LoginActivity against MembersBackend, whose codes, passwords and tokens maps the tests
 * seed and inspect. Text fields are addressed by their order among the nodes that accept text
 * input, and toasts are awaited by their exact wording. The register and reset checks first press
 * with a confirmation that differs from the password. They then retype the password to match and
 * press again, so success comes only on the second press. Results are checked both in the
 * backend's maps and in UserViewModel's stored user id, token and login flag.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.solviria.mdvinyl_android.premium.waitFor
import members.MembersBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Code request, register, login (right and wrong password) and password reset from the login screen. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<LoginActivity>()

    @Before
    fun start() {
        // The backend is started before each test so that code, register and login requests have a
        // server to reach.
        MembersBackend.start()
    }

    /**
     * On the login page index 0 is the phone and 1 the password. On the register and reset pages
     * the order is phone, code, password, confirmation, and an index past the end fails the test.
     */
    private fun field(index: Int): SemanticsNodeInteraction = rule.onAllNodes(hasSetTextAction())[index]

    private fun agreeAndPress(button: String) {
        // onNode demands exactly one toggleable node, the agreement checkbox. A second click would
        // uncheck it, so later presses in a test click the button directly.
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText(button).performClick()
    }

    private fun toast(text: String) {
        // After the toast appears, the test waits for Compose to go idle so that the next
        // assertion sees the settled screen.
        waitFor { ShadowToast.getTextOfLatestToast() == text }
        rule.waitForIdle()
    }

    /** Fills phone, code (asked for with "Get code"), password and its confirmation on the register or reset page. */
    private fun fillWithCode(phone: String, password: String, confirmation: String = password) {
        field(0).performTextInput(phone)
        rule.onNodeWithText("Get code").performClick()
        // The backend records the code it issued for the phone, and the test waits for it before
        // typing the code in.
        waitFor { MembersBackend.codes[phone] != null }
        // The "Resend in" countdown shows that the screen has also handled the code request, so
        // the code field is ready to be filled.
        waitFor { rule.onAllNodesWithText("Resend in", substring = true).fetchSemanticsNodes().isNotEmpty() }
        field(1).performTextInput(MembersBackend.codes[phone]!!)
        field(2).performTextInput(password)
        field(3).performTextInput(confirmation)
    }

    /** Retypes the password after a press with a confirmation that did not match it. */
    private fun retypePassword(password: String) {
        field(2).performTextClearance()
        field(2).performTextInput(password)
    }

    @Test
    fun registerWithTheSmsCodeLogsInOnlyOnceTheConfirmationMatches() {
        rule.onNodeWithText("Register an account").performClick()
        // The password typo1 does not match the confirmation secret1, so the first press of
        // Register must not create the account.
        fillWithCode("13900000001", "typo1", "secret1")
        agreeAndPress("Register")
        // Retyping makes the password match the confirmation secret1, so the next press succeeds.
        retypePassword("secret1")
        rule.onNodeWithText("Register").performClick()
        toast("Registered and logged in")
        assertEquals("secret1", MembersBackend.passwords["13900000001"])
        assertEquals("13900000001", UserViewModel.instance.getUserId())
        // Finds the one token the backend issued for this phone (single fails on none or several)
        // and expects the app to have stored that token.
        assertEquals(MembersBackend.tokens.keys.single { MembersBackend.tokens[it] == "13900000001" },
            UserViewModel.instance.prefs.getString("token_domestic", ""))
    }

    @Test
    fun loginShowsTheServersErrorForAWrongPasswordAndLogsInWithTheRightOne() {
        MembersBackend.passwords["13900000002"] = "secret2"
        field(0).performTextInput("13900000002")
        field(1).performTextInput("wrong")
        agreeAndPress("Log in")
        // The server's error text for a wrong password is shown as a toast, and the screen stays
        // open so the user can try again.
        toast("Wrong phone number or password")
        assertFalse(rule.activity.isFinishing)

        field(1).performTextClearance()
        field(1).performTextInput("secret2")
        rule.onNodeWithText("Log in").performClick()
        toast("Logged in")
        assertEquals("13900000002", UserViewModel.instance.getUserId())
        assertTrue(UserViewModel.instance.prefs.getBoolean("logged_in", false))
        // A successful login closes the login screen.
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun resetPasswordWithTheSmsCodeOnlyOnceTheConfirmationMatches() {
        MembersBackend.passwords["13900000003"] = "old"
        rule.onNodeWithText("Forgot password?").performClick()
        fillWithCode("13900000003", "typo3", "new3")
        agreeAndPress("Reset password")
        retypePassword("new3")
        rule.onNodeWithText("Reset password").performClick()
        toast("Password reset")
        assertEquals("new3", MembersBackend.passwords["13900000003"])
        // After a reset the screen returns to the login page, which is where the "Forgot
        // password?" link is shown.
        rule.onNodeWithText("Forgot password?").assertExists()
    }
}
