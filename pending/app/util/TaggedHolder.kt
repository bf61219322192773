/*
 * Packs many unrelated roles into one class: the `kind` integer, set once by each constructor,
 * records which role an instance plays, and the two untyped slots `primary` and `secondary` hold
 * that role's state. Most methods cast those slots to the types their role expects, so calling a
 * method on an instance built for another role fails with a ClassCastException. The roles cover
 * SQLite connection opening under locks, whitespace-skipping text boundary searches, a one-entry
 * bitmap decode cache, edit-command batches, bottom-sheet inset handling, media-session binder
 * calls, emoji wiring for an EditText, analytics forwarding and insert-or-update of entities. The
 * companion holds two static fields and a recursive walk over a layout node tree.
 */
package app.util

import analytics.AnalyticsEventReceiver
import android.content.Context
import android.database.SQLException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcel
import android.os.RemoteException
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.appcompat.widget.e2_2
import androidx.collection.i0_2
import androidx.collection.m0_2
import androidx.collection.r0_2
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.foundation.text.p0_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.c2_2
import androidx.compose.runtime.m2_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.d0_2
import androidx.compose.ui.node.j_2
import androidx.compose.ui.node.k_2
import androidx.compose.ui.o_2
import androidx.compose.ui.text.input.b0_2
import androidx.compose.ui.text.input.g_2
import androidx.compose.ui.text.input.h
import androidx.compose.ui.text.input.i
import androidx.compose.ui.text.input.u_2
import androidx.lifecycle.h0_2
import androidx.media3.common.n_2
import androidx.media3.session.a0_2
import androidx.media3.session.e0_2
import androidx.media3.session.legacy.MediaSessionCompat.Token
import androidx.media3.session.legacy.PlaybackStateCompat
import androidx.media3.session.legacy.l_2
import androidx.room.q_2
import bitmap.BitmapSource
import com.alipay.android.phone.mrpc.core.ab_2
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.google.android.gms.internal.measurement.v9_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.ListenableFuture
import common.Logger
import common.Provider
import core.BitmapDecoder
import core.InstanceProvider
import core.IntegrityComponent
import emojicompat.EmojiCompat
import emojiedit.EmojiEditHelper
import emojihelper.EmojiHelperImpl
import emojiviews.EmojiInputConnection
import emojiviews.EmojiKeyListener
import emojiviews.EmojiTextWatcher
import entity.EntityInsertAdapter
import executors.CallbackExecutor
import fontcallback.FontCallback
import fonts.FontResultTask
import fonts.TypefaceResult
import insets.InsetsCompat
import insets.OnApplyInsetsListener
import locks.ProcessLock
import pools.Pool
import registry.Registry
import segment.SegmentFinder
import sqlite.SQLiteConnection
import sqlite.SQLiteDriver
import support.UpdateAdapter
import text.AnnotatedString
import text.TextRange
import text.TextRanges
import trace.StackTraceSource
import tracing.SlotTraces
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Collections

/**
 * Which of these interface methods give meaningful results depends on the constructor used; the
 * others cast the slots to the wrong type.
 */
class TaggedHolder : Provider, SQLiteDriver, SegmentFinder, OnApplyInsetsListener, BitmapDecoder, StackTraceSource {
    /** Selects which of the merged roles this instance plays. */
    @JvmField
    val kind: Int

    /**
     * First slot of role state, cast at each use; applyCommands replaces it with the value it
     * builds.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot of role state; decodeBitmap overwrites it with a new cache holder on every miss.
     */
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Expects an instance from the three-argument constructor, with an `a`-bearing holder in
     * primary and an InstanceProvider in secondary. A fresh factory built with 4 is passed on each
     * call rather than a stored one.
     */
    override fun signList(): Any {
        val context = (primary as androidx.compose.ui.text.font.a_2).a
        val component = (secondary as InstanceProvider).get() as IntegrityComponent
        val factory = com.google.android.play.core.integrity.c_2(4)
        return com.google.android.play.core.integrity.f(context, component, factory)
    }

