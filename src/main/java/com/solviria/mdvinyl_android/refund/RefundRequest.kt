/*
 * Carries one refund request's user, purchase time, method, reason and details.
 */
package com.solviria.mdvinyl_android.refund

data class RefundRequest(
    val userId: String,
    val purchaseDateMillis: Long,
    val paymentMethod: RefundPaymentMethod,
    val reason: RefundReason,
    val details: String,
)
