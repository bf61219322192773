/*
 * Packs many small one-argument functions into one class; a single instance can stand wherever a
 * (Any?) -> Any? is expected. Kinds 0–10 take a LoginUiState and return a changed copy, leaving
 * the original untouched. Kind 11 reads the night-mode flag from Resources, and the rest return
 * constants, the argument itself or a padded string.
 */
package com.solviria.mdvinyl_android.viewmodel

import android.content.res.Resources
import com.solviria.mdvinyl_android.util.FlagState

// Several single-argument functions in one class; [kind] selects which one runs.
class UiStateTransform(
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Kinds 17, 18 and any value outside 0–23 throw IllegalArgumentException. An argument of the
     * wrong type fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as LoginUiState).copy(isLoading = true, loginResult = FlagState(false))
        1 -> (p1 as LoginUiState).copy(isLoading = true, loginResult = FlagState(false))
        2 -> (p1 as LoginUiState).copy(isLoading = false, loginResult = FlagState(true))
        3 -> (p1 as LoginUiState).copy(isLoading = true)
        4 -> (p1 as LoginUiState).copy(sendingSmsCode = false)
        5 -> (p1 as LoginUiState).copy(sendingSmsCode = false)
        6 -> (p1 as LoginUiState).copy(sendingSmsCode = true)
        7 -> (p1 as LoginUiState).copy(resendSmsSeconds = null)
        8 -> (p1 as LoginUiState).copy(isLoading = false, resetPasswordResult = FlagState(true))
        9 -> (p1 as LoginUiState).copy(isLoading = true)
        10 -> (p1 as LoginUiState).copy(isLoading = true, resetPasswordResult = FlagState(false))
        11 -> {
            val resources = p1 as Resources
            // night mode bits of uiMode set to "night"
            (resources.configuration.uiMode and 0x30) == 32
        }
        12 -> false
        13 -> true
        14 -> p1 == null
        15 -> "*"
        // A blank string shorter than 4 characters becomes four spaces, and a blank string of 4 or
        // more is returned as is. A non-blank string gets four leading spaces, so "ab" becomes "
        // ab".
        16 -> {
            val s = p1 as String
            if (s.isBlank()) {
                if (s.length < 4) "    " else s
            } else {
                "    " + s
            }
        }
        19 -> p1
        20 -> Unit
        21 -> Unit
        22 -> Unit
        23 -> Unit
        else -> throw IllegalArgumentException("kind $kind")
    }
}
