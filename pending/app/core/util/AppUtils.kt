/*
 * Gathers unrelated static helpers in the companion of an abstract class: a synchronized counter
 * kept in encrypted preferences, parsers for semicolon-separated key={value} strings, a Compose
 * permission-guide screen, a reader that finds an emoji metadata block inside a memory-mapped
 * font, and arithmetic on packed text ranges. The helpers share no state with one another; each
 * reads only its arguments and, for the counter, the stored preference. parseResultWithStatus
 * wraps parseResultMap and turns any parse failure into a fallback map. The abstract members at
 * the end are left to subclasses and are never called by the companion.
 */
package app.core.util

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.k_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.x_2
import androidx.media3.session.legacy.r_2

import com.alipay.sdk.m.l.c_2
import com.google.android.gms.internal.measurement.w1
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.onboarding.BooleanCallbackAction
import com.solviria.mdvinyl_android.ui.onboarding.OnboardingContentLambda
import com.solviria.mdvinyl_android.ui.onboarding.OnboardingPageLambdas
import com.solviria.mdvinyl_android.util.WindowSizeLocals

import app.common.AppHelpers
import futures.FutureListener
import futures.FutureWaiter
import futures.ResolvableFutureBase
import intents.IntentUtils
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.ColumnWeights
import layouts.Spacers
import metadata.FontMetadata
import sizeclass.SizeClassSets
import statistics.StatisticsHolder
import textcore.PackedRange
import textcore.PackedRanges
import textcore.TextStyles
import theme.AppColors
import theme.AppTypography
import toast.ToastUtils

import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.regex.Pattern

