/*
 * Immutable snapshot of the login flow's state, changed only by making copies with new values.
 */
package com.solviria.mdvinyl_android.viewmodel

import com.solviria.mdvinyl_android.util.UiEvent

data class LoginUiState(
    val isLoading: Boolean,
    val loginResult: UiEvent,
    val resetPasswordResult: UiEvent,
    val resendSmsSeconds: Int?,
    val sendingSmsCode: Boolean
)
