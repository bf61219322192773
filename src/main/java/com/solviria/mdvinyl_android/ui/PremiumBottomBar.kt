/*
 * Renders the bottom purchase panel in one of three layouts, picked in order: a premium user gets
 * a pro message, a logout pill and legal links; a logged-in user without premium gets the price,
 * account id, payment choice and purchase button; everyone else gets the price with login and
 * register buttons. The price text comes from package info collected from the user view model's
 * flow. Whether the discount price or the original price shows depends on whether the premium
 * manager reports remaining discount seconds. Every link at the bottom is drawn by PurchaseActions
 * and separated by PurchaseActionDivider. Most links open a page through ContextHelper.jump, while
 * the unregister link composes an account deletion email.
 */
package com.solviria.mdvinyl_android.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PaymentMethod
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.solviria.mdvinyl_android.ui.base.BarHandle
import com.solviria.mdvinyl_android.ui.base.DarkButton
import com.solviria.mdvinyl_android.ui.base.LimitedDiscountBadge
import com.solviria.mdvinyl_android.ui.base.PurchaseButton
import com.solviria.mdvinyl_android.ui.base.ThemedRatioButton
import com.solviria.mdvinyl_android.ui.base.adaptiveWidthModifier
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors
import com.solviria.mdvinyl_android.ui.theme.AppTypography
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.ContextHelper
import com.solviria.mdvinyl_android.util.customClickable

import appcontext.ContextHolder
import email.EmailUtils

import java.util.Locale

/**
 * from is only forwarded to PurchaseButton, with null turned into an empty string. From
 * paddingValues only the bottom inset is used.
 */
