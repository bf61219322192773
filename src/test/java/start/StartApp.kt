package start

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.view.captureToBitmapAsync
import com.solviria.mdvinyl_android.data.AppDatabase
import com.solviria.mdvinyl_android.data.DailyStatistics
import com.solviria.mdvinyl_android.data.DailyStatisticsDataSource
import com.solviria.mdvinyl_android.ui.ConfigWidgetActivity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.Calendar

/**
 * The app's start under Robolectric, its host here (README): the Application is created as on a phone, then the
 * component named by -Dstart (default: the launcher activity) is launched with the extras of -Dextras
 * ("k=v,k=i:1,k=b:true"), the main looper runs, each window or widget is saved as a PNG under target/screens/ and
 * the texts it shows are printed, and the broadcasts sent (-Dlog also prints the log). -Dstart=app stops after the Application.
 * A widget provider is placed at its provider info's size; with -Dtracks="Title|Artist" a music app plays that song.
 * The members backend's stand-in (stubs/members) is started and the app pointed at it (-Dmembers=off: not). An activity started
 * with -Dtracks (-Dtracks= : access granted, nothing playing) opens over the app's listener; -Dprefs, -Dtap and
 * -Dqualifiers give the settings held, a tap (dp) and the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        println("started ${app.javaClass.name}")
        // frames come at a phone's 60 Hz as the clock runs, so an endless animation (the turning record) ends its run
        ShadowChoreographer.setPaused(true); ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        if (System.getProperty("log") != null) ShadowLog.stream = System.out
        if (System.getProperty("members", "stub") == "stub") println("members stand-in at ${members.MembersBackend.start()}")
        System.getProperty("qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) } // the device's screen, e.g. w600dp-h960dp
        System.getProperty("grant")?.let { shadowOf(app).grantPermissions(*it.split(',').toTypedArray()) }
        // -Dlistener=on: notification access granted to the app's listener, as the user grants it in the settings
        if (System.getProperty("listener") == "on") grantAccess(Class.forName("com.solviria.mdvinyl_android.core.service.SysNotificationService"), null)
        System.getProperty("yesterday")?.let { playedYesterday(it.toInt()) }
        // -Dprefs=file/key=v,... (values as in -Dextras): settings the app holds already, e.g. user/finished_onboarding=b:true
        System.getProperty("prefs")?.split(',')?.filter { it.contains('=') }?.forEach {
            val (path, v) = it.split('=', limit = 2)
            val (file, k) = path.split('/', limit = 2)
            app.getSharedPreferences(file, 0).edit().apply {
                when {
                    v.startsWith("b:") -> putBoolean(k, v.substring(2).toBoolean())
                    v.startsWith("i:") -> putInt(k, v.substring(2).toInt())
                    v.startsWith("l:") -> putLong(k, v.substring(2).toLong())
                    else -> putString(k, v)
                }
            }.commit()
        }
        val name = System.getProperty("start")?.takeIf { it.isNotEmpty() } ?: launcher() ?: return
        if (name == "app") return
        val cls = Class.forName(name)
        val intent = Intent(app, cls).setAction(System.getProperty("action"))
        System.getProperty("extras")?.split(',')?.filter { it.contains('=') }?.forEach {
            val (k, v) = it.split('=', limit = 2)
            when {
                v.startsWith("i:") -> intent.putExtra(k, v.substring(2).toInt())
                v.startsWith("b:") -> intent.putExtra(k, v.substring(2).toBoolean())
                else -> intent.putExtra(k, v)
            }
        }
        // -Dwidget=PROVIDER: a widget of that provider is dropped on the home screen and its id handed on (configure screen)
        @Suppress("UNCHECKED_CAST")
        System.getProperty("widget")?.let { intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, shadowOf(AppWidgetManager.getInstance(app))
            .createWidget(Class.forName(it) as Class<AppWidgetProvider>, android.R.layout.simple_list_item_1)) }
        val tracks = System.getProperty("tracks")?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
        when {
            Activity::class.java.isAssignableFrom(cls) -> {
                // With -Dtracks the listener has access and the music app plays before the activity opens (-Dtracks= : none plays).
                if (System.getProperty("tracks") != null) listener()?.let { startService(it, Intent(app, it), tracks.take(1)) }
                @Suppress("UNCHECKED_CAST")
                var activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
                // as on a phone, an activity that finishes at once shows the app's activity it handed on to (e.g. the guide)
                while (activity.isFinishing) {
                    val next = shadowOf(app).peekNextStartedActivity()?.takeIf { it.component?.packageName == app.packageName } ?: break
                    println("started activity: ${shadowOf(app).nextStartedActivity.component?.className}")
                    activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                }
                // -Dtap=x,y (dp): the user taps there (-Dtap=x,y;x2,y2: one tap after the other).
                System.getProperty("tap")?.split(';')?.map { t -> t.split(',').map { it.toFloat() * app.resources.displayMetrics.density } }?.forEach { (x, y) ->
                    idle()
                    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, it, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN })
                    }
                    idle()
                }
            }
            AppWidgetProvider::class.java.isAssignableFrom(cls) -> {
                @Suppress("UNCHECKED_CAST")
                val manager = shadowOf(AppWidgetManager.getInstance(app))
                val listener = app.packageManager.queryIntentServices(Intent(NotificationListenerService.SERVICE_INTERFACE)
                    .setPackage(app.packageName), 0).firstOrNull()?.serviceInfo?.name
                System.getProperty("tracks")?.let { t -> listener?.let { grantAccess(Class.forName(it), t.substringBefore(',')) } }
                val id = manager.createWidget(cls as Class<AppWidgetProvider>, android.R.layout.simple_list_item_1)
                place(id, manager.getAppWidgetProviderFor(id))
                idle()
                show("widget-${cls.simpleName}", manager.getViewFor(id))
            }
            Service::class.java.isAssignableFrom(cls) -> startService(cls, intent, tracks)
            BroadcastReceiver::class.java.isAssignableFrom(cls) -> app.sendBroadcast(intent)
        }
        idle()
        windows().forEachIndexed { i, view -> show("${cls.simpleName}-$i", view) }
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { println("started activity: ${it.component?.className ?: it.action}") }
        shadowOf(app).broadcastIntents.forEach { println("broadcast: ${it.action}") }
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.forEach {
            val tap = it.contentIntent?.let { pending -> shadowOf(pending).savedIntent }
            println("notification: ${it.extras.getCharSequence(Notification.EXTRA_TITLE)} | " +
                "${it.extras.getCharSequence(Notification.EXTRA_TEXT)} | tap: ${tap?.component?.className} ${tap?.extras}")
        }
    }

    /** -Dyesterday=N: the app's statistics hold N songs played yesterday (as if the listener had run then). */
    private fun playedYesterday(count: Int) = runBlocking {
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        AppDatabase.instance.getDailyStatisticsDao().insert(DailyStatistics(DailyStatisticsDataSource.formatDate(day), count))
    }

    private fun startService(cls: Class<*>, intent: Intent, tracks: List<String>) {
        if (NotificationListenerService::class.java.isAssignableFrom(cls)) grantAccess(cls, tracks.firstOrNull())
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(cls as Class<Service>, intent).create().startCommand(0, 1).get()
        (service as? NotificationListenerService)?.onListenerConnected()
        tracks.drop(1).forEach { idle(); player?.let { p -> shadowOf(p).executeOnMetadataChanged(track(it)) } }
    }

    /** The app's notification listener, as the system finds it to bind it once access is granted. */
    private fun listener(): Class<*>? = app.packageManager.queryIntentServices(
        Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.packageName), 0
    ).firstOrNull()?.serviceInfo?.name?.let { Class.forName(it) }

    private var player: MediaController? = null

    /** Notification access as the user grants it in the settings; with -Dtracks=A,B a music app plays A (then B...). */
    private fun grantAccess(cls: Class<*>, title: String?) {
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, cls).flattenToString())
        title ?: return
        player = MediaSession(app, "player").controller.also {
            shadowOf(it).setPackageName("com.example.player")
            shadowOf(it).setMetadata(track(title))
            shadowOf(it).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build())
            shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(it)
        }
    }

    /** "Title|Artist" (the artist is optional). */
    private fun track(spec: String) = MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, spec.substringBefore('|'))
        .putString(MediaMetadata.METADATA_KEY_ARTIST, spec.substringAfter('|', ""))
        .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)).build()

    private fun launcher(): String? {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return app.packageManager.queryIntentActivities(main, 0).firstOrNull()?.activityInfo?.name
    }

    private fun idle() {
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
    }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    private fun show(name: String, view: View) {
        if (view.width == 0 || view.height == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // a window is drawn as the screen shows it (hardware rendering: Compose's layers and blur); a widget as a plain view
        val bitmap = if (view.isAttachedToWindow) view.captureToBitmapAsync().also { idle() }.get() else
            Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888).also {
                it.eraseColor(Color.WHITE)
                view.draw(Canvas(it))
            }
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen $file:")
        texts(view).forEach { println("  text: $it") }
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)) +
            node.children.flatMap { nodeTexts(it) }

    companion object {
        /**
         * What a launcher does once a widget is dropped: the provider info's configure activity opens with the
         * widget's id and its save runs with the defaults it shows (the app writes the widget's row), then the
         * widget's size from its provider info (in dp), which makes the provider redraw it.
         */
        @JvmStatic
        fun place(id: Int, provider: AppWidgetProvider) {
            val app = RuntimeEnvironment.getApplication()
            val info = app.packageManager.getReceiverInfo(android.content.ComponentName(app, provider.javaClass),
                android.content.pm.PackageManager.GET_META_DATA).loadXmlMetaData(app.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
            info.next(); while (info.name != "appwidget-provider") info.next()
            val ns = "http://schemas.android.com/apk/res/android"
            fun dp(attr: String) = info.getAttributeValue(ns, attr).takeWhile { it.isDigit() }.toInt()
            info.getAttributeValue(ns, "configure")?.let { name ->
                @Suppress("UNCHECKED_CAST")
                val screen = Robolectric.buildActivity(Class.forName(name) as Class<Activity>,
                    Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup()
                (screen.get() as ConfigWidgetActivity).let { it.configWidgetViewModel.saveConfig(it) }
                screen.pause().stop().destroy()
            }
            AppWidgetManager.getInstance(app).updateAppWidgetOptions(id, Bundle().apply {
                putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, dp("minWidth"))
                putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, dp("minHeight"))
            })
        }
    }
}
