/*
 * Holds a shared pair of empty lists and one function that walks a list of annotated ranges. For
 * each range, it emits a node with a remembered measure policy and invokes that range's
 * ContentFunction3 with the matching slice of text. After the loop, an x0 built from changed, 2,
 * text and segments is assigned to d of the scope returned by t(), when that scope is not null.
 */
package androidx.compose.foundation.text

import functions.ContentFunction3

import richtext.AnnotatedRange
import richtext.AnnotatedString

abstract class i {
    companion object {
        /** Pair of two empty lists. */
        @JvmField
        val a: Pair<List<Any?>, List<Any?>> = emptyList<Any?>().let { list -> Pair(list, list) }

        /** Emits one layout node per inline content range, each showing its slice of [text]. */
        @JvmStatic
        fun a(text: AnnotatedString, segments: List<*>, composer: androidx.compose.runtime.l_2, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.q_2
            composerImpl.c0(-1794596951)
            var dirty = if ((changed and 0x6) == 0) {
                (if (composerImpl.f(text)) 4 else 2) or changed
            } else {
                changed
            }
            // This test reads changed rather than dirty. If bits 0x30 are clear, it adds 32 when
            // h(segments) returns true and 16 otherwise.
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.h(segments)) 32 else 16
            }
            if (composerImpl.R(dirty and 1, (dirty and 0x13) != 18)) {
                val size = segments.size
                for (index in 0 until size) {
                    // Each element must be an AnnotatedRange whose item is a ContentFunction3; any
                    // other type throws ClassCastException.
                    val segment = segments[index] as AnnotatedRange
                    val content = segment.item as ContentFunction3
                    val start = segment.start
                    val end = segment.end
                    var remembered = composerImpl.O()
                    // h.b is stored in the slot the first time and reused on later passes.
                    if (remembered === androidx.compose.runtime.k_2.a) {
                        remembered = h.b
                        composerImpl.k0(remembered)
                    }
                    val measurePolicy = remembered as androidx.compose.ui.layout.j0_2
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = androidx.compose.ui.a_2.c(composerImpl, androidx.compose.ui.m_2.a)
                    val constructor = androidx.compose.ui.node.f.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    androidx.compose.runtime.y_2.E(composerImpl, measurePolicy, androidx.compose.ui.node.f.f)
                    androidx.compose.runtime.y_2.E(composerImpl, localMap, androidx.compose.ui.node.f.e)
                    val setKeyHash = androidx.compose.ui.node.f.g
                    if (composerImpl.S || composerImpl.O() != keyHash) {
                        android.support.v4.media.session.a_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.y_2.E(composerImpl, materialized, androidx.compose.ui.node.f.d)
                    // Passes the String from text.subSequence(start, end) and 0 as the last
                    // argument. For example, start 2 and end 5 pass that slice of the text.
                    content.invoke(text.subSequence(start, end).text, composerImpl, 0)
                    composerImpl.p(true)
                }
            } else {
                composerImpl.U()
            }
            // This runs on both paths, whether the loop ran or U() was called.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = androidx.compose.animation.core.x0(changed, 2, text, segments)
            }
        }
    }
}
