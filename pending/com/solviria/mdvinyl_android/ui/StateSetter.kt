/*
 * Adapts Compose callbacks to a single Function1 that converts its argument according to kind and
 * stores it in the target MutableState. A wrong argument type for the chosen kind fails with a
 * ClassCastException from the cast.
 */
package com.solviria.mdvinyl_android.ui

import android.os.Bundle
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.App
import com.google.android.gms.internal.measurement.w1
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.widget.WidgetTheme
import layout.LayoutResult

class StateSetter(
    private val target: MutableState<*>,
    private val kind: kotlin.Int
) : kotlin.Function1<kotlin.Any?, kotlin.Any> {
    @kotlin.Suppress("UNCHECKED_CAST")
    override fun invoke(p1: kotlin.Any?): Any{
        when (kind) {
            // Any sheet value other than Hidden counts as shown. This kind alone returns true
            // instead of Unit.
            0 -> {
                (target as MutableState<Boolean>).value = (p1 as ModalBottomSheetValue) != ModalBottomSheetValue.Hidden
                return true
            }
            1 -> (target as MutableState<Boolean>).value = p1 as Boolean
            2, 3, 4, 5 -> (target as MutableState<String>).value = p1 as String
            6 -> (target as MutableState<Boolean>).value = p1 as Boolean
            7, 8, 9, 10, 11, 12 -> (target as MutableState<String>).value = p1 as String
            13 -> (target as MutableState<Boolean>).value = p1 as Boolean
            // Focus kinds store only whether the element currently holds focus.
            14, 15, 16 -> (target as MutableState<Boolean>).value = (p1 as FocusState).isFocused
            17 -> {
                val theme = p1 as WidgetTheme
                (target as MutableState<WidgetTheme>).value = theme
                
                //上报详情页打开
                val bundle = Bundle().apply {
                    putString("widget", theme.analyticsTitle)
                }
                w1.q("open_detail", "data", bundle)
                runCatching {
                    FirebaseAnalytics.getInstance(App.appContext()).logEvent("open_detail", bundle)
                }
            }
            else -> (target as MutableState<Boolean>).value = (p1 as LayoutResult).paragraph.lineCount > 1
        }
        return Unit
    }
}
