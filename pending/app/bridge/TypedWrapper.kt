/*
 * Groups many unrelated callbacks in one class: each constructor fixes kind and fills value, and
 * each instance method casts value to the type it needs, so a method only works on an instance
 * built for it. The session methods share the storage of the MeasurementService that owns the held
 * SessionController. onActivityResumed and checkForegroundSession record activity and may set
 * startNewSession, then call startSession, which stores lastActiveTime and sessionId, clears the
 * flag and logs events. readCachedSettings loads the JSON file chosen by the FileStore
 * constructor, while parseSettings needs a TimeSource as value. The geometry methods unpack Long
 * values that hold two floats or two ints in their upper and lower 32 bits.
 */
package app.bridge

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.e2_2
import androidx.appcompat.widget.o1_2
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.u_2

import appcontext.ContextModule

import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.google.android.gms.measurement.internal.b_2
import com.google.android.gms.measurement.internal.zzji
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import common.CommonUtils

import concurrent.WorkQueue
import concurrent.WorkRunner

import core.TimeSource

import defaults.DefaultTransform

import edittext.EditTextAdapter

import encoding.JsonEncoderConfig
import encoding.JsonValueWriter

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.net.Socket
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.jvm.functions.Function0

import layout.Bounds
import layout.PackedOffset

import loading.LoadingListener

import measurement.ConsentCodes
import measurement.EventHandler
import app.config.MeasurementFlags
import app.config.MeasurementService
import measurement.PremiumNavigator
import measurement.SessionController

import menu.CascadingPopup
import menu.PopupEntry
import menu.PopupMenuItem
import menu.PopupMenuModel

import net.SocketUtils

import okhttp3.internal.connection.k_2
import okhttp3.internal.connection.l_2

import org.json.JSONException
import org.json.JSONObject

import placement.PopupPlacement

import provider.InstanceProvider

import app.text.style.AnnotatedRange

import settings.Settings
import settings.SettingsJsonTransform

import store.FileStore

import support.PostedAction
import support.SizeMath

import tasks.ServiceHolder
import tasks.SuccessListener
import tasks.TaskHandle

import textview.TextViewAdapter

import transform.SettingsTransform

/**
 * Multi-purpose callback holder: [kind] selects which behaviour applies and [value] holds
 * the state that behaviour works on.
 */