    override fun hasHistory(fileName: String): SQLiteConnection {
        var databaseName = fileName
        val config = secondary as q_2
        // The in-memory name is passed through unchanged; any other name is resolved to an
        // absolute path through the config's context.
        if (databaseName != ":memory:") {
            databaseName = config.c.a.getDatabasePath(databaseName).absolutePath
        }
        // The file lock is requested only when config.a and config.b are both false and the
        // database is on disk; for example "app.db" with both flags false gets a file lock, while
        // ":memory:" never does.
        val processLock = ProcessLock(databaseName, !config.a && !config.b && databaseName != ":memory:")
        // Opening is deferred into this callback so it runs only after both locks are held.
        val onLocked = androidx.compose.foundation.gestures.k_2(config, 3, this, databaseName)
        val onLockError = p0_2(databaseName, 2)
        val threadLock = processLock.threadLock
        // Lock order is thread lock first, then file lock, and release runs in reverse order
        // through the nested finally blocks.
        threadLock.lock()
        try {
            val fileLock = processLock.fileLock
            try {
                // fileLock is null when process locking was not requested, and the safe call then
                // skips it.
                fileLock?.lock()
            } catch (e: Throwable) {
                // The error callback is expected to throw.
                onLockError.invoke(e)
                // Reached only if the error callback returns normally instead of throwing.
                throw NullPointerException()
            }
            try {
                // The connection is returned while both locks are still held; the file lock is
                // released right after, in the finally below, even if opening throws.
                return onLocked.invoke() as SQLiteConnection
            } finally {
                // Release the file lock by closing its channel.
                if (fileLock != null) {
                    val channel = fileLock.channel as FileChannel?
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            // The stored channel is cleared even when close throws, so it is never
                            // closed twice through this path.
                            fileLock.channel = null
                        }
                    }
                }
            }
        } finally {
            // Unlocked in the outer finally so a failure in the file-lock step or the open still
            // frees the thread lock.
            threadLock.unlock()
        }
    }

    /**
     * Repeatedly applies secondary.j and stops at the first result whose character is not
     * whitespace. For example, if j yields 3 and then 5, and the text has a space at 3 and 'x' at
     * 5, the result is 5. A -1 from j ends the search with -1.
     */
    override fun objIndex(startIndex: Int): Int {
        var index = startIndex
        do {
            index = (secondary as u_2).j(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index]))
        return index
    }

    /**
     * Like objIndex but steps with secondary.i and tests the character before the returned index,
     * not the one at it.
     */
    override fun getMissingFolders(startIndex: Int): Int {
        var index = startIndex
        do {
            index = (secondary as u_2).i(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    override fun decodeBitmap(data: ByteArray): ListenableFuture<*> {
        // Reuse the last result when the same bytes are requested again.
        val taggedHolder = secondary as TaggedHolder?
        if (taggedHolder != null) {
            // The cache is the nested holder built at 191: its primary is the last input bytes and
            // its secondary is the future returned for them.
            val cachedData = taggedHolder.primary as ByteArray?
            if (cachedData != null && Arrays.equals(cachedData, data)) {
                // A hit is decided by byte content, so an equal but different array still reuses
                // the earlier future, whatever state that future ended in.
                return (secondary as TaggedHolder).secondary as ListenableFuture<*>
            }
        }
        // Only one entry is kept: each miss decodes through the BitmapSource and replaces the
        // previous entry. The array is stored by reference, so later changes to it by the caller
        // affect the next comparison.
        val future = (primary as BitmapSource).decodeBitmap(data)
        secondary = TaggedHolder(data, 15, future)
        return future
    }

    /**
     * Steps with secondary.i and tests the character at the result. Reaching the text length
     * counts as "not found" because no character exists there to test.
     */
    override fun checkItemsIndex(startIndex: Int): Int {
        val l2 = primary as CharSequence
        var index = startIndex
        do {
            index = (secondary as u_2).i(index)
            if (index == -1 || index == l2.length) {
                return -1
            }
        } while (Character.isWhitespace(l2[index]))
        return index
    }

    /**
     * Steps with secondary.j and tests the character before the result. Index 0 counts as "not
     * found" because there is no preceding character.
     */
    override fun isOnline(startIndex: Int): Int {
        var index = startIndex
        do {
            index = (secondary as u_2).j(index)
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    /**
     * Applies every command in list order to the buffer held in secondary, then rebuilds the value
     * stored in primary from the buffer's text, selection and composition.
     */
    fun applyCommands(commands: List<g_2>): b0_2 {
        var lastCommand: g_2? = null
        try {
            val size = commands.size
            lastCommand = null
            for (index in 0 until size) {
                lastCommand = commands[index]
                // lastCommand tracks the command being applied, so on failure the report can point
                // at the one that threw.
                lastCommand.a(secondary as i)
            }
        } catch (e: Exception) {
            // The error message captures buffer length, composition and selection at the moment of
            // failure, then lists every command in the batch.
            val sb = StringBuilder()
            val length = (secondary as i).a.b()
            val composition = (secondary as i).c().toString()
            val editingBuffer = secondary as i
            sb.append(
                "Error while applying EditCommand batch to buffer (length=" + length +
                    ", composition=" + composition +
                    ", selection=" + TextRange.describe(TextRanges.pack(editingBuffer.b, editingBuffer.c)) + "):"
            )
            sb.append('\n')
            commands.joinTo(sb, "\n", transform = h(lastCommand, this))
            // The original exception is kept as the cause.
            throw RuntimeException(sb.toString(), e)
        }
        val editingBuffer = secondary as i
        val annotated = AnnotatedString(editingBuffer.a.toString())
        val current = secondary as i
        // The buffer's selection fields b and c are packed into one range.
        val range = TextRanges.pack(current.b, current.c)
        var kept: TextRange? = null
        val newRange = TextRange(range)
        // The new selection keeps the direction of the previous value's selection. If the old one
        // was reversed and the buffer holds b=2 and c=5, the result is packed as (5, 2). Otherwise
        // it stays (2, 5).
        if (!TextRange.isReversed((primary as b0_2).b)) {
            kept = newRange
        }
        val selection = if (kept != null) kept.packedValue else TextRanges.pack(TextRange.max(range), TextRange.min(range))
        val composition = (secondary as i).c()
        val value = b0_2(annotated, selection, composition)
        // The new value replaces primary, so the next batch compares against it.
        primary = value
        return value
    }

    override fun onApplyInsets(parent: View, insets: InsetsCompat): InsetsCompat {
        // primary carries the gesture flag `a` and the BottomSheetBehavior in `b`. secondary
        // carries saved base paddings: `a` used as start, `b` as end and `c` as bottom.
        val navigationForegroundService = primary as n_2
        val initialPadding = secondary as androidx.recyclerview.widget.n_2
        val startPadding = initialPadding.a
        val endPadding = initialPadding.b
        val bottomPadding = initialPadding.c
        val impl = insets.impl
        val systemInsets = impl.getInsets(519)
        val gestureInsets = impl.getInsets(32)
        val behavior = navigationForegroundService.b as BottomSheetBehavior<*>
        val top = systemInsets.top
        val right = systemInsets.right
        val left = systemInsets.left
        // The top system inset is recorded on the behavior on every call, whatever flags are set.
        behavior.x = top
        val isRtl = parent.layoutDirection == 1
        var paddingBottom = parent.paddingBottom
        val paddingLeft = parent.paddingLeft
        val paddingRight = parent.paddingRight
        val paddingBottomSystemWindowInsets = behavior.p
        if (paddingBottomSystemWindowInsets) {
            // When behavior.p is set, the bottom inset is both recorded on the behavior and added
            // to the saved bottom base. For example, an inset of 48 and a base of 8 give padding
            // 56. Otherwise the view keeps its current bottom padding.
            val bottomInset = insets.bottomInset()
            behavior.w = bottomInset
            paddingBottom = bottomInset + bottomPadding
        }
        // The left base depends on layout direction: in RTL the end base is used, in LTR the start
        // base. For example, LTR with start 16 and left inset 24 gives 40. When behavior.q is off,
        // the current left padding stays.
        val newPaddingLeft = if (behavior.q) (if (isRtl) endPadding else startPadding) + left else paddingLeft
        val newPaddingRight = if (behavior.r) (if (!isRtl) endPadding else startPadding) + right else paddingRight
        // The view's layout params must be MarginLayoutParams or this cast throws.
        val marginLayoutParams = parent.layoutParams as ViewGroup.MarginLayoutParams
        var marginsChanged = false
        if (behavior.t && marginLayoutParams.leftMargin != left) {
            marginLayoutParams.leftMargin = left
            marginsChanged = true
        }
        if (behavior.u && marginLayoutParams.rightMargin != right) {
            marginLayoutParams.rightMargin = right
            marginsChanged = true
        }
        if (behavior.v) {
            val topMargin = systemInsets.top
            if (marginLayoutParams.topMargin != topMargin) {
                marginLayoutParams.topMargin = topMargin
                marginsChanged = true
            }
        }
        // Layout params are reassigned only when a margin actually changed, which avoids a layout
        // request on unchanged insets.
        if (marginsChanged) {
            parent.layoutParams = marginLayoutParams
        }
        parent.setPadding(newPaddingLeft, parent.paddingTop, newPaddingRight, paddingBottom)
        val gestureInsetBottomEnabled = navigationForegroundService.a
        // When the gesture flag is set, the gesture-inset bottom value is copied into behavior.n.
        if (gestureInsetBottomEnabled) {
            behavior.n = gestureInsets.bottom
        }
        // behavior.L() runs only when bottom padding or the gesture inset was applied. In both
        // paths the insets are returned without being consumed.
        if (!paddingBottomSystemWindowInsets && !gestureInsetBottomEnabled) {
            return insets
        }
        behavior.L()
        return insets
    }

    fun flushCommandQueue() {
        val l2 = secondary as e0_2
        val l4 = l2.B
        // Nothing is sent unless a binder is present and alive; a dead binder makes this call a
        // silent no-op.
        if (l4 != null && (l4 as androidx.media3.session.g_2).e.isBinderAlive) {
            try {
                val controller = l2.B as androidx.media3.session.g_2
                val controllerStub = l2.c
                val data = Parcel.obtain()
                try {
                    // The parcel carries the interface token followed by the controller stub, and
                    // is sent with transaction code 3045 and flags 1, with no reply parcel.
                    data.writeInterfaceToken("androidx.media3.session.IMediaSession")
                    data.writeStrongInterface(controllerStub)
                    controller.e.transact(3045, data, null, 1)
                } finally {
                    // The parcel goes back to its pool even if transact throws.
                    data.recycle()
                }
                return
            } catch (e: RemoteException) {
                // A RemoteException is logged and swallowed, so callers get no signal that the
                // flush failed.
                Logger.warn("MCImplBase", "Error in sending flushCommandQueue", e)
            }
        }
    }

    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        // NumberKeyListener and EmojiKeyListener instances come back unchanged, so wrapping
        // happens at most once.
        if (listener !is NumberKeyListener) {
            if (listener is EmojiKeyListener) {
                return listener
            }
            // A null listener stays null rather than being wrapped.
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                return listener
            }
            return EmojiKeyListener(listener)
        }
        return listener
    }

    fun layoutValue(): androidx.compose.ui.layout.j0_2 {
        // Reads the current value of whatever the constructor at 587 stored in secondary, so it
        // reflects later writes to that holder.
        return (secondary as m2_2<*>).value as androidx.compose.ui.layout.j0_2
    }

    fun getPlaybackState(): PlaybackStateCompat? {
        val controller = primary as androidx.media3.session.legacy.k_2
        // Queries go first through the extra binder returned by controller.f.a() when one exists.
        val extraBinder = controller.f.a()
        if (extraBinder != null) {
            try {
                // A null returned by the binder call is passed through as is; the fallback below
                // runs only when the call throws or no binder exists.
                return (extraBinder as androidx.media3.session.legacy.a_2).d()
            } catch (e: RemoteException) {
                Logger.error("MediaControllerCompat", "Dead object in getPlaybackState.", e)
            } catch (e: SecurityException) {
                Logger.error("MediaControllerCompat", "Dead object in getPlaybackState.", e)
            }
        }
        // Fallback reads the platform controller's state and converts it, giving null when the
        // platform has none.
        val playbackState = controller.a.playbackState
        return if (playbackState != null) PlaybackStateCompat.a(playbackState) else null
    }

    /**
     * Returns -1 when there is no extra binder or the binder call throws; unlike getPlaybackState,
     * there is no fallback to the platform controller.
     */
    fun getRepeatMode(): Int {
        val extraBinder = (primary as androidx.media3.session.legacy.k_2).f.a()
        if (extraBinder != null) {
            try {
                return (extraBinder as androidx.media3.session.legacy.a_2).e()
            } catch (e: RemoteException) {
                Logger.error("MediaControllerCompat", "Dead object in getRepeatMode.", e)
                return -1
            } catch (e: SecurityException) {
                Logger.error("MediaControllerCompat", "Dead object in getRepeatMode.", e)
                return -1
            }
        }
        return -1
    }

    /**
     * Same -1 rules as getRepeatMode.
     */
    fun getShuffleMode(): Int {
        val extraBinder = (primary as androidx.media3.session.legacy.k_2).f.a()
        if (extraBinder != null) {
            try {
                return (extraBinder as androidx.media3.session.legacy.a_2).I()
            } catch (e: RemoteException) {
                Logger.error("MediaControllerCompat", "Dead object in getShuffleMode.", e)
                return -1
            } catch (e: SecurityException) {
                Logger.error("MediaControllerCompat", "Dead object in getShuffleMode.", e)
                return -1
            }
        }
        return -1
    }

    fun getTransportControls(): androidx.media3.session.legacy.o_2 {
        val transportControls = (primary as androidx.media3.session.legacy.k_2).a.transportControls
        // On API 29 and later the platform transport controls get the p_2 wrapper; earlier
        // versions get o_2.
        if (Build.VERSION.SDK_INT >= 29) {
            return androidx.media3.session.legacy.p_2(transportControls)
        }
        return androidx.media3.session.legacy.o_2(transportControls)
    }

    fun stopServiceAsync(attrs: AttributeSet?, defStyleAttr: Int) {
        val obtainStyledAttributes = (primary as EditText).context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0)
        val useEmojiCompat: Boolean
        try {
            val index = androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled
            // An absent attribute and a present one read with default true both give true, so only
            // an explicit false turns emoji support off.
            useEmojiCompat = if (!obtainStyledAttributes.hasValue(index)) {
                true
            } else {
                obtainStyledAttributes.getBoolean(index, true)
            }
        } finally {
            // The typed array is recycled before messageFn runs, even if reading throws.
            obtainStyledAttributes.recycle()
        }
        messageFn(useEmojiCompat)
    }

    fun wrapInputConnection(connection: InputConnection?, info: EditorInfo): EmojiInputConnection? {
        val editHelper = secondary as EmojiEditHelper
        var result = connection
        if (connection == null) {
            result = null
        } else {
            val helper = editHelper.helper as EmojiHelperImpl
            // A connection that is already an EmojiInputConnection is returned as is, so it is
            // never wrapped twice; null input stays null.
            if (connection !is EmojiInputConnection) {
                result = EmojiInputConnection(helper.editText as EditText, connection, info)
            }
        }
        return result as EmojiInputConnection?
    }

    fun mEmojiDiskCache(what: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: " + what + ", Extras: " + extras
        // The message is built on every call but logged only when verbose logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        // Without a "name" entry nothing is forwarded.
        val name = extras.getString("name")
        if (name != null) {
            var params = extras.getBundle("params")
            // A missing params bundle is replaced by an empty one, so routing treats it as not
            // coming from the "clx" origin.
            if (params == null) {
                params = Bundle()
            }
            // Events logged by Crashlytics itself go to the first receiver.
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                // The chosen receiver may be null, and the event is then dropped.
                primary as e2_2?
            } else {
                secondary as h0_2?
            }
            receiver?.onEvent(params, name)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 4 has a custom text, built from secondary as the end reason and primary as
            // the end state; every other kind uses the default Object text.
            4 ->
                "AnimationResult(endReason=" + (secondary as AnimationEndReason) + ", endState=" +
                    (primary as androidx.compose.animation.core.i) + ")"
            else -> super.toString()
        }
    }

    fun onTypefaceResult(result: TypefaceResult) {
        val executor = secondary as CallbackExecutor
        val callback = primary as FontCallback
        val code = result.result
        // A result code of 0 carries a typeface and is dispatched as success. Any other code is
        // forwarded with the code itself.
        if (code == 0) {
            val typeface = result.typeface
            // Both outcomes go through the executor, so the callback runs where the executor runs
            // it and not on the caller's thread.
            executor.execute(DispatchRunnable(callback, 4, typeface, false))
            return
        }
        executor.execute(FontResultTask(callback, code, 0))
    }

    @Throws(RemoteException::class)
    fun handleMessage(what: Int, data: Bundle?, replyTo: Messenger?) {
        val messenger = primary as Messenger
        // Messages to a dead binder are dropped silently, without an exception.
        if (!messenger.binder.isBinderAlive) {
            return
        }
        val msg = Message.obtain()
        msg.what = what
        // arg1 is 1 on every message sent from here.
        msg.arg1 = 1
        if (data != null) {
            msg.setData(data)
        }
        msg.replyTo = replyTo
        // send can still throw RemoteException, which is declared and left to the caller.
        messenger.send(msg)
    }

    fun messageFn(enabled: Boolean) {
        val watcher = ((secondary as EmojiEditHelper).helper as EmojiHelperImpl).textWatcher as EmojiTextWatcher
        // Nothing changes when the requested state equals the current one.
        if (watcher.enabled != enabled) {
            // The watcher's pending init callback is removed from EmojiCompat's list under its
            // write lock, so a concurrent writer cannot modify the list during removal.
            if (watcher.initCallback != null) {
                val emojiCompat = EmojiCompat.get()
                val callback = watcher.initCallback
                UpdateAdapter.checkNotNull(callback, "initCallback cannot be null")
                val lock = emojiCompat.initLock
                lock.writeLock().lock()
                try {
                    emojiCompat.initCallbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            // Enabling processes the existing text right away with EmojiCompat's current load
            // state; disabling leaves already processed text as it is.
            if (enabled) {
                EmojiTextWatcher.processOnEnable(watcher.editText, EmojiCompat.get().loadState())
            }
        }
    }

    fun extstorageState(connection: SQLiteConnection, entity: Any?) {
        // Insert is tried first; an update happens only after the insert fails with an
        // SQLException.
        try {
            (primary as EntityInsertAdapter).insert(connection, entity)
            return
        } catch (e: SQLException) {
            // An exception without a message is rethrown, as is one whose message contains none of
            // "unique" (any case), "2067" or "1555". Other exception types are never caught here.
            val message = e.message ?: throw e
            // Only constraint violations fall back to an update.
            if (!message.contains("unique", ignoreCase = true) &&
                !message.contains("2067", ignoreCase = false) &&
                !message.contains("1555", ignoreCase = false)
            ) {
                throw e
            }
            (secondary as UpdateAdapter).update(connection, entity)
            return
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeEntry(key: a1_2) {
        // The result of g on the secondary map decides the outcome: a null result is accepted
        // silently.
        val removed = (secondary as m0_2<Any?, Any?>).g(key)
        if (removed != null) {
            // A non-null result must be an i0_2 whose b is not greater than 0; anything else
            // raises ClassCastException.
            if (removed !is i0_2<*>) {
                throw ClassCastException()
            }
            if ((removed as r0_2<*>).b > 0) {
                throw ClassCastException()
            }
        }
    }

    constructor(context: Context, authToken: String) {
        kind = 0
        primary = null
        secondary = null
        // One RPC context carries the auth token, and both services below are created from it, so
        // they share that token.
        val mrpcContext = ab_2()
        mrpcContext.a(authToken)
        val mrpc = com.alipay.android.phone.mrpc.core.h(context)
        primary = mrpc.a(BugTrackMessageService::class.java, mrpcContext) as BugTrackMessageService
        secondary = mrpc.a(DataReportService::class.java, mrpcContext) as DataReportService
    }

    constructor(
        contextHolder: androidx.compose.ui.text.font.a_2,
        componentProvider: InstanceProvider,
        integrityFactory: com.google.android.play.core.integrity.c_2
    ) {
        // Sets up the state signList reads: the context holder in primary and the provider in
        // secondary.
        kind = 27
        primary = contextHolder
        secondary = componentProvider
    }

    /**
     * Stores both arguments as given, without copying; decodeBitmap uses it with kind 15 to hold
     * its cache entry.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        primary = first
        secondary = second
    }

    constructor(name: String, measurement: v9_2, api: com.google.android.gms.common.api.d_2) {
        // The name goes in secondary and the measurement object in primary.
        kind = 25
        secondary = name
        primary = measurement
    }

    constructor(node: d0_2, measurePolicy: androidx.compose.ui.layout.j0_2) {
        kind = 9
        primary = node
        // secondary holds the value of y_2.x(measurePolicy), which layoutValue reads back.
        secondary = y_2.x(measurePolicy)
    }

    override fun traceFor(index: Int?): List<*> {
        // The wrapped source is always asked with a null index; the index given here is used only
        // for the composer part.
        val list = (primary as StackTraceSource).traceFor(null)
        val composer = secondary as c2_2
        val group = composer.v
        // A negative group on the composer means only the wrapped trace list is returned.
        if (group < 0) {
            return list
        }
        // Composer traces come first, followed by the wrapped source's list.
        return SlotTraces.collect(composer, index, group, composer.D(composer.b, group)).plus(list)
    }

    constructor(insertAdapter: EntityInsertAdapter, updateAdapter: UpdateAdapter) {
        // Pairs the insert and update adapters used by extstorageState.
        kind = 21
        primary = insertAdapter
        secondary = updateAdapter
    }

    constructor(context: Context) {
        kind = 22
        primary = context
        secondary = null
    }

    constructor(editText: EditText) {
        // The emoji helper is built from the same EditText, and wrapInputConnection, messageFn and
        // stopServiceAsync read it from secondary.
        kind = 2
        primary = editText
        secondary = EmojiEditHelper(editText)
    }

    constructor(source: BitmapSource) {
        // secondary starts null, so the first decodeBitmap always decodes.
        kind = 16
        primary = source
    }

    constructor(config: q_2, driver: SQLiteDriver) {
        kind = 20
        // hasHistory reads this config from secondary.
        secondary = config
        primary = driver
    }

    constructor(context: Context, token: Token) {
        kind = 19
        // A synchronized set lets several threads add and remove entries without outside locking.
        secondary = Collections.synchronizedSet(HashSet<Any?>())
        // On API 29 and later primary is an l_2 built from the token; earlier versions get k_2,
        // which the media getters above expect.
        if (Build.VERSION.SDK_INT >= 29) {
            primary = l_2(context, token)
        } else {
            primary = androidx.media3.session.legacy.k_2(context, token)
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kinds 6 and 7 get two empty maps each.
            6 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            7 -> {
                primary = m0_2<Any?, Any?>()
                secondary = m0_2<Any?, Any?>()
            }
            // Kinds 11 and 12 start with a 16-slot backing array; kind 12 also gets a reference
            // queue in secondary.
            11 -> {
                primary = androidx.compose.runtime.collection.b_2(arrayOfNulls<d0_2>(16))
            }
            12 -> {
                primary = androidx.compose.runtime.collection.b_2(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any?>()
            }
            // Kind 13 gets Pool(8) in primary and u_2(16) in secondary.
            13 -> {
                primary = Pool(8)
                secondary = androidx.collection.u_2(16)
            }
            else -> {
                // Any kind not listed above gets two Registry instances.
                primary = Registry()
                secondary = Registry()
            }
        }
    }

    constructor(binder: IBinder, extras: Bundle?) {
        kind = 18
        // The binder is wrapped in the Messenger that handleMessage sends through.
        primary = Messenger(binder)
        secondary = extras
    }

    constructor(controller: e0_2, looper: Looper) {
        kind = 17
        secondary = controller
        // The handler is bound to the given looper, and its callback receives this instance before
        // the constructor finishes.
        primary = Handler(looper, a0_2(this, 0))
    }

    companion object {
        @JvmField
        var als: TaggedHolder? = null

        /**
         * Static slot shared by every caller; no lock in this class guards it.
         */
        @JvmField
        var lastResult: DataReportResult? = null

        /** Notifies position-aware modifier nodes of the node and, recursively, its children. */
        @JvmStatic
        fun dispatchOnPositioned(node: d0_2) {
            // When d0 is 0 or less, the whole subtree is skipped, including the c0 reset and the
            // recursion.
            if (node.d0 > 0) {
                // Modifier nodes are notified only for an idle node that passes all four checks;
                // children are still visited when any check fails.
                if (node.W.d == LayoutNode.LayoutState.Idle && !node.o() && !node.p() && !node.e0 && node.I()) {
                    var head: o_2? = node.F.g as o_2
                    // When the head's d lacks the 0x100 bit, the chain walk is skipped entirely.
                    if ((head!!.d and 0x100) != 0) {
                        while (head != null) {
                            if ((head.c and 0x100) != 0) {
                                var nodeToCheck: o_2? = head
                                var subtreeNodes: androidx.compose.runtime.collection.b_2<o_2>? = null
                                while (nodeToCheck != null) {
                                    // p_2 nodes are notified directly; 256 passed to k_2.u equals
                                    // the 0x100 mask.
                                    if (nodeToCheck is androidx.compose.ui.node.p_2) {
                                        nodeToCheck.o0(k_2.u(nodeToCheck, 256))
                                    } else if ((nodeToCheck.c and 0x100) != 0 && nodeToCheck is j_2) {
                                        // Delegating j_2 nodes are searched along their delegate
                                        // chain for nodes with the 0x100 bit in c.
                                        var delegate: o_2? = nodeToCheck.p
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.c and 0x100) != 0) {
                                                count++
                                                if (count == 1) {
                                                    // A single matching delegate is checked next without
                                                    // using the list. For example, with delegates A
                                                    // (bit), B (no bit) and C (bit), A is chosen first,
                                                    // then at C both A and C go into the list.
                                                    nodeToCheck = delegate
                                                } else {
                                                    if (subtreeNodes == null) {
                                                        subtreeNodes = androidx.compose.runtime.collection.b_2(arrayOfNulls<o_2>(16))
                                                    }
                                                    if (nodeToCheck != null) {
                                                        subtreeNodes.b(nodeToCheck)
                                                        nodeToCheck = null
                                                    }
                                                    subtreeNodes.b(delegate)
                                                }
                                            }
                                            delegate = delegate.f_2
                                        }
                                        if (count == 1) {
                                            // With exactly one match, the loop restarts on that
                                            // delegate and skips fetching from the list.
                                            continue
                                        }
                                    }
                                    // The next node comes from k_2.e applied to the collected
                                    // list, and the loop ends when that call yields null.
                                    nodeToCheck = k_2.e(subtreeNodes)
                                }
                            }
                            // The chain walk stops at the first head whose d lacks the 0x100 bit.
                            if ((head.d and 0x100) == 0) {
                                break
                            }
                            head = head.f_2
                        }
                    }
                }
                // c0 is cleared for every node that passes the d0 check, whether or not any
                // modifier was notified.
                node.c0 = false
                val children = node.x()
                val content = children.a
                val size = children.c
                // Children are visited in list order, and recursion depth equals the depth of the
                // subtree.
                for (index in 0 until size) {
                    dispatchOnPositioned(content[index] as d0_2)
                }
            }
        }
    }
}
