/*
 * Gathers static helpers for widget code: a version-gated ViewGroup flag call, a size-capped error
 * log file, close with suppression, scroll metrics measured from two child views, and small theme,
 * drawable, bundle, bit and buffer helpers. State lives only in companion fields:
 * overrideSupported for the flag call, and logDir, logFileName and logHeader, which must be set
 * before writeLog writes anything. The three scroll methods share one guard and return 0 when
 * either view is null or lm.q() or state.a() is zero.
 */
package widgetutil

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.u1_2
import androidx.compose.ui.modifier.g_2
import androidx.compose.ui.platform.b_2
import androidx.recyclerview.widget.i0_2
import androidx.recyclerview.widget.r0_2
import app.core.util.StringChecks
import app.core.util.WidgetColorThemes
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.widget.WidgetTheme
import floatvalue.FloatTarget
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.ByteBuffer
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import readbuffer.ReadBuffer
import resources.ResourceUtils
import viewutil.ViewGroupHelper

/**
 * Every helper sits in the companion and needs no instance; subclasses only supply the four
 * abstract accessors at the end.
 */
abstract class WidgetUtils {
    companion object {
        /**
         * Shared by the whole process and public, so once it is false, setViewGroupFlag skips the
         * call on every ViewGroup below Q. On Q and up it is never read.
         */
        @JvmField
        var overrideSupported: Boolean = true

        /**
         * Applies the flag to the given ViewGroup. Below Q the call is only tried until
         * the method turns out to be missing.
         */
        @JvmStatic
        fun setViewGroupFlag(viewGroup: ViewGroup, userSelectedOnly: Boolean) {
            // From Q on the call is made directly, and any error it throws reaches the caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ViewGroupHelper.setFlag(viewGroup, userSelectedOnly)
                return
            }
            if (!overrideSupported) {
                return
            }
            try {
                ViewGroupHelper.setFlag(viewGroup, userSelectedOnly)
            } catch (_: NoSuchMethodError) {
                overrideSupported = false
            }
        }
        /**
         * writeLog creates this directory with mkdirs when it does not exist yet.
         */
        @JvmField
        var logDir: String = ""

        /**
         * writeLog returns without writing while either this name or logHeader passes
         * StringChecks.isEmpty.
         */
        @JvmField
        var logFileName: String = ""

        @JvmField
        var logHeader: String = ""

        /**
         * Both logging methods lock the companion, so whole entries are written one at a time; the
         * nested writeLog call takes the same lock again, which is allowed.
         */
        @JvmStatic
        @Synchronized
        fun logError(throwable: Throwable?) {
            writeLog(ArrayList<String>().apply {
                // A null throwable still logs an entry, with an empty item after the header.
                add(throwable?.let {
                    val sw = StringWriter()
                    it.printStackTrace(PrintWriter(sw))
                    sw.toString()
                } ?: "")
            })
        }

        /** Appends the entries to the log file, starting it over once it would grow past 50 KB. */
        @JvmStatic
        @Synchronized
        fun writeLog(items: ArrayList<String>) {
            if (StringChecks.isEmpty(logFileName) || StringChecks.isEmpty(logHeader)) return

            val buffer = StringBuffer()

            buffer.append(logHeader)

            // Each item is prefixed with a comma and a space; header "H" with items "a" and "b"
            // gives the line "H, a, b".
            items.forEach {
                buffer.append(", $it")
            }

            buffer.append("\n")

            try {
                val path: File = File(logDir)

                if (!path.exists()) {
                    path.mkdirs()
                }

                val file: File = File(logDir, logFileName)

                if (!file.exists()) {
                    file.createNewFile()
                }

                val oldLength = file.length()

                // The check adds the file length in bytes to the entry length in chars. With a
                // 51,000-byte file and a 300-char entry, 51,300 exceeds 51,200, so the file is
                // rewritten holding only the new entry.
                val writer = if (oldLength + buffer.length > 50 * 1024) {
                    FileWriter(file)

                } else {
                    FileWriter(file, true)
                }

                try {
                    writer.write(buffer.toString())
                    writer.flush()
                } finally {
                    writer.close()
                }
            } catch (_: Exception) { }
        }

        @JvmStatic
        fun closeSafely(closeable: Closeable?, primary: Throwable?) {
            if (closeable == null) {
                return
            }
            // Without a primary error, an exception thrown by close reaches the caller.
            if (primary == null) {
                closeable.close()
                return
            }
            try {
                closeable.close()
            } catch (throwable: Throwable) {
                // A close failure is attached to the primary as suppressed instead of being
                // thrown, so the primary stays the error seen by whoever rethrows it.
                primary.addSuppressed(throwable)
            }
        }
        /** Counts the items between the two views, or measures the space they span when [rev] is set. */
        @JvmStatic
        fun countItemsBetween(
            state: r0_2,
            h: b_2,
            startChild: android.view.View?,
            endChild: android.view.View?,
            lm: i0_2,
            rev: Boolean
        ): Int {
            if (lm.q() == 0 || state.a() == 0 || startChild == null || endChild == null) return 0
            return if (!rev) {
                // Positions 3 and 7 give 5, inclusive of both ends, in either order.
                abs(i0_2.B(startChild) - i0_2.B(endChild)) + 1
            } else {
                val measuredItemSize =
                    h.c(endChild) - h.f(startChild)
                // The span is capped by h.o(); a span of 800 with h.o() at 600 gives 600.
                val measuredItemsRange =
                    min(h.o(), measuredItemSize)
                measuredItemsRange
            }
        }

