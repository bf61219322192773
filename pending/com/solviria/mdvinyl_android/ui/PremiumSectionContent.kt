/*
 * Draws the premium and account section as a top-arranged, horizontally centered column inside a
 * BoxWithConstraints scope, picking one of three layouts: a subscribed view when proState is true,
 * an account view when not subscribed but a user id exists, and login and register buttons when
 * the id from PremiumViewModel is null or empty. proState and premiumInfo are held as MutableState
 * handles and read during composition, so a change to either recomposes the section. Both
 * non-subscribed layouts build their banner with buildActivateText, which joins a price from
 * premiumInfo with a localized suffix. Every layout ends with rows of shared footer links
 * separated by divider helpers.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Context
import android.support.v4.media.session.c_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.PremiumPricePackage
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import java.util.Locale
import com.solviria.mdvinyl_android.ui.theme.AppTypography
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors
import widgets.ActionButton
import widgets.PremiumHeader
import widgets.contentModifier

/**
 * Holds state handles rather than plain values, so the caller can update subscription status and
 * pricing after construction and the UI follows; context is used only to open the login and
 * register screens.
 */
class PremiumSectionContent(
    private val email: String?,
    private val proState: MutableState<Boolean>,
    private val premiumInfo: MutableState<PremiumPricePackage?>,
    private val context: Context
) {

    /**
     * As an operator, an instance can be called like a composable function, for example
     * content(scope); the scope is taken so Modifier.align can be resolved against the surrounding
     * BoxWithConstraints.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Modifier.align is only available inside the box scope, which is why the modifier is
        // built within with(scope) before contentModifier receives it.
        Column(
            modifier = with(scope) { contentModifier(Modifier.align(Alignment.Center)) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PremiumHeader()
            val colors = LocalThemeColors.current
            // Read fresh on each recomposition rather than remembered; both null and an empty
            // string count as logged out.
            val userId = PremiumViewModel.getUserId()
            val isNotLoggedIn = userId.isNullOrEmpty()
            // remember runs currentInfo() once while this call stays in the composition, so a
            // later change there does not alter isLegacyUser until the section leaves and
            // re-enters composition.
            val isLegacyUser = remember { PremiumManager.currentInfo() != null }
            // Reading proState.value here subscribes this scope to it; when true, the subscribed
            // layout is shown whatever the login state.
            val isPrice = proState.value
            if (isPrice) {
                Spacer(Modifier.height(28.dp))
                val text = stringResource(R.string.premium_you_are_pro)
                Text(
                    text = text,
                    color = colors.textPrimary,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                )
                Spacer(Modifier.height(16.dp))
                val onLogoutClick = {
                }
                // Because clip comes before clickable, border and background, the press
                // indication, border and fill are all confined to the circle shape; the border
                // gradient and fill colors are chosen from the current dark-theme setting on each
                // composition.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp)
                        .height(48.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onLogoutClick)
                        .border(
                            1.dp,
                            Brush.verticalGradient(
                                0f to Color(if (isSystemInDarkTheme()) 0xFF35353D else 0xFFFFFFFF),
                                1f to Color(if (isSystemInDarkTheme()) 0xFF232329 else 0xFFEDEDED)
                            ),
                            CircleShape
                        )
                        .background(if (isSystemInDarkTheme()) Color(0xFF303038) else Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    // getUserId is read again for the label; if it is null, the label is the
                    // resource text followed by one trailing space.
                    val logoutLabel: String = stringResource(R.string.account_logout) + " " + (PremiumViewModel.getUserId() ?: "")
                    Text(
                        text = logoutLabel,
                        style = AppTypography.bodyLarge.copy(
                            color = colors.textSecondary,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
                Spacer(Modifier.height(28.dp))
                // 英文时链接分两行显示，其他语言排成一行
                val isEn = Locale.getDefault().language.startsWith("en")
                // startsWith on the lowercase language code matches any English region, such as
                // en-US or en-GB, which gives two rows of two links each instead of one row of
                // four.
                if (isEn) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        leadingFooterLink()
                        lineDivider()
                        middleFooterLink()
                    }
                    Spacer(Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        trailingFooterLink()
                        lineDivider()
                        extraFooterLink()
                    }
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        leadingFooterLink()
                        lineDivider()
                        middleFooterLink()
                        lineDivider()
                        trailingFooterLink()
                        lineDivider()
                        extraFooterLink()
                    }
                }
                Spacer(Modifier.height(20.dp))
            } else {
                // 未订阅
                if (!isNotLoggedIn) {
                    // Logged in without a subscription: the banner, account row, the call that
                    // receives the email and two footer rows follow in this order.
                    Spacer(Modifier.height(18.dp))
                    // premiumInfo.value is read at the call site, so a new price package
                    // recomposes this banner.
                    val bannerLabel = buildActivateText(isLegacyUser, premiumInfo.value, colors.accent)
                    // Unlike the logged-out banner, this one is pinned to the start edge with a
                    // 36dp inset and bold weight.
                    Text(
                        text = bannerLabel,
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(start = 36.dp),
                        color = colors.textPrimary,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 24.sp
                    )
                    Spacer(Modifier.height(24.dp))
                    // 账号信息
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 36.dp, end = 44.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        // SpaceEvenly divides the row's spare width equally around the label and
                        // the id text.
                        Text(
                            text = stringResource(R.string.account),
                            color = colors.textPrimary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 18.sp
                        )
                        Text(
                            text = PremiumViewModel.getUserId() ?: "",
                            color = colors.textSecondary,
                            fontSize = 15.sp,
                            lineHeight = 18.sp
                        )
                    }
                    Spacer(Modifier.height(28.dp))
                    // A null email is passed as an empty string, along with a fixed false flag and
                    // the remembered isLegacyUser value.
                    c_2.h(
                        email ?: "",
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 6.dp),
                        false,
                        isLegacyUser
                    )
                    Spacer(Modifier.height(18.dp))
                    // Three links sit in the first row; the fourth link and the logout text share
                    // the second row.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        leadingFooterLink()
                        lineDivider()
                        middleFooterLink()
                        lineDivider()
                        trailingFooterLink()
                    }
                    Spacer(Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        extraFooterLink()
                        lineDivider()
                        val logoutText = stringResource(R.string.account_logout)
                        footerTextLink(logoutText, {})
                    }
                    Spacer(Modifier.height(16.dp))
                } else {
                    // 未登录
                    Spacer(Modifier.height(28.dp))
                    // This call is made directly during composition, so it runs again each time
                    // this branch recomposes while isLegacyUser is true.
                    if (isLegacyUser) {
                        c_2.g(null)
                    }
                    // The same banner text as the logged-in branch, but centered by the column and
                    // drawn at medium weight.
                    val bannerLabel = buildActivateText(isLegacyUser, premiumInfo.value, colors.accent)
                    Text(
                        text = bannerLabel,
                        color = colors.textPrimary,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 24.sp
                    )
                    Spacer(Modifier.height(16.dp))
                    // Both buttons use weight(1f), so they split the row width equally after the
                    // 20dp gap between them.
                    Row(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        // The outlined login button takes its gradient border colors from the
                        // dark-theme setting, and clicking it passes the stored context to
                        // openLogin.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(48.dp)
                                .clip(CircleShape)
                                .clickable(onClick = { openLogin(context) })
                                .border(
                                    2.dp,
                                    Brush.horizontalGradient(
                                        0f to Color(if (isSystemInDarkTheme()) 0xFF7A54CD else 0xFFA681DA),
                                        1f to Color(if (isSystemInDarkTheme()) 0xFF613AB5 else 0xFF7A54CD)
                                    ),
                                    CircleShape
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.login),
                                style = AppTypography.bodyLarge.copy(
                                    color = colors.accent,
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                        }
                        val registerLabel = stringResource(R.string.register)
                        // The register action uses the shared filled ActionButton so it stands
                        // apart from the outlined login button.
                        ActionButton(
                            onClick = { openRegister(context) },
                            modifier = Modifier
                                .weight(1f)
                                .height(48.dp),
                            text = registerLabel
                        )
                    }
                    Spacer(Modifier.height(28.dp))
                    // Only three links appear here, separated by compactDivider instead of
                    // lineDivider.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        leadingFooterLink()
                        compactDivider()
                        middleFooterLink()
                        compactDivider()
                        trailingFooterLink()
                    }
                    Spacer(Modifier.height(20.dp))
                }
            }
        }
    }

    // 价格（强调色）+ 激活后缀文字
    @Composable
    private fun buildActivateText(isLegacyUser: Boolean, premiumInfo: PremiumPricePackage?, accentColor: Color): AnnotatedString =
        buildAnnotatedString {
            // Only the price takes the accent color; the space and suffix that follow use the
            // color given to the Text.
            withStyle(SpanStyle(color = accentColor)) {
                // Each branch has its own fallback: a legacy user with discountPrice "4.99" sees
                // "4.99", but with a null discountPrice sees an empty price rather than
                // regularPrice; a null package gives an empty price, so the text starts with the
                // space.
                append(if (isLegacyUser) premiumInfo?.discountPrice ?: "" else premiumInfo?.regularPrice ?: "")
            }
            append(" ")
            // stringResource can be called here because the function is composable and
            // buildAnnotatedString runs its builder inline.
            append(stringResource(R.string.premium_activate_suffix))
        }
}
