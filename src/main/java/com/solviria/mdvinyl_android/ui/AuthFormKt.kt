/*
 * Builds the Compose pieces of a sign-in form: password, phone-number and SMS-code fields, a
 * policy-consent row, and a spacer between fields. None of the fields holds its own text. The
 * caller passes the current input in and gets each edit back through a callback, while the
 * composable keeps only local focus, visibility and error state in remembered values.
 * PasswordField shows its mismatch message through InputErrorPopup. PolicyAgreement sends taps on
 * its linked spans to openPolicyPage by annotation tag. SmsCodeField leaves send and resend timing
 * to the caller and only reflects sendingSms and resendTimer in its label and tap handling.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.customClickable
import com.solviria.mdvinyl_android.ui.base.CommonTextField
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors

/**
 * Single value for the vertical gap drawn by FieldSpacer, so changing it reshapes every form that
 * uses the spacer.
 */
val formSpacing = 6.dp

/** Space between the fields of a form card. */
@Composable
fun FieldSpacer() = Spacer(Modifier.height(formSpacing))

/** Opens the user policy ("policy") or privacy policy ("privacy") page, as PolicyLinkClickHandler does. */
fun openPolicyPage(context: Context, tag: String) {
    // Any tag other than the two known ones returns before an Intent is built, so an unexpected
    // annotation tag does nothing.
    val url = when (tag) {
        "policy" -> "https://legal.example/terms"
        "privacy" -> "https://legal.example/privacy"
        else -> return
    }
    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such as an
    // application context; without it Android throws when starting an activity from a non-Activity
    // context.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * 密码输入框组件
 */
@Composable
fun PasswordField(
    input: String,
    isConfirmField: Boolean,
    errorText: String? = null,
    onInputChange: (String) -> Unit
) {
    // Set by onFocusChanged on the text field and read only by the Clear icon's visibility below.
    val isFocused = remember { mutableStateOf(false) }
    // Starts masked each time this composable enters composition, because remembered state is
    // dropped when it leaves; the Lock icon flips it.
    val passwordVisible = remember { mutableStateOf(false) }
    // Holds a string resource id rather than text so InputErrorPopup can resolve it in
    // composition; null means no popup.
    val errorMessage = remember { mutableStateOf<Int?>(null) }

    Box(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // On each edit the error id is recomputed before the caller is notified. It becomes
            // password_not_match only when isConfirmField is true, errorText is non-null and the
            // new value differs from errorText; otherwise it is cleared. Example: on a confirm
            // field with errorText "abc", typing "ab" sets the error and typing "abc" clears it. A
            // field with isConfirmField false never sets it.
            CommonTextField(
                value = input,
                onValueChange = { value ->
                    errorMessage.value = if (isConfirmField && errorText != null && value != errorText) {
                        R.string.password_not_match
                    } else {
                        null
                    }
                    onInputChange(value)
                },
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { isFocused.value = it.isFocused },
                textStyle = TextStyle(
                    color = LocalThemeColors.current.textPrimary,
                    fontSize = 15.sp,
                    lineHeight = 18.sp,
                ),
                placeholderText = if (isConfirmField) stringResource(R.string.password_confirm_hint) else stringResource(R.string.password_hint),
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
            )

            // The Clear icon shows whenever the field has focus, even when it is empty. Tapping it
            // only asks the caller to empty the input, so the text changes once the caller passes
            // "" back in.
            AnimatedVisibility(
                visible = isFocused.value,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut()
            ) {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = null,
                    modifier = Modifier.clickable { onInputChange("") }
                )
            }

            // The Lock icon appears once there is any input and toggles masking. Clearing the
            // input hides the icon, but passwordVisible keeps its last value.
            AnimatedVisibility(
                visible = input.isNotEmpty(),
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut()
            ) {
                Icon(
                    imageVector = Icons.Filled.Lock,
                    contentDescription = null,
                    modifier = Modifier.clickable { passwordVisible.value = !passwordVisible.value }
                )
            }
        }

        // Composed inside the Box, so the popup is placed relative to this field's bounds rather
        // than the screen.
        InputErrorPopup(errorMessage.value)
    }
}

/**
 * 用户协议与隐私政策勾选组件
 */