        /** Computes the scroll offset as an item count or, when [rev] is set, in pixels. */
        @JvmStatic
        fun computeScrollOffset(
            state: r0_2,
            h: b_2,
            startChild: android.view.View?,
            endChild: android.view.View?,
            lm: i0_2,
            rev: Boolean,
            reverse: Boolean
        ): Int {
            if (lm.q() == 0 || state.a() == 0 || startChild == null || endChild == null) return 0
            val startPosition = min(i0_2.B(startChild), i0_2.B(endChild))
            val endPosition = max(i0_2.B(startChild), i0_2.B(endChild))
            // With state.a() at 100 and positions 10 and 14, reverse gives 100 - 14 - 1 = 85,
            // otherwise 10.
            val minPosition = if (reverse) max(0, state.a() - endPosition - 1) else max(0, startPosition)
            return if (!rev) {
                minPosition
            } else {
                val startOffset = h.m() - h.f(startChild)
                val measuredItemSize =
                    abs(h.c(endChild) - h.f(startChild)).toFloat()
                val measuredItemsCount =
                    (abs(i0_2.B(startChild) - i0_2.B(endChild)) + 1).toFloat()
                // The average size per item comes from the visible span: a span of 500 over 5
                // items gives 100.
                val avgSizePerRow = measuredItemSize / measuredItemsCount
                // Continuing the example, 10 items ahead at 100 each plus startOffset is rounded
                // to the nearest Int.
                Math.round(minPosition * avgSizePerRow + startOffset)
            }
        }

        /** Computes the scroll range as an item count or, when [rev] is set, in pixels. */
        @JvmStatic
        fun computeScrollRange(
            state: r0_2,
            h: b_2,
            startChild: android.view.View?,
            endChild: android.view.View?,
            lm: i0_2,
            rev: Boolean
        ): Int {
            if (lm.q() == 0 || state.a() == 0 || startChild == null || endChild == null) return 0
            return if (!rev) {
                state.a()
            } else {
                val measuredItemSize =
                    (h.c(endChild) - h.f(startChild)).toFloat()
                val measuredItemsCount =
                    (abs(i0_2.B(startChild) - i0_2.B(endChild)) + 1).toFloat()
                val avgSizePerRow = measuredItemSize / measuredItemsCount
                (avgSizePerRow * state.a()).toInt()
            }
        }
        @JvmStatic
        fun themeName(theme: WidgetTheme): String =  when(theme) {
            WidgetTheme.CLASSIC -> ResourceUtils.getString(R.string.vinyl)
            WidgetTheme.VIBE -> ResourceUtils.getString(R.string.vibe)
        }
        @JvmStatic
        fun loadDrawable(context: Context, id: Int): Drawable? {
            return u1_2.b().c(context, id)
        }
        @JvmStatic
        fun getRequiredBundle(savedState: Bundle, key: String): Bundle =
            savedState.getBundle(key)
                ?: throw IllegalArgumentException(
                    "No valid saved state was found for the key '$key'. It may be " +
                            "missing, null, or not of the expected type. This can occur if " +
                            "the value was saved with a different type or if the saved state " +
                            "was modified unexpectedly."
                )
        @JvmStatic
        fun extractBits(value: Int, offset: Int): Int =
            (value shr offset) and 0x1f
        /**
         * Returns whether this [EditText] has an input type specified.
         *
         * @return `true` if this [EditText] has an input type,
         * `false` otherwise
         */
        @JvmStatic
        fun EditText.hasInputType(): Boolean =
            inputType != InputType.TYPE_NULL

        @JvmStatic
        fun ReadBuffer.readBufferInto(dst: ByteBuffer, byteCount: Int) {
            val array = this.memory
            val offset = this.readPosition
            // Fails before touching dst when fewer than byteCount bytes lie between the read and
            // write positions.
            if (this.writePosition - offset < byteCount) throw EOFException("Not enough bytes to read a buffer content of size $byteCount.")
            val limit = dst.limit()
            try {
                // Narrowing the limit gives the copy room for exactly byteCount bytes; the finally
                // restores the caller's limit even if the copy throws.
                dst.limit(dst.position() + byteCount)
                WidgetColorThemes.copyInto(array, dst, offset)
            } finally {
                dst.limit(limit)
            }
            // The read position advances only after a successful copy.
            this.discard(byteCount)
        }
    }

    abstract fun getLocal(key: g_2): Any?
    abstract fun hasLocal(key: g_2): Boolean
    abstract fun readFloat(source: FloatTarget): Float
    abstract fun writeFloat(target: FloatTarget, value: Float)
}
