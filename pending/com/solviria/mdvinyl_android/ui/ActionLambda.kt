/*
 * Turns one callback argument into a UI side effect: `invoke` branches on `tag`, casts `captured`
 * and the argument to the types that branch expects, and always returns `Unit`. The premium,
 * login, PremiumActivity back-press and widget-preview branches act on activities, preferences or
 * analytics. The text-length, arrow-drawing and placement branches serve UI input and drawing. A
 * cast fails with `ClassCastException` if an instance is built with a tag whose `captured` type
 * does not match.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.os.Bundle
import androidx.activity.result.ActivityResult
import appcontext.ContextHolder
import backpress.BackPressCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.util.UiHelpers
import com.solviria.mdvinyl_android.widget.WidgetTheme
import drawing.DrawingScope
import prefs.AppPrefs
import screen.ScreenModel

/**
 * Single-argument callbacks; [tag] selects the body and [captured] is the value it uses.
 * tag: 0 = result of the premium page launcher,
 *      1 = boolean result handled by LoginActivity,
 *      2 = text change limited to 11 characters,
 *      3 = arrow shape drawn on a canvas,
 *      4 = placement offset down by the arrow height,
 *      5 = back press on PremiumActivity,
 *      other = opening a widget's preview from WidgetListActivity.
 */
class ActionLambda(val captured: Any?, val tag: Int) : (Any?) -> Any? {

    /**
     * Keeps only `scope` and fixes the tag at 0, so `model` and `state` are dropped and the
     * instance behaves exactly like `ActionLambda(scope, 0)`.
     */
    constructor(
        scope: kotlinx.coroutines.b0_2,
        model: ScreenModel,
        state: androidx.compose.runtime.e1_2,
    ) : this(scope, 0)

    override fun invoke(p1: Any?): Any? = when (tag) {
        0 -> {
            val scope = captured as kotlinx.coroutines.b0_2
            val result = p1 as ActivityResult
            // The discount step runs only when the page returned code 100 and the user is not
            // already premium; `!= true` also lets it through when `isPremium.d()` yields null.
            if (result.resultCode == 100 && PremiumManager.instance.isPremium.d() != true) {
                val data = result.data
                if (data != null && data.getBooleanExtra("prepare_discount", false)) {
                    // The scope comes from `captured`, so the new `MainActivity...$1` instance is
                    // bound to the scope supplied when this callback was built.
                    kotlinx.coroutines.d0_2.y(
                        scope, null, null,
                        `MainActivity$onCreate$1$2$premiumActivityLauncher$1$1$1`(null), 3
                    )
                }
            }
            Unit
        }

        1 -> {
            val activity = captured as LoginActivity
            if (p1 as Boolean) {
                // The logged-in flag is written before `AppPrefs.update()` and `finish()`, so
                // later reads of `AppPrefs` see the new state.
                AppPrefs.preferences.edit().putBoolean(AppPrefs.loggedInKey, true).apply()
                AppPrefs.update()
                activity.finish()
            }
            // Runs on both outcomes, so the container is refreshed even when the result is false
            // and the activity stays open.
            UiHelpers.updateView(activity.binding.container, androidx.room.z(26))
            Unit
        }

        2 -> {
            val block = captured as (String) -> Any?
            val text = p1 as String
            // Longer text is dropped silently and `block` is not called, so the field keeps its
            // previous value; "abcdefghijk" (11) passes, "abcdefghijkl" (12) does not.
            if (text.length <= 11) block(text)
            Unit
        }

        3 -> {
            val colors = captured as androidx.compose.material3.j_2
            val drawScope = p1 as DrawingScope
            val arrowPath = androidx.compose.ui.graphics.n_2.a()
            // The width is read from the upper 32 bits of `packedSize()` and reinterpreted as
            // float bits.
            val width = Float.fromBits((drawScope.packedSize() shr 32).toInt())
            val two = 2f
            val path: Path = arrowPath.a
            path.moveTo(width / two, 0.0f)
            val halfWidth = Float.fromBits((drawScope.packedSize() shr 32).toInt()) / two
            val arrowHeight = ArrowDefaults.height
            val left = halfWidth - drawScope.toPixels(arrowHeight)
            val top = drawScope.toPixels(arrowHeight)
            val one = 1f
            path.lineTo(left, top + one)
            val centerX = Float.fromBits((drawScope.packedSize() shr 32).toInt()) / two
            // Builds a triangle: apex at (width/2, 0), base corners at (width/2 − h, h+1) and
            // (width/2 + h, h+1) with h the arrow height in pixels; for width 100 and h 8 that is
            // (50,0), (42,9), (58,9).
            path.lineTo(drawScope.toPixels(arrowHeight) + centerX, drawScope.toPixels(arrowHeight) + one)
            path.close()
            drawScope.fillPath(arrowPath, colors.y)
            Unit
        }

        4 -> {
            val placeable = captured as androidx.compose.ui.layout.u0_2
            val placementScope = p1 as androidx.compose.ui.layout.t0_2
            // Places the child at x 0 and y equal to the arrow height converted by `U`, leaving
            // room above it for the arrow.
            androidx.compose.ui.layout.t0_2.j(placementScope, placeable, 0, placementScope.U(ArrowDefaults.height))
            Unit
        }

        5 -> {
            val activity = captured as PremiumActivity
            val callback = p1 as BackPressCallback
            // With the "lock" extra the page is not finished here; it broadcasts
            // "action.finishPage" instead and leaves closing to whatever receives that action.
            if (activity.intent.getBooleanExtra("lock", false)) {
                activity.sendBroadcast(Intent("action.finishPage"))
            } else {
                activity.finish()
            }
            Unit
        }

        else -> {
            val context: Context = captured as WidgetListActivity
            val widgetTheme = p1 as WidgetTheme
            val paramsData = Bundle()
            paramsData.putString("widget", widgetTheme.getAnalyticsTitle())
            com.google.android.gms.internal.measurement.w1.q("open_detail", "data", paramsData)
            // The Firebase call is wrapped in `runCatching`, so if it throws, the preview still
            // opens.
            runCatching {
                FirebaseAnalytics.getInstance(ContextHolder.applicationContext()).a(paramsData, "open_detail")
            }
            val intent = Intent(context, PreviewActivity::class.java)
            intent.putExtra("theme", widgetTheme.value())
            context.startActivity(intent)
            Unit
        }
    }
}
