/*
 * Builds the player's bottom area through the composer passed to invoke, laying out a
 * RecordPickerContent made from the constructor's colors, view model, theme store, shape and
 * style. A selectedName holder, starting at null, is handed to that picker and to a dialog. The
 * dialog is shown only while the holder contains a name. Its dismiss action,
 * PlayerStateToggleAction kind 9, resets the holder to null. A coroutine scope created next to the
 * holder is shared by PlayerDialogContent and LoginScreenContent.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.e1_2
import androidx.compose.runtime.q_2
import com.solviria.mdvinyl_android.ui.LoginScreenContent
import com.solviria.mdvinyl_android.ui.PlayStateViewModel
import com.solviria.mdvinyl_android.ui.UiLambdas
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

class VinylPlayerBottomContent(
    val primaryColor: Long,
    val secondaryColor: Long,
    val textColor: Long,
    val viewModel: PlayStateViewModel,
    val themeStore: VinylPlayerState,
    val shape: VinylPlayerStyleProvider,
    val style: CustomVinylDesignToolState,
) : cc.c_2 {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as r.s_2
        val composer = composerArg as q_2
        // When bits 2 and 4 (mask 6) are both clear, composer.f(scope) decides which one is set: 4
        // if it returns true, else 2.
        var left = (changedArg as Number).toInt()
        if ((left and 6) == 0) {
            left = left or if (composer.f(scope)) 4 else 2
        }
        // Mask 0x13 keeps bits 1, 2 and 16; only the value 18 (16 plus 2), together with
        // composer.D() returning true, takes the branch that emits no content.
        if ((left and 0x13) == 18 && composer.D()) {
            composer.U()
        } else {
            // The 200 is subtracted before dividing by 4; for example, a c() result of 600 gives
            // (600 - 200) / 4 = 100, which is passed to r.f below.
            val threeColumnGapPx = 40.0f * 5
            val pickerViewportHeightDp = ((scope as androidx.compose.foundation.layout.c_2).c() - threeColumnGapPx) / 4.0f
            composer.a0(1849434622)
            var x: Any? = composer.O()
            val empty = androidx.compose.runtime.k_2.a
            // A new holder with a null value is created and passed to composer.k0 only when
            // composer.O() returns the k_2.a marker; otherwise whatever O() returned is used.
            if (x === empty) {
                x = androidx.compose.runtime.y_2.x(null)
                composer.k0(x)
            }
            val selectedName = x as e1_2
            composer.p(false)
            var scopeValue = composer.O()
            if (scopeValue === empty) {
                // The coroutine scope follows the same marker check, so it is built from
                // EmptyCoroutineContext only when O() yields the marker.
                scopeValue = androidx.compose.runtime.y_2.l(EmptyCoroutineContext, composer)
                composer.k0(scopeValue)
            }
            val pickerScope = scopeValue as CoroutineScope
            val percent = androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.m_2.a, 1.0f)
            val pickerHorizontalPaddingDp = 20.0f
            // pickerHorizontalPaddingDp feeds both this modifier and the vertical arrangement, so
            // changing it moves both.
            val modifier = androidx.compose.foundation.layout.a_2.q(percent, 0.0f, 10f, 0.0f, pickerHorizontalPaddingDp, 5)
            r.i.a
            val alignment = UiLambdas(19)
            val horizontalArrangement = r.f(pickerViewportHeightDp, alignment)
            val verticalArrangement = r.i.g(pickerHorizontalPaddingDp)
            r.c_2.c(
                    modifier,
                    horizontalArrangement,
                    verticalArrangement,
                    null,
                    5,
                    0,
                    j0.f.d(
                            710916856,
                            RecordPickerContent(
                                    viewModel,
                                    style,
                                    shape,
                                    primaryColor,
                                    secondaryColor,
                                    textColor,
                                    themeStore,
                                    selectedName,
                            ),
                            composer,
                    ),
                    composer,
                    1597824,
            )
            // Any non-null name opens the dialog; the null start value and the kind-9 dismiss both
            // leave it closed.
            val name = selectedName.value as String?
            if (name != null) {
                composer.a0(5004770)
                var dismissAction = composer.O()
                if (dismissAction === empty) {
                    // Kind 9 stores null in selectedName, so the null check above then skips the
                    // dialog; this action is created only on the marker path.
                    dismissAction = PlayerStateToggleAction(selectedName, 9)
                    composer.k0(dismissAction)
                }
                val onDismiss = dismissAction as Function0<*>
                composer.p(false)
                // Both content lambdas receive pickerScope and selectedName, and the dialog
                // content also gets the name read above.
                androidx.compose.material3.d_2.a(
                        onDismiss,
                        j0.f.d(-1183527971, PlayerDialogContent(pickerScope, 1, name, selectedName), composer),
                        null,
                        j0.f.d(-655486241, LoginScreenContent(pickerScope, 2, selectedName), composer),
                        null,
                        null,
                        VinylPlayerComposables.contentLambda11,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0.0f,
                        null,
                        composer,
                        1575990,
                        0,
                        16308,
                )
            }
        }
        return Unit
    }
}
