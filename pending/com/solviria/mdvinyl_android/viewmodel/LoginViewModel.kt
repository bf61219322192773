package com.solviria.mdvinyl_android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solviria.mdvinyl_android.ui.player.StateDefaultsProvider
import com.solviria.mdvinyl_android.util.Idle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    /**
     * Starts idle: not loading, no login or reset result, no countdown and no SMS request in
     * flight.
     */
    private val mutableState = MutableStateFlow(
        LoginUiState(
            isLoading = false,
            loginResult = Idle,
            resetPasswordResult = Idle,
            resendSmsSeconds = null,
            sendingSmsCode = false
        )
    )
    val uiState = mutableState

    /**
     * Built on first access, not when the view model is created.
     */
    private val repository by lazy(StateDefaultsProvider(17))

    private val countdown = ResendCountdownTimer(this)

    /**
     * Cancels the countdown when the view model is cleared. Coroutines in viewModelScope are
     * cancelled without help.
     */
    override fun onCleared() {
        countdown.cancel()
    }

    fun login(phone: String, password: String) {
        viewModelScope.launch { }
    }

    fun register(phone: String, verifyCode: String, password: String) {
        viewModelScope.launch { }
    }

    fun requestSmsCode(phone: String) {
        viewModelScope.launch { }
    }

    fun resetPassword(phone: String, verifyCode: String, password: String) {
        viewModelScope.launch { }
    }
}
