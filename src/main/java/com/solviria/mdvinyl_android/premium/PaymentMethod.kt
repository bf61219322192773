package com.solviria.mdvinyl_android.premium

/** The payment channel chosen on the paywall (UserViewModel.paymentMethod). */
enum class PaymentMethod { WXPay, AliPay }
