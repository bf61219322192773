/*
 * Serves two three-argument content lambdas from one class. classId 0 hands the current
 * LoginPageScene and a LoginAnimatedContent to androidx.compose.animation.d_2.b. classId 1 draws
 * an item from a label provider, an action and a click callback. The fields change meaning with
 * the constructor, so each branch casts them to what its constructor stored.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.runtime.e1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2

class LoginSurfaceContent : cc.c_2 {

    val classId: Int
    /**
     * Holds sceneState for classId 0 and labelProvider for classId 1. activityOrClick and
     * uiStateOrAction likewise hold the activity or onClick, and the uiState or action.
     */
    val stateOrLabel: Any?
    val activityOrClick: Any?
    val uiStateOrAction: Any?

    constructor(sceneState: e1_2, activity: LoginActivity, uiState: e1_2) {
        classId = 0
        this.stateOrLabel = sceneState
        this.activityOrClick = activity
        this.uiStateOrAction = uiState
    }

    constructor(labelProvider: Function2<*, *, *>, action: cc.c_2, onClick: Function0<*>) {
        classId = 1
        this.stateOrLabel = labelProvider
        this.uiStateOrAction = action
        this.activityOrClick = onClick
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                val paddings = p1 as r.b1_2
                val composer = p2 as l_2
                val changed = (p3 as Number).toInt()
                val sceneState = stateOrLabel as e1_2
                // When bits 1 and 2 of changed are both clear, 4 or 2 is added depending on
                // f(paddings). Work is skipped only if dirty & 0x13 equals 18 and D() is true. For
                // example, changed 16 with f false gives dirty 18 and may skip, while changed 0
                // gives 2 and always renders.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as q_2).f(paddings)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as q_2).D()) {
                    (composer as q_2).U()
                } else {
                    androidx.compose.animation.d_2.b(
                        sceneState.value as LoginPageScene,
                        null,
                        null,
                        null,
                        null,
                        null,
                        j0.f.d(
                            -539517651,
                            LoginAnimatedContent(
                                activityOrClick as LoginActivity,
                                paddings,
                                sceneState,
                                uiStateOrAction as e1_2
                            ),
                            composer
                        ),
                        composer,
                        1572864,
                        62
                    )
                }
                return Unit
            }
            else -> {
                val scope = p1 as p.c_2
                val composer = p2 as l_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as q_2).f(scope)) 4 else 2)
                }
                // force is bit 0 of changed, and the result of R chooses between running the body
                // and calling U.
                val shouldRun = (changed and 0x13) != 18
                val force = changed and 1
                val composerImpl = composer as q_2
                if (composerImpl.R(force, shouldRun)) {
                    val label = (stateOrLabel as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0) as String
                    // For a label that is empty or only whitespace, q.b_2.c is called with this
                    // message.
                    if (label.isBlank()) {
                        q.b_2.c("Label must not be blank")
                    }
                    val action = uiStateOrAction as cc.c_2
                    val onClick = activityOrClick as Function0<Unit>
                    // The mask moves bits 1 to 3 of changed to bits 7 to 9: changed 4 becomes 256
                    // and changed 2 becomes 128.
                    p.f.c(label, scope, androidx.compose.ui.m_2.a, action, onClick, composerImpl, (changed shl 6) and 0x380)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
        }
    }
}