abstract class AppUtils {
    companion object {
        @JvmStatic
        @Synchronized
        fun incrementCounter(context: Context?, str: String?): Long {
            var j: Long = 0
            try {
                val encryptedPreference =
                    AppHelpers.getEncryptedPreference(context, str, null, null)
                // isEmpty covers both null and "", so a key never written before counts as zero
                // without reaching toLong.
                if (!TextUtils.isEmpty(encryptedPreference)) {
                    j = encryptedPreference.toLong()
                }
            } catch (c: Throwable) {
                // an unreadable value counts as zero
            }
            val j2 = j + 1
            try {
                AppHelpers.putEncryptedPreference(context, str, j2.toString(), null)
            } catch (c: Throwable) {
                // a failed write still returns the new count
            }
            return j2
        }

        /**
         * Splits text on ';' and splits each piece at its first '='. Both sides are trimmed of
         * characters up to space. For the key externalSdkData, the value is kept without its first
         * and last character, and a later match overwrites an earlier one. Example: "a=1;
         * externalSdkData={x}" gives "x".
         */
        @JvmStatic
        fun extractExternalSdkData(text: String?): String? {
            var str: String? = null
            return try {
                for (split in text!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()) {
                    val split2 = split.split("=", limit = 2).toTypedArray()
                    // Pieces with no '=' are skipped, and limit 2 keeps any further '=' inside the
                    // value.
                    if (split2.size == 2) {
                        val key = split2[0].trim { it <= ' ' }
                        val trim = split2[1].trim { it <= ' ' }
                        if (TextUtils.equals(key, "externalSdkData")) {
                            // A one-character value makes substring(1, 0) throw, and the catch
                            // then returns the value found so far.
                            str = trim.substring(1, trim.length - 1)
                        }
                    }
                }
                str
            } catch (e: Throwable) {
                r_2.d(e)
                str
            }
        }

        @JvmStatic
        fun PermissionGuideScreen(
            _paddingHorizontal: Float,
            modifier: Modifier,
            onNext: (Boolean) -> Unit,
            composer: Composer?,
            i: Int
        ) {
            // The restart group pairs with endRestartGroup at the end; Compose requires every
            // start call below to be closed in reverse order.
            val composerImpl = composer!!.startRestartGroup(-374500704)
            // Adds change flags for modifier and onNext to the caller's flags in i;
            // _paddingHorizontal gets no change check here.
            val i3 = i or (if (composerImpl.changed(modifier)) 32 else 16) or (if (composerImpl.changedInstance(onNext)) 256 else 128)
            // The body is emitted when the flag test finds a change or the composer is not
            // skipping; otherwise skipToGroupEnd keeps the previous output.
            if (((146 xor i3) and 147) != 0 || !composerImpl.skipping) {
                val boxPolicy = BoxPolicies.boxPolicy(androidx.compose.ui.c_2.a, false)
                val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val boxModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
                val nodeFactory = androidx.compose.ui.node.f.b
                // Each layout node is started, then created on first composition or reused after
                // that. It is then given its measure policy, composition locals, key hash and
                // modifier, and the inner column repeats this sequence.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.f.f
                y_2.E(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.f.e
                y_2.E(composerImpl, localMap, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.f.g
                // The key hash is written only when inserting or when it differs from the
                // remembered one.
                if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                    android.support.v4.media.session.a_2.z(hashCode, composerImpl, hashCode, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.f.d
                y_2.E(composerImpl, boxModifier, setModifier)
                val windowSize = composerImpl.consume(WindowSizeLocals.localWindowSizeClass)
                val baseModifier = androidx.compose.ui.m_2.a
                val modifierCol = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
                val alignment = androidx.compose.ui.c_2.n
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.vertical, alignment, composerImpl, 48)
                val hashCode1 = composerImpl.compositeKeyHashCode.hashCode()
                val localMap1 = composerImpl.currentCompositionLocalMap
                val modifierCol3 = androidx.compose.ui.a_2.c(composerImpl, modifierCol)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                y_2.E(composerImpl, columnPolicy, setMeasurePolicy)
                y_2.E(composerImpl, localMap1, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode1) {
                    android.support.v4.media.session.a_2.z(hashCode1, composerImpl, hashCode1, setKeyHash)
                }
                y_2.E(composerImpl, modifierCol3, setModifier)
                Spacers.spacer(composerImpl, ColumnWeights.weighted(baseModifier))
                val imageModifier = androidx.compose.foundation.layout.d_2.k(baseModifier, 180f)
                androidx.compose.foundation.h.b(
                    IntentUtils.loadPainter(R.drawable.ic_guide_permission, 6, composerImpl), null,
                    imageModifier, null, null, 0.0f, null, composerImpl, 432, 120
                )
                Spacers.spacer(composerImpl, ColumnWeights.weighted(baseModifier))

                val stringTitle = ToastUtils.getString(composerImpl, R.string.guide_permission_player)
                // The app name is passed as both format arguments of guide_permission_desc.
                val stringDesc = ToastUtils.getFormattedString(
                    R.string.guide_permission_desc,
                    arrayOf<Any?>(
                        ToastUtils.getString(composerImpl, R.string.app_name),
                        ToastUtils.getString(composerImpl, R.string.app_name)
                    ),
                    composerImpl
                )
                val textModifier = androidx.compose.foundation.layout.d_2.q(
                    androidx.compose.foundation.layout.a_2.q(baseModifier, 0.0f, 0.0f, 0.0f, 40f, 7), _paddingHorizontal
                )
                val horizontalPadding = 30f
                TitleDescComponent.TitleDesc(
                    stringTitle, stringDesc,
                    androidx.compose.foundation.layout.a_2.o(textModifier, horizontalPadding, 0.0f, 2),
                    composerImpl, 0
                )

                val stringAllowAccess = ToastUtils.getString(composerImpl, R.string.guide_allow_access)
                val textStyle13 = TextStyles.copyStyle(
                    AppTypography.instance.labelStyle, AppColors.textColor, 0L,
                    androidx.compose.ui.text.font.t_2.h, null, 0L, 0L, null, null, 16777210
                )

                val modifierBtn = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.d_2.q(baseModifier, _paddingHorizontal), 1.0f
                    ), horizontalPadding, 0.0f, 2), 56f)
                // Wraps onNext in a remembered BooleanCallbackAction with first argument 0. It is
                // rebuilt only when the onNext bits equal 256, the value added above when
                // changedInstance sees a new onNext, or when nothing is remembered yet. This keeps
                // the button's callback stable across recompositions.
                composerImpl.startReplaceableGroup(5004770)
                val callbackChanged = i3 and 896
                val changed = callbackChanged == 256
                var rememberedValue = composerImpl.rememberedValue()
                val empty = k_2.a
                if (changed || rememberedValue === empty) {
                    rememberedValue = BooleanCallbackAction(0, onNext)
                    composerImpl.updateRememberedValue(rememberedValue)
                }
                val functionButtonLambda = rememberedValue as Function0<Unit>
                composerImpl.endReplaceableGroup()

                AppHelpers.loadingButton(functionButtonLambda, modifierBtn, stringAllowAccess, 0.0f, textStyle13, 0.0f, false, null, composerImpl, 0, 1000)

                // The second callback differs only in its first argument, 1, and follows the same
                // remember rule.
                composerImpl.startReplaceableGroup(5004770)
                val changed2 = callbackChanged == 256
                var rememberedValue2 = composerImpl.rememberedValue()
                if (changed2 || rememberedValue2 === empty) {
                    rememberedValue2 = BooleanCallbackAction(
                        1, onNext
                    )
                    composerImpl.updateRememberedValue(rememberedValue2)
                }
                val functionButtonLambda2 = rememberedValue2 as Function0<Unit>
                composerImpl.endReplaceableGroup()

                // Receives the second remembered callback and OnboardingPageLambdas.content.
                androidx.compose.material3.d_2.d(
                    functionButtonLambda2,
                    null, false, null,
                    null,
                    null, null, null, null,
                    OnboardingPageLambdas.content,
                    composerImpl,
                    805306368,
                    510
                )

                // The first endNode closes the column and the second closes the box, mirroring the
                // two startReusableNode calls.
                composerImpl.endNode()
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            // endRestartGroup gives null when the group cannot be recomposed on its own. Otherwise
            // the scope gets a lambda holding the same arguments, so Compose can rerun just this
            // function.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(OnboardingContentLambda(
                    _paddingHorizontal, modifier, onNext, i, 2
                ))
            }
        }

        /**
         * Splits text on ';' and turns each piece key={value} into a map entry. Example:
         * "a={1};b={}" gives a=1 and b="".
         */
        @JvmStatic
        fun parseResultMap(text: String?): HashMap<String, String> {
            val resultMap = HashMap<String, String>()

            for (keyValue in text!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                // A piece without "={" gives index -1, so substring(0, -1) throws. Nothing here
                // catches it, which is why parseResultWithStatus wraps the call.
                val delimiterIndex = keyValue.indexOf("={")
                val key = keyValue.substring(0, delimiterIndex)
                val keyPrefix = w1.k(key, "={")
                val valueStartIndex = keyValue.indexOf(keyPrefix)
                val valueStartIndexAdjusted = keyPrefix.length + valueStartIndex
                // lastIndexOf lets a value contain '}', but a ';' inside a value still splits it,
                // because splitting happens first.
                val valueEndIndex = keyValue.lastIndexOf("}")
                val value = keyValue.substring(valueStartIndexAdjusted, valueEndIndex)

                // For duplicate keys, the last value wins.
                resultMap[key] = value
            }

            return resultMap
        }

        @JvmStatic
        fun parseResultWithStatus(statistics: StatisticsHolder?, text: String?): HashMap<String, String> {
            val resultMap = HashMap<String, String>()

            // The fallback is filled before parsing but returned only on failure. A successful
            // parse returns parseResultMap's own map, which need not contain resultStatus, memo or
            // result.
            val fallbackResult = c_2.a(c_2.CANCELED.c())
            resultMap["resultStatus"] = fallbackResult.c().toString()
            resultMap["memo"] = fallbackResult.b()
            resultMap["result"] = ""

            try {
                return parseResultMap(text)
            } catch (throwable: Throwable) {
                // Records the failure under "biz" with the name FormatResultEx before handing back
                // the fallback, whose result is an empty string.
                EventRecorder.recordErrorEvent(statistics, "biz", "FormatResultEx", throwable)
                return resultMap
            }
        }

        /**
         * NaN and any factor of 1 or more return maxDepth unchanged. Smaller factors, including
         * zero and negatives, pass x_2.e(maxDepth) times length, together with maxDepth, to x_2.c.
         */
        @JvmStatic
        fun scaleLength(length: Float, maxDepth: Long): Long {
            return if (java.lang.Float.isNaN(length)) maxDepth else if (length >= 1.0f) maxDepth else x_2.c(x_2.e(maxDepth) * length, maxDepth)
        }

        /**
         * Finds fieldName={...} at the start of the string or right after ';' and returns the text
         * between the braces, up to the first '}'. Example: ("x={1};y={2}", "y") gives "2", while
         * "xy={3}" does not match "y" because of the (^|;) anchor. No match, a null string or an
         * invalid pattern all give "?".
         */
        @JvmStatic
        fun extractField(fullString: String?, fieldName: String?): String? {
            try {
                // fieldName goes into the pattern as is, so any regex characters in it keep their
                // regex meaning.
                val pattern = Pattern.compile("(^|;)$fieldName=\\{([^}]*?)\\}")
                val matcher = pattern.matcher(fullString)
                if (matcher.find()) {
                    return matcher.group(2)
                }
                return "?"
            } catch (e: Throwable) {
                r_2.d(e)
                return "?"
            }
        }

        /**
         * An IntArray is widened element by element into a new array, and a LongArray comes back
         * as the same instance. Null or any other type gives null.
         */
        @JvmStatic
        fun toLongArray(obj: Serializable?): LongArray? {
            return if (obj is IntArray) {
                obj.map { it.toLong() }.toLongArray()
            } else if (obj is LongArray) {
                obj as LongArray?
            } else {
                null
            }
        }

        /**
         * Walks the OpenType table directory to the meta table, then to an Emji or emji data map.
         * It returns a FontMetadata pointing at that map's root table, and any failed lookup ends
         * in IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFontMetadata(fontData: MappedByteBuffer): FontMetadata {
            // Works on a duplicate, so the caller's buffer keeps its position; the bytes
            // themselves are shared, not copied.
            val fontDataClone = fontData.duplicate()
            fontDataClone.order(ByteOrder.BIG_ENDIAN)

            // Skips the 4-byte version so the next short is the table count, masked to read it as
            // unsigned.
            fontDataClone.position(fontDataClone.position() + 4)
            val numTables = fontDataClone.short.toInt() and 0xFFFF

            // A count above 100 is rejected before the loop walks that many records.
            if (numTables > 100) {
                throw IOException("Cannot read metadata.")
            }

            // Skips the remaining 6 header bytes, leaving the position at the first 16-byte table
            // record.
            fontDataClone.position(fontDataClone.position() + 6)

            var metaTableOffset = -1L

            for (i in 0 until numTables) {
                val tag = fontDataClone.int
                // Skips the checksum, reads the offset as unsigned, then skips the length, so each
                // record advances 16 bytes.
                fontDataClone.position(fontDataClone.position() + 4)
                val offset = fontDataClone.int.toLong() and 0xffffffffL
                fontDataClone.position(fontDataClone.position() + 4)

                // "meta" table tag
                if (1835365473 == tag) {
                    metaTableOffset = offset
                    break
                }
            }

            if (metaTableOffset == -1L) {
                throw IOException("Cannot read metadata.")
            }

            // Directory offsets count from the start of the font, so moving by the difference
            // lands exactly on metaTableOffset.
            val metaTableSkip = (metaTableOffset - fontDataClone.position()).toInt()
            fontDataClone.position(fontDataClone.position() + metaTableSkip)
            // Skips 12 header bytes to reach the count of data maps.
            fontDataClone.position(fontDataClone.position() + 12)

            val dataMapsCount = fontDataClone.int.toLong() and 0xffffffffL

            for (j in 0 until dataMapsCount) {
                val tag = fontDataClone.int
                val dataOffset = fontDataClone.int.toLong() and 0xffffffffL
                // Reads and discards the map's length to keep the 12-byte record stride.
                fontDataClone.int

                // "Emji" or "emji" data map tag
                if (1164798569 == tag || 1701669481 == tag) {
                    // Map offsets count from the meta table, hence the sum.
                    fontDataClone.position((dataOffset + metaTableOffset).toInt())

                    val metadata = FontMetadata()

                    // The byte order stays little-endian on the buffer stored in metadata, so
                    // later reads through it use that order.
                    fontDataClone.order(ByteOrder.LITTLE_ENDIAN)
                    // These absolute reads leave the position unchanged. Example: position 1000
                    // holding 12 gives root 1012; if 1012 holds 8, vtableStart is 1004 and
                    // vtableSize is the short read there.
                    val quot = fontDataClone.getInt(fontDataClone.position())
                    val rootPosition = fontDataClone.position() + quot
                    metadata.buffer = fontDataClone
                    metadata.position = rootPosition

                    metadata.vtableStart = rootPosition - fontDataClone.getInt(rootPosition)
                    metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(metadata.vtableStart).toInt()

                    return metadata
                }
            }

            // Reached when the meta table has no Emji or emji map.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun dimensionForMode(mode: Int): Float {
            // reading the set makes sure its holder is initialised
            val sizeClasses = SizeClassSets.values
            // Mode 2 gives 900 and mode 1 gives 480; any other mode, including 0 and negatives,
            // gives 0.
            return when (mode) {
                2 -> 900f
                1 -> 480f
                else -> 0f
            }
        }

        // Moves rangeA to where it ends up once the text in rangeB is deleted.
        @JvmStatic
        fun intersectRange(rangeA: Long, rangeB: Long): Long {
            // ai and bi track rangeA's new start and end, while czi and dzi hold values for the
            // overlap test.
            var ai = PackedRange.start(rangeA)
            var bi = PackedRange.end(rangeA)
            var czi = PackedRange.start(rangeB)
            var dzi = PackedRange.end(rangeA)
            // The ranges overlap when rangeB starts before rangeA ends and rangeA starts before
            // rangeB ends; ranges that only touch do not overlap.
            if (czi < dzi && PackedRange.start(rangeA) < PackedRange.end(rangeB)) {
                // If rangeB covers rangeA, rangeA collapses to an empty range at rangeB's start.
                // Example: A=[10,20), B=[5,25) gives [5,5).
                if (PackedRange.start(rangeB) <= PackedRange.start(rangeA) && PackedRange.end(rangeA) <= PackedRange.end(rangeB)) {
                    czi = PackedRange.start(rangeB)
                    ai = czi
                    bi = czi
                } else if (PackedRange.start(rangeA) <= PackedRange.start(rangeB) && PackedRange.end(rangeB) <= PackedRange.end(
                        rangeA
                    )
                ) {
                    // If rangeA contains rangeB, only the end moves back by rangeB's length.
                    // Example: A=[10,20), B=[12,15) gives [10,17).
                    bi -= PackedRange.length(rangeB)
                } else {
                    czi = PackedRange.start(rangeB)
                    // Partial overlap. If rangeB starts inside rangeA, rangeA is cut at rangeB's
                    // start: A=[10,20), B=[15,25) gives [10,15). Otherwise rangeB covers rangeA's
                    // start, so rangeA starts there and loses the deleted length: A=[10,20),
                    // B=[5,12) gives [5,13).
                    if (ai >= PackedRange.end(rangeB) || czi > ai) {
                        bi = PackedRange.start(rangeB)
                    } else {
                        ai = PackedRange.start(rangeB)
                        bi -= PackedRange.length(rangeB)
                    }
                }
            } else if (bi > PackedRange.start(rangeB)) {
                ai -= PackedRange.length(rangeB)
                bi -= PackedRange.length(rangeB)
            }
            return PackedRanges.of(ai, bi)
        }
    }

    /**
     * Subclasses implement these members; nothing in the companion calls them, so the static
     * helpers need no instance.
     */
    abstract fun areBoundsEqual(config: ResolvableFutureBase?, e: FutureListener?, e2: FutureListener?): Boolean
    abstract fun areItemsSame(config: ResolvableFutureBase?, e: Any?, e2: Any?): Boolean
    abstract fun areEntriesSame(config: ResolvableFutureBase?, e: FutureWaiter?, e2: FutureWaiter?): Boolean
    abstract fun fetchList(
        entry: String?,
        currentState: List<*>?
    ): List<*>?

    abstract fun onItemCount(value: Int)
    abstract fun onItemMoved(entry: FutureWaiter?, toEntry: FutureWaiter?)
    abstract fun onItemThread(entry: FutureWaiter?, thread: Thread?)
    abstract fun onFlagChanged(newValue: Boolean)
    abstract fun onStateChanged(newValue: Boolean)
    abstract fun onCountChanged(newValue: Int)
}
