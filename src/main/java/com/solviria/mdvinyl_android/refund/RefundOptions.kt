package com.solviria.mdvinyl_android.refund

import androidx.annotation.StringRes
import com.solviria.mdvinyl_android.domestic.R

/** How the refunded purchase was paid, as offered by the refund form. */
enum class RefundPaymentMethod(@StringRes val titleRes: Int) {
    Alipay(R.string.payment_method_alipay),
    WeChatPay(R.string.payment_method_wxpay),
}

/** Why a refund is asked for, as offered by the refund form. */
enum class RefundReason(@StringRes val titleRes: Int) {
    PremiumNotReceived(R.string.refund_reason_premium_not_received),
    DuplicatePurchase(R.string.refund_reason_duplicate_purchase),
    AccidentalPurchase(R.string.refund_reason_accidental_purchase),
    MinorPurchase(R.string.refund_reason_minor_purchase),
    Other(R.string.refund_reason_other),
}
