/*
 * Runs a phone-number sign-in screen with three pages: login, register and password reset. An
 * integer page number set in onCreate picks the page, and each page is drawn by a composable
 * member function. Each page keeps its own field and checkbox values and gives them to the shared
 * LoginViewModel when its button is tapped, but only if the policy box is checked; the register
 * and reset pages also require both password entries to match. Results come back through the view
 * model's uiState, which onCreate watches: login success stores a logged-in flag and closes the
 * activity, and reset success returns to the login page.
 */
package com.solviria.mdvinyl_android.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.base.ThemeButton
import com.solviria.mdvinyl_android.util.ConsumeEvent
import com.solviria.mdvinyl_android.util.customClickable
import com.solviria.mdvinyl_android.viewmodel.LoginUiState
import com.solviria.mdvinyl_android.viewmodel.LoginViewModel
import prefs.AppPrefs

/**
 * The page composables are members of the activity, so their click handlers call viewModel
 * directly; only page changes go back to onCreate through lambdas.
 */
class LoginActivity : FinishReceiverActivity() {
    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes and a rotation keeps the same uiState and any request it started.
     */
    val viewModel: LoginViewModel by viewModels()

    companion object {
        // Page number of the register page. The login page is 1, and any other value, in practice
        // 2, shows the reset page; only the when in onCreate gives these numbers meaning.
        const val initialFlag = 0
    }