class TypedWrapper : InstanceProvider, io.ktor.http.e_2, LoadingListener, o1_2, u_2, EventHandler,
    OnCompleteListener<Any?>, SuccessListener {

    /**
     * Holds the state of the chosen behaviour; its runtime type must match what the called method
     * casts to, or the cast throws ClassCastException.
     */
    @JvmField
    var value: Any? = null

    /**
     * Set once by each constructor; in the shown methods only dismiss reads it.
     */
    @JvmField
    val kind: Int

    /**
     * The file built here is what readCachedSettings later opens, under the store's filesDir.
     */
    constructor(e: FileStore) { kind = 9; value = File(e.filesDir as File, "com.crashlytics.settings.json") }

    constructor(action: Int, verbId: Boolean) { kind = action }
    /**
     * Keeps onResult for handleVoid; owner is only checked for null and is not kept, and the check
     * runs after kind and value are already assigned.
     */
    constructor(owner: ServiceHolder, onResult: ServiceHolder) {kind= 29
        value=onResult
        Objects.requireNonNull(owner)
    }

    constructor(message: TextView) { kind = 27; value = TextViewAdapter(message) }
    constructor(text: EditText) { kind = 26; value = EditTextAdapter(text) }

    /**
     * General form, used by parseStatus with kind 18.
     */
    constructor(value: Any?, kind: Int) { this.kind = kind; this.value = value }

    /**
     * Picks the starting value by variant: 12 wraps WorkRunner.INSTANCE in the l_2 that
     * closeIdleConnections casts to, 13 an empty LinkedHashSet, 15 null, 28 a new
     * ServiceHolder(1), and any other number a ConcurrentHashMap of capacity 16 such as lookup
     * reads.
     */
    constructor(variant: Int) {
        kind = variant
        value = when (variant) {
            12 -> l_2(WorkRunner.INSTANCE)
            13 -> LinkedHashSet<Any>()
            15 -> null
            28 -> ServiceHolder(1)
            else -> ConcurrentHashMap<Any, Any>(16)
        }
    }

    /**
     * Encodes callId with the encoders of the held JsonEncoderConfig into a StringWriter; an
     * IOException is swallowed and whatever was written so far is returned, which may be an empty
     * string.
     */
    fun toJson(callId: Any?): String {
        val out = StringWriter()
        try {
           val f=value as JsonEncoderConfig
            val j = JsonValueWriter(out,f.objectEncoders, f.valueEncoders, f.fallbackEncoder, f.ignoreNullValues)
            j.add(callId); j.finish(); j.jsonWriter.flush()
        } catch (ignored: IOException) { }
        return out.toString()
    }

    /**
     * Ignores its argument and calls finish on the delegate of the TaskHandle that the held
     * ServiceHolder targets.
     */
    override fun handleVoid(p0: Any?) {
        ((value as ServiceHolder).target as TaskHandle).delegate.finish()
    }

    /**
     * Builds a new e2_2 on every call, with fresh TimeSource(18) and SettingsTransform(18)
     * objects, from the context of the held ContextModule.
     */
    override fun get(): Any {
        val context = (value as ContextModule).context as Context
        val timeSource = TimeSource(18)
        val transform = SettingsTransform(18)
        return e2_2(context, 12, timeSource, transform)
    }

    /**
     * For kind 4 the held value is passed to AuthTask.a; any other kind treats it as a PayTask.
     */
    override fun dismiss() {
        when (kind) {
            4 -> AuthTask.a(value as AuthTask)
            else -> (value as PayTask).dismissLoading()
        }
    }

    /**
     * Worker-thread and initialization checks come first. A timed-out p0 sets startNewSession and
     * resets session data, lastActiveTime becomes p0 either way, and a session starts whenever the
     * flag is set.
     */
    fun onActivityResumed(p0: Long, p1: Long) {
        val f = value as SessionController
        f.checkOnWorkerThread(); f.checkInitialized()
        val authService = f.owner as MeasurementService
        val bundle = authService.storage
        MeasurementService.checkStorage(bundle)
        if (bundle.isSessionTimedOut(p0)) {
            MeasurementService.checkStorage(bundle); bundle.startNewSession.set(true)
           authService.sessionData().reset()
        }

        MeasurementService.checkStorage(bundle); bundle.lastActiveTime.set(p0)

        // The flag is read afresh, so a flag left set by an earlier call, such as
        // checkForegroundSession, also starts a session here.
        val newSessionFlag = bundle.startNewSession
        if (newSessionFlag.get()) {
           startSession(p0 , p1)
        }
    }

    /**
     * Uses wall-clock time. On timeout it always sets startNewSession, but it starts a session at
     * once only if this process is foreground; otherwise the flag stays set for the next
     * onActivityResumed.
     */
    fun checkForegroundSession() {
       val bundle = value as SessionController
        bundle.checkOnWorkerThread()
        val user = bundle.owner as MeasurementService
        val foregr = user.storage
        MeasurementService.checkStorage(foregr)

        if (!foregr.isSessionTimedOut(System.currentTimeMillis())) return

        val safeService = user.storage
        MeasurementService.checkStorage(safeService)
        safeService.startNewSession.set(true)

        val capturedStates = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(capturedStates)

        // 100 is IMPORTANCE_FOREGROUND
        if (capturedStates.importance != 100) return

        val logger = user.logger
        MeasurementService.checkLogger(logger)

        logger.verbose.b("Detected application was in foreground")

        // The second argument is elapsedRealtime only when SESSION_ELAPSED_REALTIME is enabled,
        // and 0 otherwise.
        startSession(System.currentTimeMillis(),
                if (user.config.isFlagEnabled(null, MeasurementFlags.SESSION_ELAPSED_REALTIME)) {
                    SystemClock.elapsedRealtime()
                } else 0L)
    }

    companion object {
        @JvmStatic
        fun scaleCentered(t: TypedWrapper, factor: Float) {
            // Uses the same factor on both axes, about the pivot that SizeMath.center derives from
            // n() of the held e2_2.
            t.scaleAround(factor, factor, SizeMath.center(
                (t.value as e2_2).n()))
                }

        @JvmStatic
        fun parseStatus(s: String?):
            TypedWrapper {
            // Only a string of exactly one character goes through ConsentCodes.fromCode, for
            // example "1" looks up '1'; null, empty or longer input such as "12" gives
            // zzji.UNINITIALIZED.
            val status = if (!TextUtils.isEmpty(s) && s!!.length <= 1) {
                ConsentCodes.fromCode(s[0])
            } else {
                zzji.UNINITIALIZED
            }

            return TypedWrapper(status,18)
        }
    }

    /**
     * Walks the queue in connectionPool.d. Each k_2 whose p is empty is removed under its own
     * lock, has j set to true and gives up its socket d. The socket is closed only after the lock
     * is released. When the queue ends up empty, cancelAll runs on the WorkQueue in b.
     */
    fun closeIdleConnections() {
        val connectionPool = value as l_2
        val iterator = (connectionPool.d as ConcurrentLinkedQueue<*>).iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next() as k_2
            var socketToClose: Socket? = null
            synchronized(connection) {
                if (connection.p.isEmpty()) {
                    iterator.remove()
                    connection.j = true
                    socketToClose = connection.d
                }
            }
            socketToClose?.let { SocketUtils.closeQuietly(it) }
        }
        if ((connectionPool.d as ConcurrentLinkedQueue<*>).isEmpty()) {
            (connectionPool.b as WorkQueue).cancelAll()
        }
    }

    /**
     * Does nothing while the service is disabled. Otherwise the session id is the timestamp in
     * whole seconds, so 5,432,999 ms gives 5,432. The id is passed to t as _sid and stored in
     * sessionId, and the flag is cleared. An _s event then carries the id with counter.
     */
    fun startSession(timestamp: Long,counter: Long) {
        val sessionHandler = value as SessionController
        sessionHandler.checkOnWorkerThread()
        val service = sessionHandler.owner as MeasurementService
        if (service.isEnabled()) {
            val prefs = service.storage
            MeasurementService.checkStorage(prefs)
            prefs.lastActiveTime.set(timestamp)

            val nanos = SystemClock.elapsedRealtime()
            val logger = service.logger
            MeasurementService.checkLogger(logger)
            logger.verbose.c(nanos, "Session started, time")

            val sid = timestamp / 1000

            val helper: b_2 = service.analytics
            MeasurementService.checkAnalytics(helper)

            helper.t(timestamp, sid, "auto", "_sid")
            MeasurementService.checkStorage(prefs)
            prefs.sessionId.set(sid)
            prefs.startNewSession.set(false)

            val args = Bundle()
            args.putLong("_sid", sid)
            MeasurementService.checkAnalytics(helper)
            helper.q(timestamp, counter, args, "auto", "_s")

            // An _ssr event is sent only when ffrValue holds a non-empty string.
            val referrer = prefs.ffrValue.get()
            if (!TextUtils.isEmpty(referrer)) {
                val ref = Bundle()
                ref.putString("_ffr", referrer)
                MeasurementService.checkAnalytics(helper)
                helper.q(timestamp, counter, ref, "auto", "_ssr")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun lookup(descriptor: AnnotatedRange, key: kotlinx.serialization.json.internal.k_2): Any? {
        // Two-level lookup: the descriptor selects an inner map and the key selects the value; a
        // missing entry at either level gives null.
        val descStore = value as ConcurrentHashMap<AnnotatedRange, Map<kotlinx.serialization.json.internal.k_2, Any>>
        return descStore[descriptor]?.get(key)
    }

    override fun logEvent(channel: String?, a: String?, value: Bundle?) {
        val sa = this.value as b_2
        // Only a null or empty channel is accepted, and the bundle then goes to m with "auto" and
        // "_err"; any other channel throws IllegalStateException.
        if (TextUtils.isEmpty(channel)) {
            sa.m("auto", "_err", value)
        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    /**
     * Clears every pending callback on the popup handler and finds the shown entry whose menu is
     * this menu by identity. It then posts a PostedAction holding the next entry, or null after
     * the last one, to run 200 ms later on the uptime clock. The action is tokened by menu so that
     * e can cancel it. A menu that is not shown posts nothing.
     */
    override fun c(menu: PopupMenuModel?, item: PopupMenuItem?) {
        val popup = value as CascadingPopup
        val h = popup.handler
        h.removeCallbacksAndMessages(null)
        val x = popup.shownEntries
        var node = -1
        for (index in 0 until x.size) {
            if (menu === (x[index] as PopupEntry).menu) {
                node = index
                break
            }
        }
        if(node== -1) return
        val nextNode: PopupEntry? = if((node+1)< x.size) {
            x[node+1] as PopupEntry
        } else { null }
        h.postAtTime(PostedAction(this, nextNode, item, menu, 2, false), menu, SystemClock.uptimeMillis()+200L)
    }

    override fun e(token: PopupMenuModel?, message: MenuItem?) {
        val popup = value as CascadingPopup
        popup.handler.removeCallbacksAndMessages(token)
    }

    override fun d(contentType: io.ktor.http.d_2): Boolean
        = contentType.u(value as io.ktor.http.d_2)

    fun setRectBounds(left1:Float, top1:Float, right1:Float, bottom1:Float) {
        val bounds = value as e2_2
        val p = bounds.g()
        val left = left1
        val top = top1
        val right = right1

        // The packed n() value splits into two floats: right + left comes off the upper half and
        // bottom1 + top off the lower half. For example, an upper half of 100 with left 10 and
        // right 20 gives 70.
        val bottom = (java.lang.Float.intBitsToFloat((bounds.n() shr 32).toInt()) - (right + left))
        val topRight = (java.lang.Float.intBitsToFloat((bounds.n() and 0xffffffffL).toInt()) - (bottom1 + top))

        val delta = ((java.lang.Float.floatToRawIntBits(bottom).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(topRight).toLong() and 0xffffffffL))


                // A negative or NaN half fails both >= tests and reaches i0_2.a with the message
                // before delta is passed to y.
                if(!(java.lang.Float.intBitsToFloat((delta shr 32).toInt()) >= 0f && java.lang.Float.intBitsToFloat((delta and 0xffffffffL).toInt()) >= 0f)) {
            i0_2.a("Width and height must be greater than or equal to zero")
        }
        bounds.y(delta)
        p.j(left,top)

    }

    fun translate(o1: Float, o2: Float) {
        val t=value as e2_2
        val v = t.g()
        v.j(o1, o2)
    }

    /**
     * Places d(value) between a j call with the center's coordinates and a j call with their
     * negations, so the call sits between opposite offsets.
     */
    fun rotateAround(value: Float, center: Long) {
        val t=this.value as e2_2
        val v = t.g()
        val i: Int
        val j: Int
        // upper 32 bits hold x, lower 32 bits hold y
        i=(center shr 32).toInt()
        j=(center and 0xffffffffL).toInt()
        v.j(java.lang.Float.intBitsToFloat(i), java.lang.Float.intBitsToFloat(j))
        v.d(value)
        v.j(-java.lang.Float.intBitsToFloat(i), -java.lang.Float.intBitsToFloat(j))
    }

    /**
     * Same bracketing as rotateAround, with c(scaleX, scaleY) in the middle and the pivot split
     * the same way.
     */
    fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val t=value as e2_2
        val v = t.g()
        val i: Int
        val j: Int
        i=(pivot shr 32).toInt()
        j=(pivot and 0xffffffffL).toInt()
        v.j(java.lang.Float.intBitsToFloat(i), java.lang.Float.intBitsToFloat(j))
        v.c(scaleX, scaleY)
        v.j(-java.lang.Float.intBitsToFloat(i), -java.lang.Float.intBitsToFloat(j))
    }

    @Throws(JSONException::class)
    fun parseSettings(cachedSettings: JSONObject): Settings {
        val settingsVersion = cachedSettings.getInt("settings_version")
        val transform: SettingsJsonTransform = when (settingsVersion) {
            3 ->SettingsTransform(16)
            else -> {
                Log.e("FirebaseCrashlytics","Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.",  null)
                DefaultTransform(16)
            }
        }
        return transform.parse(value as TimeSource, cachedSettings)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        val continuation = value as kotlinx.coroutines.k_2<Any?>
        val exception = task.exception
        if(exception==null) {
            if(task.h()) {
                continuation.f(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        }
        else {
            continuation.resumeWith(Result.failure(exception))

        }
    }

    /**
     * Returns null when the file is absent or when reading or parsing throws, and logs only the
     * throw. The finally block hands the stream to closeOrLog on every path, even when it was
     * never opened and is still null.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d("FirebaseCrashlytics","Checking for cached settings...",  null)
        var fileReader: FileInputStream? = null
        var cachedSettings: JSONObject? = null
        try {
            val settingsFile = this.value as File
            if(!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
            } else {
                fileReader = FileInputStream(settingsFile)
                val fileJSONObject = CommonUtils.streamToString(fileReader)
                cachedSettings = JSONObject(fileJSONObject)
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            CommonUtils.closeOrLog(fileReader, "Error while closing settings cache file.")
        }
        return cachedSettings
    }

    fun logWithLevel(level: Int, message: String?, args: List<Any?>, logAll: Boolean, shouldNotify: Boolean) {
        val types = value as PremiumNavigator
        val logger = (types.owner as MeasurementService).logger
        MeasurementService.checkLogger(logger)
        // The channel is chosen by level - 1: level 1 gives debug, 2 an error channel, 4 verbose,
        // 5 a warn channel, and any other level, 3 included, gives info. For error and warn,
        // logAll picks the monitored channel, otherwise shouldNotify false picks the not-monitored
        // one.
        val channel: okhttp3.internal.connection.b_2 = when (level - 1) {
            0 -> logger.debug
            1 -> when {
                logAll -> logger.errorMonitored
                !shouldNotify -> logger.errorNotMonitored
                else -> logger.error
            }
            3 -> logger.verbose
            4 -> when {
                logAll -> logger.warnMonitored
                !shouldNotify -> logger.warnNotMonitored
                else -> logger.warn
            }
            else -> logger.info
        }
        // One argument goes to c ahead of the message; two or three go to d or e; none, or more
        // than three, send only the message to b.
        when(args.size) {
            1 -> channel.c(args[0],message)
            2 -> channel.d(message,args[0],args[1])
            3 -> channel.e(message,args[0],args[1],args[2])
            else -> channel.b(message)
        }
    }

    /**
     * Adds the anchor offset from the held Function0 to the bounds' left and top, then fits each
     * axis with PopupPlacement.fitOffset against the matching halves of outSize and p1. Only x
     * follows the layout direction; y always passes true. y is masked to 32 bits so that a
     * negative value does not fill the x half.
     */
    override fun a(p0: Bounds, p1: Long, p2: LayoutDirection, outSize: Long): Long {

        val anchorSize=((value as Function0<*>).invoke()  as PackedOffset).packedValue

        // x goes into the upper 32 bits of the result, y into the lower 32 bits
        val widthVar=PopupPlacement.fitOffset(p0.left+(anchorSize shr 32).toInt(), (outSize shr 32).toInt(), (p1 shr 32).toInt(), p2 === LayoutDirection.Ltr).toLong() shl 32

        return widthVar or (PopupPlacement.fitOffset(p0.top + (anchorSize and 0xFFFFFFFFL).toInt(), (outSize and 0xFFFFFFFFL).toInt(), (p1 and 0xFFFFFFFFL).toInt(), true).toLong() and 0xFFFFFFFFL)
    }
}
