/*
 * Draws a premium purchase button, with an optional limited-offer badge laid over its top edge. A
 * tap looks up the hosting activity from the composition's context. With useDiscount set, the tap
 * hands off to PremiumLauncher along with the `from` source. Otherwise it calls purchase on
 * UserViewModel and logs a Firebase analytics event. showDiscountBadge controls both the badge
 * layout and which event name and parameter are logged.
 */
package com.solviria.mdvinyl_android.ui.base

import analytics.AnalyticsEvent
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import appcontext.ContextHolder
import coil.compose.AsyncImage
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.solviria.mdvinyl_android.ui.PremiumLauncher
import com.solviria.mdvinyl_android.ui.theme.AppTypography
import com.solviria.mdvinyl_android.ui.theme.AppColors
import com.solviria.mdvinyl_android.util.ContextHelper

@Composable
fun PurchaseButton(
    from: String,
    modifier: Modifier = Modifier,
    useDiscount: Boolean = false,
    showDiscountBadge: Boolean = false,
) {
    val context = LocalContext.current

    // The label depends only on useDiscount, not on whether the badge is shown.
    val buttonText = if (useDiscount) {
        stringResource(R.string.premium_limited_discount_get)
    } else {
        stringResource(R.string.premium_activate_now)
    }

    // TopCenter alignment centres the badge, drawn after the Column, over the top of the button.
    // The 30.dp badge sits over a 25.dp spacer, so its bottom 5.dp overlaps the button's top edge.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        Column {
            if (showDiscountBadge) {
                // Leaves room for the badge drawn over the top of the button
                Spacer(modifier = Modifier.height(25.dp))
            }
            // If no activity can be found from the context, the tap does nothing: no purchase
            // starts and no event is logged.
            ThemeButton(
                onClick = {
                    val activity = ContextHelper.findActivity(context)
                    if (activity != null) {
                        // The discount path logs no analytics event here; it only launches the
                        // premium screen.
                        if (useDiscount) {
                            PremiumLauncher.startPremium(activity, from)
                        } else {
                            val userViewModel = UserViewModel.instance
                            // The badge flag is passed through to purchase along with the
                            // activity.
                            userViewModel.purchase(activity, showDiscountBadge)
                            // With the badge shown, the event is "click_get_discount" with a
                            // "variation" parameter holding the discount duration text. Without
                            // it, the event is "purchase_popup_purchase_button_tapped" with the
                            // `from` value.
                            val event = AnalyticsEvent(
                                if (showDiscountBadge) "click_get_discount" else "purchase_popup_purchase_button_tapped",
                                Bundle().apply {
                                    if (showDiscountBadge) {
                                        putString("variation", PremiumManager.INSTANCE.discountDurationText())
                                    } else {
                                        putString("from", from)
                                    }
                                },
                            )
                            // The event is logged through the context held by ContextHolder, not
                            // the composable's context. A null bundle falls back to an empty
                            // Bundle.
                            FirebaseAnalytics.getInstance(ContextHolder.context())
                                .logEvent(event.name, event.bundle ?: Bundle())
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                text = buttonText,
                textStyle = AppTypography.bodyLarge.copy(
                    color = AppColors.buttonText,
                    fontWeight = FontWeight.W800
                ),
            )
        }
        // This is placed after the Column so it paints on top of the button.
        if (showDiscountBadge) {
            LimitedDiscountBadge()
        }
    }
}

/**
 * Stacks a 30.dp background image with a single line of orange offer text. The text is centred on
 * the image and raised by 6.dp of bottom padding. wrapContentWidth sizes the box to its contents.
 */
@Composable
fun LimitedDiscountBadge(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.wrapContentWidth()
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        AsyncImage(
            model = R.drawable.bg_premium_limited,
            contentDescription = null,
            modifier = Modifier.height(30.dp)
        )
        Text(
            text = stringResource(R.string.premium_limited_offer),
            modifier = Modifier.align(Alignment.Center).padding(bottom = 6.dp),
            maxLines = 1,
            style = AppTypography.bodyMedium.copy(color = Color(0xFFC0703C)),
        )
    }
}
