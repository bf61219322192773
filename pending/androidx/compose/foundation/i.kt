/*
 * Packs many unrelated zero-argument actions into one function type. Each instance holds two
 * untyped values and an integer tag, and invoke casts first and second to the types that tag's
 * branch expects and then runs it. A caller must pair each tag with values of the matching types,
 * because a mismatch only fails with ClassCastException when invoke runs, not at construction.
 * Branches 3, 6, 10, 20 and 21 and the default branch return computed values; all other branches
 * return Unit. The secondary constructor builds the link-opening action for tag 4.
 */
package androidx.compose.foundation

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.textclassifier.TextClassification

import androidx.collection.n0_2
import androidx.compose.foundation.text.m2_2
import androidx.compose.foundation.text.n1_2
import androidx.compose.foundation.text.contextmenu.internal.t_2
import androidx.compose.runtime.b2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.v1_2
import androidx.compose.runtime.x_2
import androidx.compose.ui.node.f0_2
import androidx.compose.ui.platform.j2_2
import androidx.compose.ui.platform.o0_2
import androidx.compose.ui.text.input.b0_2

import com.google.android.gms.internal.measurement.w1
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.ui.GuideActivity
import com.solviria.mdvinyl_android.ui.MainActivity
import com.solviria.mdvinyl_android.ui.OnboardingScenes
import com.solviria.mdvinyl_android.ui.PremiumActivity
import com.solviria.mdvinyl_android.ui.PremiumLauncher
import com.solviria.mdvinyl_android.ui.WidgetListActivity
import com.solviria.mdvinyl_android.util.ActivityResolver
import com.solviria.mdvinyl_android.util.UiHelpers
import com.solviria.mdvinyl_android.util.UiStyle
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import com.solviria.mdvinyl_android.util.isIdle
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import com.solviria.mdvinyl_android.widget.WidgetTheme

import h9.t1_2

import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Ref

import kotlinx.serialization.json.internal.JsonException

class i(val first: Any?, val tag: Int, val second: Any?) : () -> Any? {

    /**
     * linkState is not stored; only the range and the handler reach branch 4.
     */
    constructor(linkState: m2_2, linkRange: a1.g_2, uriHandler: j2_2) : this(linkRange, 4, uriHandler)

