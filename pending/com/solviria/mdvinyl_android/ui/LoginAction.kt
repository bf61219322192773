/*
 * Runs one of three form or holder actions picked by kind, reading its inputs from constructor
 * slots typed as Any? and cast inside invoke. Kinds 0 and 1 check a password form held in Compose
 * MutableState values, then either show a toast for the first failed check or pass email, token
 * and password to the activity's view model. Any other kind copies new values into an l0.a_2
 * holder and, only when its registry or key changed and it has an entry, calls s() on that entry,
 * clears it and calls d() on the holder.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.runtime.MutableState
import com.solviria.mdvinyl_android.domestic.R
import toast.ToastUtils

/**
 * What each slot holds depends on kind: for kinds 0 and 1 policyState to tokenState are form
 * states; otherwise policyState is the saver, passwordState the registry, verifyState the key,
 * emailState a plain value and tokenState the inputs array.
 */
class LoginAction(
    val owner: Any?,
    val policyState: Any?,
    val passwordState: Any?,
    val verifyState: Any?,
    val emailState: Any?,
    val tokenState: Any?,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = owner as LoginActivity
                val agreedPolicy = policyState as MutableState<Boolean>
                val password = passwordState as MutableState<String>
                val verifyPassword = verifyState as MutableState<String>
                val email = emailState as MutableState<String>
                val token = tokenState as MutableState<String>
                when {
                    // The checks run in order and only the first failure is shown, so an unchecked
                    // policy with a 5-character password shows only the policy toast.
                    !agreedPolicy.value -> ToastUtils.showRes(R.string.request_policy_check)
                    // The limit is inclusive at 8: a 7-character password is rejected and an
                    // 8-character one passes.
                    password.value.length < 8 -> ToastUtils.showRes(R.string.password_edit_text_length_too_short_error)
                    password.value != verifyPassword.value -> ToastUtils.showRes(R.string.verify_password_edit_text_not_equalt_to_password_error)
                    else -> activity.viewModel.register(email.value, token.value, password.value)
                }
            }

            // Same checks and order as kind 0; only the view model call differs.
            1 -> {
                val activity = owner as LoginActivity
                val agreedPolicy = policyState as MutableState<Boolean>
                val password = passwordState as MutableState<String>
                val verifyPassword = verifyState as MutableState<String>
                val email = emailState as MutableState<String>
                val token = tokenState as MutableState<String>
                when {
                    !agreedPolicy.value -> ToastUtils.showRes(R.string.request_policy_check)
                    password.value.length < 8 -> ToastUtils.showRes(R.string.password_edit_text_length_too_short_error)
                    password.value != verifyPassword.value -> ToastUtils.showRes(R.string.verify_password_edit_text_not_equalt_to_password_error)
                    else -> activity.viewModel.resetPassword(email.value, token.value, password.value)
                }
            }

            else -> {
                // Refresh the saveable holder; its entry is re-registered when the registry or key changed.
                val holder = owner as l0.a_2
                val saver = policyState as l0.e_2?
                val registry = passwordState as l0.b_2?
                val key = verifyState as String?
                val inputs = tokenState as Array<Any?>?
                var outdated = false
                // The registry is compared by identity but the key by equality, so a different yet
                // equal registry instance still marks the entry outdated.
                if (holder.b !== registry) {
                    holder.b = registry
                    outdated = true
                }
                if (holder.c != key) {
                    holder.c = key
                    outdated = true
                }
                // These three fields are overwritten on every call and never mark the entry
                // outdated.
                holder.a = saver
                holder.d = emailState
                holder.e = inputs
                val entry = holder.f_2
                // With no entry, or with registry and key unchanged, only the fields are updated.
                if (entry != null && outdated) {
                    entry.s()
                    holder.f_2 = null
                    holder.d()
                }
            }
        }
    }
}
