/*
 * Bundles two-argument callbacks of unrelated kinds behind one invoke: preview renderers taking a
 * composer and an Int, fold steps over coroutine context elements, a size computation that depends
 * on LayoutDirection, and two serializer lookups from a class and a list of types. Each branch
 * casts its arguments first, so a wrong argument type throws ClassCastException before any work.
 * The fold branches return the new accumulator, which the next element then receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.solviria.mdvinyl_android.ui

import androidx.compose.runtime.l_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.unit.LayoutDirection
import com.solviria.mdvinyl_android.ui.premium.PremiumReviewsBullet
import com.solviria.mdvinyl_android.ui.premium.PurchasePopupTopFree
import components.ComponentPreview
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Several small two-argument lambdas merged into one class; [classId] selects the body. */
class DispatchingLambda(val classId: Int) : Function2<Any?, Any?, Any?> {

    constructor(unused: Int, classId: Int) : this(classId)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> {
                val composer = p1 as l_2
                p2 as Int
                // Branches 0 to 4, 7, 8 and 17 share this shape: p2 is only checked to be an Int,
                // the composer is passed on together with y_2.I(1), and the result is Unit.
                TopBarPreview(composer, y_2.I(1))
                Unit
            }
            1 -> {
                val composer = p1 as l_2
                p2 as Int
                TopBarCompactPreview(composer, y_2.I(1))
                Unit
            }
            2 -> {
                val composer = p1 as l_2
                p2 as Int
                TopBarPlayingPreview(composer, y_2.I(1))
                Unit
            }
            3 -> {
                val composer = p1 as l_2
                p2 as Int
                TopBarPausedPreview(composer, y_2.I(1))
                Unit
            }
            4 -> {
                val composer = p1 as l_2
                p2 as Int
                TopBarEmptyPreview(composer, y_2.I(1))
                Unit
            }
            5 -> {
                p1 as androidx.compose.ui.input.pointer.q_2
                p2 as n0.b_2
                Unit
            }
            6 -> {
                p1 as androidx.compose.ui.input.pointer.q_2
                p2 as n0.b_2
                Unit
            }
            7 -> {
                val composer = p1 as l_2
                p2 as Int
                PremiumReviewsBullet(composer, y_2.I(1))
                Unit
            }
            8 -> {
                val composer = p1 as l_2
                p2 as Int
                PurchasePopupTopFree(composer, y_2.I(1))
                Unit
            }
            9 -> {
                val acc = p1 as Boolean
                p2 as CoroutineContext.Element
                acc
            }
            // Branches 10 and 11 add each element onto the accumulated context with plus.
            10 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            11 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            12 -> {
                val count = p1 as Int
                p2 as CoroutineContext.Element
                // Adds one per element, so an accumulator that starts at 0 ends at the element
                // count.
                count + 1
            }
            13 -> {
                p1 as l0.g_2
                p2
            }
            14 -> {
                val element = p2 as CoroutineContext.Element
                var result = p1
                if (element is kotlinx.coroutines.v1_2<*>) {
                    // Only v1_2 elements change the accumulator. From 0, the first match replaces
                    // it with the element itself; the next match finds a non-Int, treats it as 1
                    // and yields 2; later matches add one. So the sequence runs 0, element, 2, 3.
                    val count = (p1 as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                result
            }
            15 -> {
                var found = p1 as kotlinx.coroutines.v1_2<*>?
                val element = p2 as CoroutineContext.Element
                // Keeps the first v1_2 element seen; once found is non-null, later elements are
                // ignored.
                if (found == null) {
                    found = element as? kotlinx.coroutines.v1_2<*>
                }
                found
            }
            16 -> {
                val state = p1 as nc.v_2
                val element = p2 as CoroutineContext.Element
                if (element is kotlinx.coroutines.v1_2<*>) {
                    // d is the shared write position: element.Z(state.a) goes into b and the
                    // element into c at the same index, then d advances. Both arrays stay aligned
                    // and need one slot per v1_2 element.
                    val value = element.Z(state.a)
                    val values = state.b
                    val index = state.d
                    values[index] = value
                    val elements = state.c
                    state.d = index + 1
                    elements[index] = element
                }
                state
            }
            17 -> {
                val composer = p1 as l_2
                p2 as Int
                ComponentPreview(composer, y_2.I(1))
                Unit
            }
            18 -> {
                val size = p1 as Int
                // For LayoutDirection.Ltr the factor is 1 + -1 = 0, so the result is 0. For any
                // other direction it is 1 + 1 = 2, which gives back the size: 101 yields round(2 ×
                // 50.5) = 101.
                Math.round((1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) *
                        (size / 2.0f))
            }
            19 -> {
                val size = p1 as Int
                Math.round((1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) *
                        ((size + 0) / 2.0f))
            }
            20 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Joins element strings with ", ", and an empty accumulator gets no leading
                // separator. Folding A then B from "" gives "A, B".
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            21 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                val removed = acc.minusKey(element.key)
                val empty = EmptyCoroutineContext
                // If removing the element's key leaves nothing, the element alone is the result.
                // Otherwise any entry under interceptorKey is moved to the outer end. With no such
                // entry, the result is removed plus element. With that entry and nothing else
                // left, it is element then the entry. With others left, it is rest, element, then
                // the entry.
                if (removed !== empty) {
                    val interceptorKey = kotlin.coroutines.d_2.P
                    val interceptor = removed.get(interceptorKey) as kotlin.coroutines.d_2?
                    if (interceptor == null) {
                        result = CombinedContext(removed, element)
                    } else {
                        val rest = removed.minusKey(interceptorKey)
                        result = if (rest === empty) {
                            CombinedContext(result, interceptor)
                        } else {
                            CombinedContext(CombinedContext(rest, element), interceptor)
                        }
                    }
                }
                result
            }
            22 -> {
                val clazz = p1 as ic.c_2<*>
                val types = p2 as List<*>
                // The !! throws NullPointerException when v returns null; branch 22 returns the
                // result of s as is.
                val serializers = k8.a_2.v(zc.a_2.a, types, true)!!
                k8.a_2.s(clazz, serializers, tc.e_2(0, types))
            }
            else -> {
                val clazz = p1 as ic.c_2<*>
                val types = p2 as List<*>
                val serializers = k8.a_2.v(zc.a_2.a, types, true)!!
                val serializer = k8.a_2.s(clazz, serializers, tc.e_2(1, types))
                // Unlike branch 22, a non-null result is passed through gd.l_2.n, and null is
                // returned unchanged.
                if (serializer != null) gd.l_2.n(serializer) else null
            }
        }
    }
}