@Composable
fun PolicyAgreement(checked: Boolean, modifier: Modifier, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The context and both link strings are read here, in composition, because LocalContext
        // and stringResource cannot be called inside the onClick lambda.
        val colors = LocalThemeColors.current
        val context = LocalContext.current
        val userPolicy = stringResource(R.string.user_policy)
        val privacyPolicy = stringResource(R.string.privacy_policy)

        // Each link span carries an annotation whose tag, "policy" or "privacy", is what
        // openPolicyPage switches on; the annotation value, the link text itself, is not used on
        // click.
        val policyText = buildAnnotatedString {
            append(stringResource(R.string.account_protocol_start))
            withStyle(SpanStyle(color = colors.accent)) {
                pushStringAnnotation(tag = "policy", annotation = userPolicy)
                append(userPolicy)
            }
            append(stringResource(R.string.account_protocol_mid))
            withStyle(SpanStyle(color = colors.accent)) {
                pushStringAnnotation(tag = "privacy", annotation = privacyPolicy)
                append(privacyPolicy)
            }
        }

        // Checkbox state belongs to the caller; tapping the policy text opens a page but never
        // toggles the box.
        Checkbox(
            checked = checked, onCheckedChange = onCheckedChange
        )

        // A tap is mapped to a character offset, and the first annotation covering that offset
        // picks the page. Taps on the plain text find no annotation and do nothing.
        ClickableText(
            text = policyText,
            style = TextStyle(
                color = colors.textSecondary,
                fontSize = 13.sp,
                lineHeight = 16.sp,
            ),
            onClick = { offset ->
                policyText.getStringAnnotations(start = offset, end = offset).firstOrNull()?.let { annotation ->
                    openPolicyPage(context, annotation.tag)
                }
            }
        )
    }
}

/**
 * 手机号输入框组件
 */
@Composable
fun PhoneNumberField(
    input: String, onInputChange: (String) -> Unit
) {
    val isFocused = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Edits are stripped to digits before reaching the caller, so pasting "138-0013 0000"
        // yields "13800130000". No length limit is applied here.
        CommonTextField(
            value = input,
            onValueChange = { value -> onInputChange(value.filter { it.isDigit() }) },
            modifier = Modifier
                .weight(1f)
                .onFocusChanged { isFocused.value = it.isFocused },
            textStyle = TextStyle(
                color = LocalThemeColors.current.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 18.sp,
            ),
            placeholderText = stringResource(R.string.phone_number_hint),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )

        // As in PasswordField, the Clear icon follows focus only and clears through the caller.
        AnimatedVisibility(
            visible = isFocused.value,
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut()
        ) {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = null,
                modifier = Modifier.clickable { onInputChange("") }
            )
        }
    }
}

/**
 * 输入错误提示弹窗，messageId 为 null 时不显示
 */
@Composable
fun InputErrorPopup(messageId: Int?) {
    // Returning early composes nothing, which also removes a popup that was shown on an earlier
    // composition.
    if (messageId == null) {
        return
    }
    // The popup is anchored at the top-start of the parent layout and shifted 32dp down, converted
    // to pixels with the current density: 84px at density 2.625. It is non-focusable, so it does
    // not take focus or the keyboard away from the field being typed in.
    Popup(
        alignment = Alignment.TopStart,
        offset = IntOffset(0, with(LocalDensity.current) { 32.dp.roundToPx() }),
        properties = PopupProperties(focusable = false),
    ) {
        Text(text = stringResource(messageId))
    }
}

/**
 * 短信验证码输入框组件
 */
@Composable
fun SmsCodeField(
    input: String,
    onInputChange: (String) -> Unit,
    sendingSms: Boolean,
    resendTimer: Int?,
    onClickSendSmsCode: () -> Unit
) {
    val isFocused = remember { mutableStateOf(false) }

    // Only start padding is used, so the send box reaches the row's right edge and its tap area
    // covers the full row height.
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike PhoneNumberField, edits pass through unfiltered even though the phone keyboard is
        // requested.
        CommonTextField(
            value = input,
            onValueChange = onInputChange,
            modifier = Modifier
                .weight(1f)
                .onFocusChanged { isFocused.value = it.isFocused },
            textStyle = TextStyle(
                color = LocalThemeColors.current.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 18.sp,
            ),
            placeholderText = stringResource(R.string.sms_code),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )

        Box(
            modifier = Modifier
                .customClickable {
                    // Taps are ignored while a send is in progress or while any timer value is
                    // present, including 0. The caller must set resendTimer back to null to allow
                    // sending again.
                    if (!sendingSms && resendTimer == null) {
                        onClickSendSmsCode()
                    }
                }
                .fillMaxHeight()
                .padding(horizontal = 16.dp)
        ) {
            // Sending takes priority over the timer. With sendingSms true and resendTimer 30 the
            // label is sending_sms_code; with sendingSms false and resendTimer 30 it is
            // resend_sms_code formatted with 30.
            val smsMsg = if (sendingSms) {
                stringResource(R.string.sending_sms_code)
            } else if (resendTimer != null) {
                stringResource(R.string.resend_sms_code, resendTimer)
            } else {
                stringResource(R.string.send_sms_code)
            }
            // The accent colour marks exactly the state in which a tap calls onClickSendSmsCode;
            // every other state uses textSecondary.
            val smsMsgColor = if (!sendingSms && resendTimer == null) {
                LocalThemeColors.current.accent
            } else {
                LocalThemeColors.current.textSecondary
            }

            Text(
                text = smsMsg,
                modifier = Modifier.align(Alignment.Center),
                color = smsMsgColor,
                fontSize = 15.sp
            )
        }
    }
}
