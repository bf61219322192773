package com.solviria.mdvinyl_android.premium

/** The name most callers use for the one premium state holder: UserViewModel (state in PremiumViewModelBase). */
typealias PremiumViewModel = UserViewModel