    override fun invoke(): Any? = when (tag) {
        0 -> {
            val node = first as j_2
            val scope = second as f0_2
            node.y = node.r.a(scope.a.e(), scope.getLayoutDirection(), scope)
            Unit
        }
        1 -> {
            val listener = first as Ref.ObjectRef<Any?>
            // The result goes into the shared ObjectRef, so the caller reads it after invoke
            // returns.
            listener.element = androidx.compose.ui.node.k_2.h(second as d0_2, androidx.compose.ui.layout.s0_2.a)
            Unit
        }
        2 -> {
            val new = first as b0_2
            val e = second as e1_2
            // The state is written only when the b fields differ by a1.p0_2.b or the c fields
            // differ, so an equal value is not written back.
            if (!a1.p0_2.b(new.b, (e.value as b0_2).b) || new.c != (e.value as b0_2).c) e.value = new
            Unit
        }
        3 -> {
            val state = first as m2_2?
            var result = second as a1.i?
            if (state != null) {
                val filters = state.c
                // With no filters, the stored b is kept; otherwise each filter runs in list order
                // on a scope seeded with that b, and the scope's final b wins.
                val filter = if (filters.isEmpty()) {
                    state.b
                } else {
                    val originalFilter = state.b
                    val scope = n1_2(originalFilter)
                    for (index in filters.indices) filters[index].invoke(scope)
                    scope.b
                }
                state.b = filter
                // The chosen filter is also saved back to the state; result falls back to second
                // only when the filter is null, and a null state returns second unchanged.
                result = filter ?: result
            }
            result
        }
        4 -> {
            val linkRange = first as a1.g_2
            val uriHandler = second as j2_2
            val link = linkRange.a as a1.o_2?
            if (link is a1.n_2) {
                try {
                    val url = link.a
                    val androidUriHandler = uriHandler as o0_2
                    try {
                        androidUriHandler.a.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        // Rethrown as IllegalArgumentException so the enclosing catch handles it.
                        throw IllegalArgumentException(w1.g('.', "Can't open ", url), e)
                    }
                } catch (e: IllegalArgumentException) {
                    // A link that can't be opened is ignored.
                }
            }
            Unit
        }
        5 -> {
            val callback = first as Ref.ObjectRef<Any?>
            callback.element = (second as () -> Any?).invoke()
            Unit
        }
        6 -> {
            val provider = first as androidx.compose.foundation.text.contextmenu.provider.e_2
            val getBounds = second as () -> androidx.compose.ui.layout.s_2
            k1.j_2(r5.a_2.w(provider.d0(getBounds())))
        }
        7 -> {
            val textMenuItem = first as x.d_2
            val menuProvider = second as androidx.compose.foundation.text.contextmenu.provider.b_2
            textMenuItem.d.invoke(menuProvider)
            Unit
        }
        8 -> {
            val context = first as Context
            val textClassification = second as TextClassification
            // A null text gives request code 0; equal texts give equal codes, and
            // FLAG_UPDATE_CURRENT then updates a matching existing PendingIntent with the new
            // intent's extras.
            val requestCode = textClassification.text?.hashCode() ?: 0
            val pendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                textClassification.intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // On API 34 and above, the intent is passed to t_2.j instead of being sent directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                t_2.j(pendingIntent)
            } else {
                pendingIntent.send()
            }
            Unit
        }
        9 -> {
            val set = first as n0_2
            val scope = second as x_2
            val elements = set.b
            val metadata = set.a
            // Only words 0 through size minus 2 are scanned, so a metadata array with fewer than
            // two words skips the loop.
            val lastIndex = metadata.size - 2
            // Visits every occupied slot; a metadata byte below 0x80 marks a full slot.
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var slots = metadata[index]
                    if ((((slots.inv() shl 7) and slots) and -9187201950435737472L) != -9187201950435737472L) {
                        // count is 8 for every word before lastIndex and 7 for the last one; with
                        // lastIndex 2, word 0 gives inv(-2) = 1, and 1 ushr 31 = 0, so count is 8,
                        // while word 2 gives inv(0) = -1, and -1 ushr 31 = 1, so count is 7.
                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                        for (offset in 0 until count) {
                            // Bytes are tested from the low end, and byte offset of word index
                            // pairs with element index * 8 + offset; each shift moves the next
                            // slot's byte into place.
                            if ((slots and 0xffL) < 128L) scope.z(elements[(index shl 3) + offset])
                            slots = slots shr 8
                        }
                        // Only the last word has a count below 8, so this ends the loop after it.
                        if (count != 8) break
                    }
                    if (index == lastIndex) break
                    index++
                }
            }
            Unit
        }
        10 -> coil.decode.v_2.b(first as coil.decode.v_2, second as Ref.BooleanRef)
        11 -> {
            val style = first as UiStyle
            val result = second as e1_2
            // Flips the flag and mirrors the new value into the state, so the two always agree.
            style.enabled = !style.enabled
            result.value = style.enabled
            Unit
        }
        12 -> {
            val onThemeChanged = first as (WidgetColorTheme) -> Any?
            val theme = second as WidgetColorTheme
            onThemeChanged(theme)
            Unit
        }
        13 -> {
            val activity = first as GuideActivity
            val windowSizeClassWrap = second as WindowSizeClassWrap
            val compact = isIdle(windowSizeClassWrap)
            // A view that is not attached has no display, and null is then treated as the default
            // display.
            val display = activity.window.decorView.display
            // Portrait is forced only on the default display.
            val orientation =
                if ((display?.displayId ?: Display.DEFAULT_DISPLAY) == Display.DEFAULT_DISPLAY && compact) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            // Assigned only when it differs, so repeated invokes with the same inputs don't
            // request the orientation again.
            if (activity.requestedOrientation != orientation) activity.requestedOrientation = orientation
            Unit
        }
        14 -> {
            val context = first as Context
            val e = second as e1_2
            // Moves from CONNECT to WIDGET only once UiHelpers reports the notification listener
            // enabled; any other scene is left as it is.
            if (UiHelpers.isNotificationListenerEnabled(context) && e.value == OnboardingScenes.CONNECT) {
                e.value = OnboardingScenes.WIDGET
            }
            Unit
        }
        15 -> {
            val activity = first as MainActivity
            val windowSizeClassWrap = second as WindowSizeClassWrap
            val compact = isIdle(windowSizeClassWrap)
            val display = activity.window.decorView.display
            // Unlike branches 13 and 16, this branch never requests portrait; it only resets to
            // unspecified when the default-display and isIdle condition fails and another
            // orientation is set.
            if (!((display?.displayId ?: Display.DEFAULT_DISPLAY) == Display.DEFAULT_DISPLAY && compact) &&
                activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            ) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            Unit
        }
        16 -> {
            val activity = first as PremiumActivity
            val windowSizeClassWrap = second as WindowSizeClassWrap
            val compact = isIdle(windowSizeClassWrap)
            val display = activity.window.decorView.display
            // Portrait is forced only on the default display.
            val orientation =
                if ((display?.displayId ?: Display.DEFAULT_DISPLAY) == Display.DEFAULT_DISPLAY && compact) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            if (activity.requestedOrientation != orientation) activity.requestedOrientation = orientation
            Unit
        }
        17 -> {
            val widgetListActivity = first as WidgetListActivity
            val themeState = second as e1_2
            PremiumLauncher.startPremium(
                widgetListActivity,
                "detail_" + (themeState.value as WidgetTheme).getAnalyticsTitle() + "_widget"
            )
            Unit
        }
        18 -> {
            val context = first as Context
            val function = second as () -> Any?
            ActivityResolver.openUrl(
                context,
                "https://music.apple.com/subscribe?at=AFFILIATE_TOKEN&ct=mdvinyl_play&itscg=30200&itsct=music_box_link&ls=1"
            )
            // The callback runs after the URL is opened and before the analytics event.
            function()
            // runCatching keeps a failure in the analytics call from escaping invoke after the URL
            // and callback have already run.
            runCatching {
                FirebaseAnalytics.getInstance(i7.a_2.l()).a(Bundle(), "applemusic_popup_try")
            }
            Unit
        }
        19 -> {
            val g = first as () -> Any?
            val e = second as e1_2
            e.value = g()
            Unit
        }
        20 -> {
            val descriptor = first as vc.g_2
            val json = second as yc.b_2
            // Maps each alternative JSON name to the index of the element that declares it.
            val map = LinkedHashMap<String, Int>()
            kotlinx.serialization.json.internal.j_2.o(descriptor, json)
            val elementCount = descriptor.d()
            for (index in 0 until elementCount) {
                val annotations = descriptor.h(index)
                val candidates = ArrayList<Any?>()
                for (annotation in annotations) {
                    // Only annotations of type yc.s_2 are collected, so an element without one
                    // adds no names.
                    if (annotation is yc.s_2) candidates.add(annotation)
                }
                val jsonNames = CollectionsKt.L(candidates) as yc.s_2?
                if (jsonNames != null) {
                    val names = jsonNames.names()
                    if (names != null) {
                        for (name in names) {
                            val kind = if (descriptor.c() == vc.j_2.d) "enum value" else "property"
                            // Every alternative name may belong to one element only.
                            if (map.containsKey(name)) {
                                // If elements 0 and 2 both list the name alt, element 0 registers
                                // it and element 2 throws, naming both elements.
                                throw JsonException(
                                    "The suggested name '" + name + "' for " + kind + " " + descriptor.e(index) +
                                        " is already one of the names for " + kind + " " +
                                        descriptor.e((kotlin.collections.k0.d(name, map) as Number).toInt()) +
                                        " in " + descriptor
                                )
                            }
                            map[name] = index
                        }
                    }
                }
            }
            if (map.isEmpty()) kotlin.collections.k0.c() else map
        }
        21 -> {
            val composition = (first as m0.d_2).a
            val table = composition.c
            // When composition.C is false, nothing is searched and the result is empty.
            if (!composition.C) {
                emptyList<Any?>()
            } else {
                var match: m0.h? = null
                val reader = table.c()
                try {
                    // Finds the first group whose node or one of whose slots holds the value,
                    // either directly or wrapped in a v1_2.
                    var group = 0
                    // Groups are scanned in index order and the first hit stops the scan, so an
                    // earlier group wins, and within a group a node hit wins over its slots.
                    search@ while (group < table.b) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === second || (node as? v1_2)?.a === second) {
                                match = m0.h(group, null)
                                break
                            }
                        }
                        val groups = reader.b
                        val slotStart = b2.c(groups, group)
                        val next = group + 1
                        // A group's slots run from its start to an end read from the next group's
                        // entry, or to reader.e for the final group; a start of 10 and an end of
                        // 14 give 4 slots.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === second || (value as? v1_2)?.a === second) {
                                match = m0.h(group, slot)
                                break@search
                            }
                        }
                        group++
                    }
                } finally {
                    // c is called in finally, so it runs even when the search throws.
                    reader.c()
                }
                val found = match
                if (found != null) {
                    val matchGroup = found.a
                    val matchSlot = found.b
                    // C is checked again before a second reader is opened for the matched
                    // position.
                    val collection = if (!composition.C) {
                        emptyList<Any?>()
                    } else {
                        val groupReader = table.c()
                        try {
                            t1_2.n(groupReader, matchGroup, matchSlot)
                        } finally {
                            groupReader.c()
                        }
                    }
                    CollectionsKt.J(collection, composition.H())
                } else {
                    emptyList<Any?>()
                }
            }
        }
        else -> {
            // Any tag outside 0 to 21 reaches this branch, which builds a descriptor named
            // serialName with one element per entry, each added with false.
            val entries = first as xc.z
            val serialName = second as String
            val values = entries.a
            val count = values.size
            val descriptor: xc.d1_2 = xc.y_2(serialName, count)
            for (entry in values) descriptor.k(entry.name, false)
            descriptor
        }
    }
}
