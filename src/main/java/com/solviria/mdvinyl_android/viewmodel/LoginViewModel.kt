/*
 * Runs each account request (login, register, SMS code, password reset) in its own coroutine on
 * viewModelScope. Each emitted result goes to one of three handlers given this ViewModel, whose
 * mutableState holds the screen state. An IdleResult goes to the start handler, a SuccessResult to
 * the success handler and an ErrorResult to the failure handler. The resend countdown timer
 * belongs to this ViewModel and is cancelled in onCleared.
 */
package com.solviria.mdvinyl_android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solviria.mdvinyl_android.data.ErrorResult
import com.solviria.mdvinyl_android.data.IdleResult
import com.solviria.mdvinyl_android.data.SuccessResult
import com.solviria.mdvinyl_android.data.UserRepo
import com.solviria.mdvinyl_android.data.remoteDataSource
import com.solviria.mdvinyl_android.util.Idle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    /**
     * Starts idle: not loading, both results Idle, no countdown and no SMS send under way.
     */
    @JvmField
    val mutableState = MutableStateFlow(
        LoginUiState(
            isLoading = false,
            loginResult = Idle.INSTANCE,
            resetPasswordResult = Idle.INSTANCE,
            resendSmsSeconds = null,
            sendingSmsCode = false
        )
    )
    /**
     * Refers to the same MutableStateFlow, not a read-only view, so a write through either name is
     * seen through both.
     */
    val uiState = mutableState

    /**
     * Resolved on the first request, not when the ViewModel is built.
     */
    private val repository by lazy { UserRepo }

    /**
     * Built with this ViewModel as its owner and stopped in onCleared.
     */
    @JvmField
    val resendTimer = ResendCountdownTimer(this)

    override fun onCleared() {
        // viewModelScope coroutines are cancelled by the framework, but the timer is separate and
        // has to be stopped here.
        resendTimer.cancel()
    }

    fun login(phone: String, password: String) {
        viewModelScope.launch {
            // The handlers differ only in their integer argument, and the success handler also
            // receives the phone number.
            request({ repository.login(phone, password) }, AuthResultHandler(this@LoginViewModel, 1),
                LoginSuccessHandler(phone, this@LoginViewModel, 0), AuthResultHandler(this@LoginViewModel, 0))
        }
    }

    fun register(phone: String, verifyCode: String, password: String) {
        viewModelScope.launch {
            // Follows the same pattern as login, with a verification code added and different
            // handler integers.
            request({ repository.register(phone, verifyCode, password) }, AuthResultHandler(this@LoginViewModel, 3),
                LoginSuccessHandler(phone, this@LoginViewModel, 1), AuthResultHandler(this@LoginViewModel, 2))
        }
    }

    fun requestSmsCode(phone: String) {
        viewModelScope.launch {
            // All three outcomes use AuthResultHandler; there is no LoginSuccessHandler for this
            // request.
            request({ repository.getCode(phone) }, AuthResultHandler(this@LoginViewModel, 5),
                AuthResultHandler(this@LoginViewModel, 6), AuthResultHandler(this@LoginViewModel, 4))
        }
    }

    fun resetPassword(phone: String, verifyCode: String, password: String) {
        viewModelScope.launch {
            // Like the SMS request, every outcome goes to AuthResultHandler.
            request({ repository.resetPassword(phone, verifyCode, password) }, AuthResultHandler(this@LoginViewModel, 8),
                AuthResultHandler(this@LoginViewModel, 9), AuthResultHandler(this@LoginViewModel, 7))
        }
    }

    /** Runs a members request and hands its start, success and failure to its handlers. */
    private suspend fun request(call: suspend () -> Any?, start: (Any?) -> Any?, success: (Any?) -> Any?, failure: (Any?) -> Any?) {
        // Suspends until the flow completes. Result types other than the three listed are ignored,
        // and cancelling the caller's coroutine stops collection.
        remoteDataSource(call).collect {
            when (it) {
                is IdleResult -> start(it)
                is SuccessResult -> success(it)
                is ErrorResult -> failure(it)
            }
        }
    }
}
