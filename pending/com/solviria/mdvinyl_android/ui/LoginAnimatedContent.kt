/*
 * Renders one login page for the LoginPageScene it receives, picking login, register or
 * password-login content by the scene's ordinal. It reads the current LoginUiState from
 * viewModelState on each call. For the first scene it also builds two SceneStateSetter callbacks
 * on pageState, keeps them in the composer across calls and hands them to LoginContent. Each a0
 * call is closed by p(false) in the same branch, including the branch that throws.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.runtime.e1_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.q_2
import com.solviria.mdvinyl_android.viewmodel.LoginUiState

class LoginAnimatedContent(
    val activity: LoginActivity,
    val paddings: r.b1_2,
    val pageState: e1_2,
    val viewModelState: e1_2
) : cc.d_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        p1 as androidx.compose.animation.f
        val scene = p2 as LoginPageScene
        val composer = p3 as l_2
        (p4 as Number).toInt()
        val ordinal = scene.ordinal
        val activity = this.activity
        val uiState: q2_2 = this.viewModelState
        when (ordinal) {
            0 -> {
                val composerImpl = composer as q_2
                composerImpl.a0(1214583563)
                val loginState = uiState.value as LoginUiState
                composerImpl.a0(5004770)
                val pageState = this.pageState
                // The setter is rebuilt and stored with k0 only when firstChanged is true or the
                // value from O() is the k_2.a marker. Otherwise the object returned by O() is
                // reused, so onFirst keeps its identity while firstChanged stays false.
                val firstChanged = composerImpl.f(pageState)
                var first = composerImpl.O()
                val empty = k_2.a
                if (firstChanged || first === empty) {
                    first = SceneStateSetter(pageState, 1)
                    composerImpl.k0(first)
                }
                val onFirst = first as Function0<Unit>
                composerImpl.p(false)
                composerImpl.a0(5004770)
                val secondChanged = composerImpl.f(pageState)
                var second = composerImpl.O()
                if (secondChanged || second === empty) {
                    // Same caching as above, with 2 as the second argument.
                    second = SceneStateSetter(pageState, 2)
                    composerImpl.k0(second)
                }
                val onSecond = second as Function0<Unit>
                composerImpl.p(false)
                activity.LoginContent(paddings, loginState, onFirst, onSecond, composerImpl, 0)
                composerImpl.p(false)
            }
            else -> {
                val paddings = this.paddings
                when (ordinal) {
                    1 -> {
                        val composerImpl = composer as q_2
                        composerImpl.a0(1214600326)
                        activity.RegisterContent(paddings, uiState.value as LoginUiState, composerImpl, 0)
                        composerImpl.p(false)
                        return Unit
                    }
                    2 -> {
                        val composerImpl = composer as q_2
                        composerImpl.a0(1214607244)
                        activity.PasswordLoginContent(paddings, uiState.value as LoginUiState, composerImpl, 0)
                        composerImpl.p(false)
                        return Unit
                    }
                    else -> {
                        // An ordinal beyond 2 closes its a0 group and then throws
                        // NoWhenBranchMatchedException.
                        val composerImpl = composer as q_2
                        composerImpl.a0(1214582036)
                        composerImpl.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        return Unit
    }
}