@Composable
fun PremiumBottomBar(from: String?, paddingValues: PaddingValues) {
    val windowSize = LocalWindowSizeClass.current
    // This is a delegated State read, so a change in premium status recomposes the bar and
    // switches it to another branch below.
    val isPremium by UserViewModel.instance.isPremium
    val context = LocalContext.current
    // collectAsState subscribes to the flow for as long as this composable stays composed.
    // packageInfo can be null before anything arrives, and then both price texts fall back to an
    // empty string.
    val packageInfo by UserViewModel.instance.proFlow.collectAsState()
    // background comes before padding in the chain, so the colored fill also covers the bottom
    // inset area that the padding reserves.
    BoxWithConstraints(
        Modifier
            .fillMaxWidth()
            .background(
                color = if (isSystemInDarkTheme()) Color(
                    0xFF36363FL
                ) else Color(0xFFF9F9F9)
            )
            .padding(bottom = paddingValues.calculateBottomPadding())
    ) {
        // The column is centered in the box, and adaptiveWidthModifier wraps that alignment
        // modifier.
        Column(
            modifier = adaptiveWidthModifier(Modifier.align(Alignment.Center)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BarHandle()
            val themeColors = LocalThemeColors.current
            // Counts as logged in only when the id is neither null nor empty, so an empty id gets
            // the login and register layout.
            val userLoggedIn = UserViewModel.instance.userIdState.value.isNullOrEmpty().not()
            // remember runs this check once, when the column first enters composition. If the
            // discount ends while the bar is on screen, the shown price and badge don't change
            // until the bar is composed again.
            val hasPromotion = remember { PremiumManager.INSTANCE.remainingDiscountSeconds() != null }
            // Premium status is checked before login state, so a premium user with an id still
            // gets this layout and never the purchase form.
            if (isPremium) {
                Spacer(Modifier.height(28.dp))
                Text(
                    text = stringResource(R.string.premium_you_are_pro),
                    color = themeColors.textPrimary,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp,
                )
                Spacer(Modifier.height(16.dp))
                // A tap anywhere on the pill calls logout. In dark theme a solid fill is painted
                // over the gradient; in light theme the second background is transparent, so the
                // gradient shows through.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp)
                        .height(48.dp)
                        .clip(CircleShape)
                        .clickable { UserViewModel.instance.logout() }
                        .background(
                            brush = Brush.verticalGradient(
                                0.0f to Color(if (isSystemInDarkTheme()) 0xFF35353D else 0xFFFFFFFF),
                                1.0f to Color(if (isSystemInDarkTheme()) 0xFF232329 else 0xFFEDEDED)
                            ),
                            shape = CircleShape
                        )
                        .background(if (isSystemInDarkTheme()) Color(0xFF303038) else Color.Transparent),
                    contentAlignment = Alignment.Center
                ) {
                    // The label is the logout string, a space and the user id. With a null id it
                    // ends in a trailing space.
                    Text(
                        text = "${stringResource(R.string.account_logout)} ${UserViewModel.instance.userIdState.value ?: ""}",
                        style = AppTypography.bodyLarge.copy(
                            color = themeColors.textSecondary,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
                Spacer(Modifier.height(28.dp))

                // Matches when the default locale's language code contains "en". English gets two
                // rows of two links, and other languages get a single row of all four links.
                val isEnglish = Locale.getDefault().language.contains("en")
                if (isEnglish) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        PurchaseNotice()
                        PurchaseActionDivider()
                        UserPolicy()
                    }
                    Spacer(Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        PrivacyPolicy()
                        PurchaseActionDivider()
                        UnregisterButton()
                    }
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        PurchaseNotice()
                        PurchaseActionDivider()
                        UserPolicy()
                        PurchaseActionDivider()
                        PrivacyPolicy()
                        PurchaseActionDivider()
                        UnregisterButton()
                    }
                }
                Spacer(Modifier.height(20.dp))
            } else if (userLoggedIn) {
                Spacer(Modifier.height(18.dp))
                // Only the price part gets the highlight color. For example, with hasPromotion
                // true the text is discountPrice, then a space, then the activate suffix. If
                // packageInfo is null the highlighted part is empty and the line starts with a
                // space.
                val annotatedString = buildAnnotatedString {
                    withStyle(SpanStyle(color = themeColors.highlight)) {
                        append(
                            if (hasPromotion) packageInfo?.discountPrice ?: "" else packageInfo?.originalPrice ?: ""
                        )
                    }
                    append(" ")
                    append(stringResource(R.string.premium_activate_suffix))
                }
                // align(Start) overrides the column's centering for this line only, and the 36dp
                // start padding matches the rows below.
                Text(
                    text = annotatedString,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(start = 36.dp),
                    color = themeColors.textPrimary,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp,
                )
                Spacer(Modifier.height(24.dp))
                // SpaceBetween puts the label at the start and the account id at the end, inside
                // the same 36/44dp insets the payment row uses.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 36.dp, end = 44.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.account),
                        color = themeColors.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 18.sp,
                    )
                    Text(
                        text = UserViewModel.instance.userIdState.value ?: "",
                        color = themeColors.textSecondary,
                        fontSize = 15.sp,
                        lineHeight = 18.sp,
                    )
                }
                Spacer(Modifier.height(20.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 36.dp, end = 44.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.payment_method),
                        color = themeColors.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 18.sp,
                    )
                    // The weighted spacer takes up all leftover width, which pushes both payment
                    // options to the end of the row.
                    Spacer(Modifier.weight(1.0f))
                    // Each option is checked when the view model's paymentMethod equals it.
                    // Tapping one writes that method, and recomposition then unchecks the other.
                    ThemedRatioButton(
                        label = stringResource(R.string.payment_method_wxpay),
                        checked = UserViewModel.instance.paymentMethod.value == PaymentMethod.WXPay,
                        onCheckedChange = { UserViewModel.instance.paymentMethod.value = PaymentMethod.WXPay }
                    )
                    Spacer(Modifier.width(16.dp))
                    ThemedRatioButton(
                        label = stringResource(R.string.payment_method_alipay),
                        checked = UserViewModel.instance.paymentMethod.value == PaymentMethod.AliPay,
                        onCheckedChange = { UserViewModel.instance.paymentMethod.value = PaymentMethod.AliPay }
                    )
                }
                Spacer(Modifier.height(28.dp))
                // Gets the same hasPromotion value that chose the price text above, so both read
                // one snapshot of the discount state.
                PurchaseButton(
                    from ?: "",
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 6.dp),
                    false,
                    hasPromotion
                )
                Spacer(Modifier.height(18.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PurchaseNotice()
                    PurchaseActionDivider()
                    UserPolicy()
                    PurchaseActionDivider()
                    PrivacyPolicy()
                }
                Spacer(Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    UnregisterButton()
                    PurchaseActionDivider()
                    // In this layout logout is a plain text link reusing PurchaseActions, not the
                    // pill shown to premium users.
                    PurchaseActions(stringResource(R.string.account_logout), { UserViewModel.instance.logout() })
                }
                Spacer(Modifier.height(16.dp))
            } else {
                Spacer(Modifier.height(28.dp))
                // The limited discount badge appears only when a discount was found at first
                // composition.
                if (hasPromotion) {
                    LimitedDiscountBadge()
                }
                // Built the same way as the logged-in price text, but left centered with no start
                // padding.
                val annotatedString = buildAnnotatedString {
                    withStyle(SpanStyle(color = themeColors.highlight)) {
                        append(
                            if (hasPromotion) packageInfo?.discountPrice ?: "" else packageInfo?.originalPrice ?: ""
                        )
                    }
                    append(" ")
                    append(stringResource(R.string.premium_activate_suffix))
                }
                Text(
                    text = annotatedString,
                    color = themeColors.textPrimary,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp,
                )
                Spacer(Modifier.height(16.dp))
                // Both buttons have weight 1, so they split the width equally around the 20dp gap.
                Row(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // The login button is a hand-drawn gradient pill, while register uses
                    // DarkButton.
                    Box(
                        modifier = Modifier
                            .weight(1.0f)
                            .height(48.dp)
                            .clip(CircleShape)
                            .clickable {
                                // The open_for extra tells LoginActivity which screen to open.
                                // This branch passes the login value and the register button
                                // passes the register value.
                                val intent = Intent(context, LoginActivity::class.java)
                                intent.putExtra("open_for", "open_for_login")
                                // Launches from the composition's context, so the activity starts
                                // on top of whatever hosts this bar.
                                context.startActivity(intent)
                            }
                            .background(
                                brush = Brush.horizontalGradient(
                                    0.0f to Color(if (isSystemInDarkTheme()) 0xFF7A54CD else 0xFFA681DA),
                                    1.0f to Color(if (isSystemInDarkTheme()) 0xFF613AB5 else 0xFF7A54CD)
                                ),
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.login),
                            style = AppTypography.bodyLarge.copy(
                                color = themeColors.highlight,
                                fontWeight = FontWeight.Medium
                            )
                        )
                    }
                    DarkButton(
                        Modifier
                            .weight(1.0f)
                            .height(48.dp),
                        stringResource(R.string.register),
                        onClick = {
                            val intent = Intent(context, LoginActivity::class.java)
                            intent.putExtra("open_for", "open_for_register")
                            context.startActivity(intent)
                        }
                    )
                }
                // The logged-out layout shows only three links, with no unregister or logout,
                // since there is no account to act on.
                Spacer(Modifier.height(28.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PurchaseNotice()
                    PurchaseActionDivider()
                    UserPolicy()
                    PurchaseActionDivider()
                    PrivacyPolicy()
                }
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Shared renderer for every link in the bar: 12sp text in the highlight color that calls action
 * when tapped through customClickable. The 12dp horizontal padding comes after the click modifier
 * in the chain and spaces the link from the dividers next to it.
 */
@Composable
fun PurchaseActions(text: String, action: () -> Unit) {
    val themeColors = LocalThemeColors.current
    Text(
        text = text,
        color = themeColors.highlight,
        fontSize = 12.sp,
        lineHeight = 14.sp,
        modifier = Modifier
            .customClickable {
                action()
            }
            .padding(horizontal = 12.dp)
    )
}

/**
 * Opens the privacy policy page through ContextHelper.jump with a fixed address.
 */
@Composable
fun PrivacyPolicy() {
    val context = LocalContext.current
    PurchaseActions(
        stringResource(R.string.privacy_policy),
        {
            // The path is percent-encoded. Keep it encoded when editing, because ContextHelper.jump receives
            // it as is.
            ContextHelper.jump(context, "https://vendor.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96")
        }
    )
}

/**
 * A 1 by 8 dp rounded bar in the highlight color at 40 percent alpha. Callers put it between links
 * as a separator.
 */
@Composable
fun PurchaseActionDivider() {
    Box(
        modifier = Modifier
            .width(1.dp)
            .height(8.dp)
            .clip(CircleShape)
            .background(
                color = LocalThemeColors.current.highlight.copy(alpha = .4f)
            )
    )
}

/**
 * Opens the purchase notice page with a fixed percent-encoded address, handled the same way as
 * PrivacyPolicy.
 */
@Composable
fun PurchaseNotice() {
    val context = LocalContext.current
    PurchaseActions(
        stringResource(R.string.account_purchase_notice),
        {
            ContextHelper.jump(context, "https://vendor.example/%E8%B4%AD%E4%B9%B0%E9%A1%BB%E7%9F%A5")
        }
    )
}

/**
 * Offers account deletion as an email request, not as an in-app call. The message goes to the
 * feedback address, and the copy fallback uses that same address.
 */
@Composable
fun UnregisterButton() {
    val context = LocalContext.current
    PurchaseActions(
        stringResource(R.string.account_unregister),
        {
            // Read from the context when tapped, not during composition, so the value follows the
            // configuration at tap time.
            val email = context.getString(R.string.feedback_email)
            val title = context.getString(R.string.delete_account_email_title)
            // Account and device details appended below the message body
            val body = context.getString(
                R.string.delete_account_email_body,
                UserViewModel.instance.userIdState.value ?: ""
            ) + "\n\n* * * * * *\n" +
                    (UserViewModel.instance.prefs.getString("uid_domestic", "") ?: "") +
                    "\nDevice: ${Build.MODEL} (${Build.PRODUCT})\nSystem: " +
                    (System.getProperty("os.version") ?: "") +
                    "\u3001Android ${Build.VERSION.SDK_INT}\nApp: MD Vinyl 2.4.1(153)\n"
            // sendEmail gets the recipient, subject, body and context, plus a trailing lambda. The
            // lambda copies the feedback address to the clipboard and shows a long toast; when it
            // runs is decided inside sendEmail.
            EmailUtils.sendEmail(email, title, body, context) {
                // The clipboard service is looked up through ContextHolder, not the composable's
                // context. getSystemService can return null, and then the safe call below skips
                // the copy but the toast still shows.
                val systemCopyServie =
                    ContextCompat.getSystemService(ContextHolder.context(), ClipboardManager::class.java)
                // The clip gets a null label and holds only the plain feedback address, not the
                // prepared body.
                val clipData = ClipData.newPlainText(null, context.getString(R.string.feedback_email))
                systemCopyServie?.setPrimaryClip(clipData)
                Toast.makeText(
                    context,
                    R.string.delete_account_copy_email_message,
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    )
}

/**
 * Opens the user agreement page through ContextHelper.jump with a fixed percent-encoded address,
 * like the other policy links.
 */
@Composable
fun UserPolicy() {
    val context = LocalContext.current
    PurchaseActions(
        stringResource(R.string.user_policy),
        {
            ContextHelper.jump(context, "https://vendor.example/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE")
        }
    )
}