    /**
     * Draws the login page: phone and password fields in a rounded card, the policy checkbox, the
     * login button and two text links. The links never touch the view model. They call the given
     * lambdas, which onCreate uses to switch selectedPage to the register or reset page.
     */
    @Composable
    fun LoginContent(
        innerPadding: PaddingValues,
        uiState: LoginUiState,
        onRequestRegister: () -> Unit,
        onForgetPassword: () -> Unit,
    ) {
        // rememberSaveable keeps these values across rotation and process recreation. They are
        // discarded when this page leaves composition, so coming back to login from another page
        // starts with empty fields and an unchecked box.
        val policyState = rememberSaveable { mutableStateOf(false) }
        val phoneState = rememberSaveable { mutableStateOf("") }
        val passwordState = rememberSaveable { mutableStateOf("") }
        // innerPadding from the Scaffold carries the system bar insets; without it the content
        // would sit under the status and navigation bars that enableEdgeToEdge lets the app draw
        // behind.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            Spacer(modifier = Modifier.height(28.dp))
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                // Card with a themed background and a gradient outline
                Box(
                    modifier = Modifier
                        .background(
                            color = if (isSystemInDarkTheme()) Color(0xFF303038) else Color(0xFFFAFAFA),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .border(
                            width = 0.5.dp,
                            brush = Brush.verticalGradient(
                                colors = if (isSystemInDarkTheme()) listOf(
                                    Color(0xFF393942),
                                    Color(0xFF232329)
                                ) else listOf(
                                    Color.White,
                                    Color(0xFFEDEDED)
                                )
                            ),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .clip(RoundedCornerShape(16.dp))
                ) {
                    Column {
                        // The field is controlled: it shows phoneState and writes each edit back,
                        // so the button always sends exactly what is on screen.
                        PhoneNumberField(
                            input = phoneState.value,
                            onInputChange = {
                                phoneState.value = it
                            },
                        )
                        FieldSpacer()
                        PasswordField(
                            input = passwordState.value,
                            isConfirmField = false,
                            onInputChange = {
                                passwordState.value = it
                            }
                        )
                    }
                }
            }
            // The checkbox value lives only in this composable's state, so it is read by this
            // page's button alone and is not shared with the other pages.
            PolicyAgreement(
                checked = policyState.value,
                onCheckedChange = { policyState.value = it },
                modifier = Modifier.padding(start = 32.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // With the policy box unchecked, a tap runs nothing else in this handler: no request
            // is made and the fields keep their values.
            ThemeButton(
                modifier = Modifier
                    .padding(horizontal = 26.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                text = stringResource(R.string.login),
                onClick = {
                    if (policyState.value) {
                        // The strings are sent untrimmed and without an emptiness check. For
                        // example, a blank phone with password "x" still reaches login.
                        viewModel.login(
                            phone = phoneState.value,
                            password = passwordState.value
                        )
                    }
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The padding comes after customClickable in the chain, so the 6dp by 4dp around the
                // text lies inside the region that customClickable wraps.
                Text(
                    text = stringResource(R.string.register_account),
                    modifier = Modifier
                        .customClickable {
                            // Only changes the page in onCreate. The phone and password typed here
                            // are not carried to the next page.
                            onRequestRegister()
                        }
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.primary,
                )
                Text(
                    text = stringResource(R.string.forgot_password),
                    modifier = Modifier
                        .customClickable {
                            // Same as the register link, but it moves to the reset page instead.
                            onForgetPassword()
                        }
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }

    /**
     * Draws the register page: phone, SMS code, password and confirmation fields, the policy box
     * and a button that calls viewModel.register. The SMS field reads its sending flag and resend
     * countdown from uiState, so it redraws as the view model changes them. Its send action
     * requests a code for whatever phone number is typed at that moment.
     */
    @Composable
    fun RegisterContent(
        innerPadding: PaddingValues,
        uiState: LoginUiState,
    ) {
        // The register page needs all five values together. The policy flag and a matching
        // confirmation gate the register call, and the rest are passed to the view model as typed.
        val policyState = rememberSaveable { mutableStateOf(false) }
        val phoneState = rememberSaveable { mutableStateOf("") }
        val codeState = rememberSaveable { mutableStateOf("") }
        val passwordState = rememberSaveable { mutableStateOf("") }
        val confirmPasswordState = rememberSaveable { mutableStateOf("") }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            Spacer(modifier = Modifier.height(28.dp))
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                // Card with a themed background and a gradient outline
                Box(
                    modifier = Modifier
                        .background(
                            color = if (isSystemInDarkTheme()) Color(0xFF303038) else Color(0xFFFAFAFA),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .border(
                            width = 0.5.dp,
                            brush = Brush.verticalGradient(
                                colors = if (isSystemInDarkTheme()) listOf(
                                    Color(0xFF393942),
                                    Color(0xFF232329)
                                ) else listOf(
                                    Color.White,
                                    Color(0xFFEDEDED)
                                )
                            ),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .clip(RoundedCornerShape(16.dp))
                ) {
                    Column {
                        PhoneNumberField(
                            input = phoneState.value,
                            onInputChange = { phoneState.value = it },
                        )
                        FieldSpacer()
                        // requestSmsCode gets the phone value at tap time. If the phone is edited
                        // after the code is sent, register later sends the edited phone together
                        // with that code.
                        SmsCodeField(
                            input = codeState.value,
                            onInputChange = { codeState.value = it },
                            sendingSms = uiState.sendingSmsCode,
                            resendTimer = uiState.resendSmsSeconds,
                            onClickSendSmsCode = {
                                viewModel.requestSmsCode(
                                    phone = phoneState.value
                                )
                            },
                        )
                        FieldSpacer()
                        PasswordField(
                            input = passwordState.value,
                            isConfirmField = false,
                            onInputChange = {
                                passwordState.value = it
                            }
                        )
                        FieldSpacer()
                        // The confirmation field gets the first password through errorText,
                        // together with isConfirmField = true.
                        PasswordField(
                            input = confirmPasswordState.value,
                            isConfirmField = true,
                            errorText = passwordState.value,
                            onInputChange = {
                                confirmPasswordState.value = it
                            },
                        )
                    }
                }
            }
            PolicyAgreement(
                checked = policyState.value,
                onCheckedChange = { policyState.value = it },
                modifier = Modifier.padding(start = 32.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Example: password "abc1" with confirmation "abc" fails the equality check, so the
            // tap does nothing even with the box checked. The comparison is exact, so a trailing
            // space on one side also blocks it.
            ThemeButton(
                modifier = Modifier
                    .padding(horizontal = 26.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                text = stringResource(R.string.register),
                onClick = {
                    if (policyState.value && confirmPasswordState.value == passwordState.value) {
                        // A confirmation that differs from the password registers nothing; its
                        // field shows the mismatch hint.
                        viewModel.register(
                            phone = phoneState.value,
                            verifyCode = codeState.value,
                            password = passwordState.value
                        )
                    }
                }
            )
        }
    }

    /**
     * Draws the reset page with the same four fields and checks as the register page and calls
     * viewModel.resetPassword instead of register. Its state is separate from the register page's,
     * so nothing typed on one page appears on the other.
     */
    @Composable
    fun PasswordLoginContent(
        innerPadding: PaddingValues,
        uiState: LoginUiState,
    ) {
        // Declared in the same order and with the same types as on the register page, but these
        // are distinct saved entries because they sit in a different composable.
        val policyState = rememberSaveable { mutableStateOf(false) }
        val phoneState = rememberSaveable { mutableStateOf("") }
        val codeState = rememberSaveable { mutableStateOf("") }
        val passwordState = rememberSaveable { mutableStateOf("") }
        val confirmPasswordState = rememberSaveable { mutableStateOf("") }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            Spacer(modifier = Modifier.height(28.dp))
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                // Card with a themed background and a gradient outline
                Box(
                    modifier = Modifier
                        .background(
                            color = if (isSystemInDarkTheme()) Color(0xFF303038) else Color(0xFFFAFAFA),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .border(
                            width = 0.5.dp,
                            brush = Brush.verticalGradient(
                                colors = if (isSystemInDarkTheme()) listOf(
                                    Color(0xFF393942),
                                    Color(0xFF232329)
                                ) else listOf(
                                    Color.White,
                                    Color(0xFFEDEDED)
                                )
                            ),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .clip(RoundedCornerShape(16.dp))
                ) {
                    Column {
                        PhoneNumberField(
                            input = phoneState.value,
                            onInputChange = { phoneState.value = it },
                        )
                        FieldSpacer()
                        // The sending flag and countdown come from the same uiState as on the
                        // register page, so a code requested on one page shows the same countdown
                        // on the other.
                        SmsCodeField(
                            input = codeState.value,
                            onInputChange = { codeState.value = it },
                            sendingSms = uiState.sendingSmsCode,
                            resendTimer = uiState.resendSmsSeconds,
                            onClickSendSmsCode = {
                                viewModel.requestSmsCode(
                                    phone = phoneState.value
                                )
                            }
                        )
                        FieldSpacer()
                        PasswordField(
                            input = passwordState.value,
                            isConfirmField = false,
                            onInputChange = {
                                passwordState.value = it
                            }
                        )
                        FieldSpacer()
                        PasswordField(
                            input = confirmPasswordState.value,
                            isConfirmField = true,
                            errorText = passwordState.value,
                            onInputChange = {
                                confirmPasswordState.value = it
                            },
                        )
                    }
                }
            }
            PolicyAgreement(
                checked = policyState.value,
                onCheckedChange = { policyState.value = it },
                modifier = Modifier.padding(start = 32.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Example: phone and code filled in, "p1" typed in both password fields and the box
            // checked; each tap then calls resetPassword with those three values.
            ThemeButton(
                modifier = Modifier
                    .padding(horizontal = 26.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                text = stringResource(R.string.reset_password),
                onClick = {
                    if (policyState.value && confirmPasswordState.value == passwordState.value) {
                        // As on the other pages, the reset runs only with the policy box checked,
                        // and as on the register page only with a matching confirmation.
                        viewModel.resetPassword(
                            phone = phoneState.value,
                            verifyCode = codeState.value,
                            password = passwordState.value
                        )
                    }
                }
            )
        }
    }

    /**
     * Chooses the first page from the launching intent and builds the whole UI inside one
     * MaterialTheme and Scaffold. The page switch and both result handlers sit inside the Scaffold
     * content, so they run again on each uiState change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent, so the window is edge to edge from the first frame; Scaffold's
        // innerPadding then supplies the bar insets that each page applies.
        enableEdgeToEdge()
        // Example: with no extras, the safe call gives null, which does not equal the string, so
        // isRegister is false and the login page opens. Any other value of open_for has the same
        // result.
        val isRegister = this.intent.extras?.getString("open_for") == "open_for_register"
        setContent {
            MaterialTheme {
                // rememberSaveable brings back the last page after rotation or recreation, so the
                // intent only decides the page when there is no saved value.
                var selectedPage by rememberSaveable {
                    mutableIntStateOf(
                        if (isRegister) {
                            initialFlag
                        } else {
                            1
                        }
                    )
                }
                // The Scaffold is built with default settings, so innerPadding comes from the
                // system insets.
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                ) { innerPadding ->
                    val uiState = viewModel.uiState.collectAsState().value
                    // A successful login or register marks the user logged in and closes the
                    // screen; a failed one (false) leaves it open with its error toast.
                    ConsumeEvent(uiState.loginResult) { success ->
                        if (success == true) {
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a read straight afterwards already returns
                            // true. That is why the write comes before AppPrefs.update.
                            AppPrefs.preferences.edit().putBoolean(AppPrefs.loggedInKey, true).apply()
                            AppPrefs.update()
                            // Closes the activity without calling setResult.
                            finish()
                        }
                    }
                    // A successful reset goes back to the login page.
                    ConsumeEvent(uiState.resetPasswordResult) { success ->
                        if (success == true) {
                            // Changing the page draws LoginContent on the next recomposition. The
                            // reset page's fields leave composition, so their saved values are
                            // discarded.
                            selectedPage = 1
                        }
                    }
                    // Any value other than 0 and 1 falls to the reset page, so both the 2 set by
                    // the login link and any other number show it.
                    when (selectedPage) {
                        // Only the login page receives callbacks that change selectedPage; the
                        // reset page leaves only through a successful reset (above).
                        initialFlag -> RegisterContent(
                            innerPadding = innerPadding,
                            uiState = uiState,
                        )

                        // In this UI these two lambdas are the only way to open the register or
                        // reset page once the screen has started.
                        1 -> LoginContent(
                            innerPadding = innerPadding,
                            uiState = uiState,
                            onRequestRegister = {
                                selectedPage = initialFlag
                            },
                            onForgetPassword = {
                                selectedPage = 2
                            }
                        )

                        else -> PasswordLoginContent(
                            innerPadding = innerPadding,
                            uiState = uiState,
                        )
                    }
                }
            }
        }
    }
}
