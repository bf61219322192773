/*
 * Gathers static helpers for text selection slicing, file and zip copying, temp font files, cached
 * fetches, statistics recording and back-press registration, alongside an abstract offset mapper
 * whose subclasses supply two one-way mappings. The four offset-mapper overrides delegate to
 * mapOriginalOffset and mapTransformedOffset and treat -1 as "no valid offset". The file helpers
 * work through java.io streams and close what they open in finally blocks or use calls. The
 * statistics helpers do nothing when the holder is null and otherwise write through its manager.
 * The two synchronized statistics methods share the companion object's lock.
 */
package app.core.util

import a1.PaletteUtils
import a1.TextRangeUtils
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.StrictMode
import android.util.Log
import androidx.compose.animation.core.BackDispatcherHolder
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.BackCallback
import androidx.lifecycle.BackLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.session.legacy.MediaLog
import c1.OffsetMapper
import d.BackCallbackInfo
import d.BackHandler
import d.BackPressOwner
import d3.BackEventProcessor
import i5.ConfigManager
import j8.TextCanvas
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import k8.StatsStore
import l4.CachedFetcher
import l4.ConfigFetchTask
import l4.FetchTask
import m5.TaskExecutor
import u5.KeyTag
import x5.StatisticsHolder
import x6.CacheTag

/**
 * Subclasses implement only the two map methods and drawText; the interface methods are built from
 * them.
 */
abstract class TextOffsetMapper : OffsetMapper {

    companion object {

        var isLoaded = false

        var publicKey =
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB"
        
        /**
         * The path sits under the application's files directory, whatever context is passed, and
         * this method creates no directories.
         */
        fun getDataStoreFile(context: Context, name: String): File {
            return File(context.applicationContext.filesDir, "datastore/" + name)
        }
        /**
         * Returns seed + 1 when seed is in 0..5 and 1 for anything else; for example, seed 3
         * matches target[3] = 4, while seed 9 or -1 falls through to 1.
         */
        fun findSixValue(seed: Int): Int {
            val target = intArrayOf(1, 2, 3, 4, 5, 6)
            for (i in 0 until target.size) {
                if (target[i] - 1 == seed) return target[i]
            }
            return 1
        }

        /** Reads the file line by line and joins the lines without separators; returns null if it does not exist. */
        fun readFileContent(dir: String?, name: String): String? {
            // The builder is returned even after an IOException, so a read error can yield a
            // partial string and not null.
            val builder = StringBuilder()
            var reader: BufferedReader? = null
            try {
                val file = File(dir, name)
                if (!file.exists()) {
                    return null
                }
                reader = BufferedReader(InputStreamReader(FileInputStream(file), "UTF-8"))
                while (true) {
                    val line = reader.readLine() ?: break
                    builder.append(line)
                }
            } catch (e: IOException) {
                // Keep what has been read so far
            } finally {
                try {
                    reader?.close()
                } catch (e: Throwable) {
                }
            }
            return builder.toString()
        }

        /**
         * Returns up to n characters before the selection start, clamped at index 0; for example,
         * with selection (5, 8) and n = 10, the slice is 0..5.
         */
        fun getTextBefore(value: TextFieldValue, n: Int): PaletteUtils {
            return value.annotatedString.subSequence(maxOf(0, TextRangeUtils.min(value.selection) - n), TextRangeUtils.min(value.selection))
        }

        /** Returns [n] characters immediately after the text cursor. */
        fun getTextAfter(value: TextFieldValue, n: Int): PaletteUtils {
            // The end is clamped to the text length; for example, with text length 12, selection
            // end 10 and n = 5, the slice is 10..12.
            return value.annotatedString.subSequence(
                    TextRangeUtils.max(value.selection),
                    minOf(TextRangeUtils.max(value.selection) + n, value.annotatedString.text.length),
            )
        }

        /** Returns the content of the currently selected text. */
        fun getSelectedText(value: TextFieldValue): PaletteUtils {
            // For a collapsed cursor, min equals max, so the result is empty.
            return value.annotatedString.subSequence(TextRangeUtils.min(value.selection), TextRangeUtils.max(value.selection))
        }
    
        @Throws(java.io.IOException::class)
        fun unzip(zipPath: String, destPath: String) {
            // Creates the destination tree first; a mkdirs failure on a missing directory aborts
            // before the zip is opened.
            val destDir = File(destPath)
            if (!destDir.exists()) {
                if (!destDir.mkdirs()) {
                    throw IOException(
                            "Failed to create destination directory: " + destPath,
                    )
                }
            }

            val fileInputStream = FileInputStream(zipPath)

            // Closing the ZipInputStream through use also closes the FileInputStream it wraps.
            ZipInputStream(fileInputStream).use { zis ->
                var zipEntry = zis.nextEntry
                while (zipEntry != null) {
                    val newFile = File(destDir, zipEntry.name)
                    // The separator is appended so a sibling such as "/a/out2" does not pass as a
                    // child of "/a/out"; an entry "../x" under "/a/out" resolves to "/a/x" and
                    // throws.
                    if (!newFile.canonicalPath.startsWith(destDir.canonicalPath + java.io.File.separator)) {
                        throw java.io.IOException("Zip entry is trying to escape the target directory: " + zipEntry.name)
                    }
                    if (zipEntry.isDirectory) {
                        if (!newFile.isDirectory && !newFile.mkdirs()) {
                            throw IOException(
                                "Failed to create directory: " + newFile.absolutePath,
                            )
                        }
                    } else {
                        val parent = newFile.parentFile
                        // Plain file entries can arrive before, or without, their directory entry,
                        // so the parent is created here as well.
                        if (!parent.isDirectory && !parent.mkdirs()) {
                            throw java.io.IOException(
                                "Failed to create parent directory: " + parent.absolutePath,
                            )
                        }

                        FileOutputStream(newFile).use { fos ->
                            val buffer = ByteArray(1024)
                            var len: Int
                            // read returns -1 at the end of the current entry, which ends the copy
                            // for that entry only.
                            while ((zis.read(buffer)).also { len = it } > 0) {
                                fos.write(buffer, 0, len)
                            }
                        }
                    }
                    zis.closeEntry()
                    zipEntry = zis.nextEntry
                }
            }
        }
    
        /**
         * Overwrites the file from the start, since append is false. The caller owns inputStream,
         * and this method never closes it.
         */
        fun copyStreamToFile(file: File, inputStream: InputStream): Boolean {
            // Disk writes are allowed for this thread only for the copy; the finally block
            // restores the previous policy whether the copy succeeds or fails.
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            var out: FileOutputStream? = null
            return try {
                out = FileOutputStream(file, false)
                val buf = ByteArray(1024)
                var len: Int
                while ((inputStream.read(buf)).also { len = it } != -1) {
                    out.write(buf, 0, len)
                }
                true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                false
            } finally {
                try {
                    out?.close()
                } catch (e: IOException) {
                    /* ignore */
                }
                StrictMode.setThreadPolicy(oldPolicy)
            }
        }

    
        /**
         * Unlike copyStreamToFile, this method owns the stream it opens and closes it after the
         * copy. Exceptions other than IOException from openRawResource propagate.
         */
        fun copyRawResourceToFile(file: File, resources: Resources, id: Int): Boolean {
            var inputStream: InputStream? = null
            try {
                inputStream = resources.openRawResource(id)
                return copyStreamToFile(file, inputStream)
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                    }
                }
            }
        }

        fun mapFileToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            try {
                // A null descriptor from the resolver yields null, the same as an IOException.
                context.contentResolver.openFileDescriptor(uri, "r", null).use { parcelFile ->
                    if (parcelFile == null) {
                        return null
                    }

                    FileInputStream(parcelFile.fileDescriptor).use { fis ->
                        val channel = fis.channel
                        val size = channel.size()

                        // Map the file to memory
                        return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                // Handle error (file not found, etc.)
                return null
            }
        }

        /**
         * Returns null when the cache directory is missing or all 100 candidate names already
         * exist.
         */
        fun createTempFontFile(context: Context): File? {
            val cacheDir = context.cacheDir
            if (cacheDir == null) {
                return null
            }
            // The process and thread ids in the prefix keep concurrent callers from racing on the
            // same names, and createNewFile fails atomically on an existing name, so a later index
            // is tried.
            val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
            for (i in 0..99) {
                val file = File(cacheDir, prefix + i)
                try {
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                    // ignore
                }
            }
            return null
        }

        fun fetchCachedString(context: Context?, s: StatisticsHolder?): String? {
            return CachedFetcher.fetch(3, 1L, TimeUnit.DAYS, CacheTag(13), ConfigFetchTask(context?.applicationContext, s), true, 3L, TimeUnit.SECONDS, s, false) as String?
        }

        fun fetchConfigValue(context: Context?, s: StatisticsHolder?): String? {

            // When fetching is disabled, this returns an empty string, not null, so callers cannot
            // tell it apart from an empty fetched value.
            if (!ConfigManager.getInstance().fetchEnabled) {
                return ""
            }

            return CachedFetcher.fetch(1, 1L, TimeUnit.DAYS, KeyTag(13), FetchTask(context?.applicationContext, 0), true, 200L, TimeUnit.MILLISECONDS, s, true) as String?
        }

        /**
         * Like the other record methods, this silently drops the record when the holder is null.
         */
        fun logBizRecord(s: StatisticsHolder?, type: String?, value: String?, reason: String?) {
            if (s == null) return
            s.manager.putError(type, value, reason)
        }

        fun recordBizEvent(s: StatisticsHolder?, value: String?) {
            if (s == null) return
            s.manager.putEvent("biz", value)
        }

        fun recordEvent(s: StatisticsHolder?, type: String?, value: String?, extra: String?) {
            if (s == null) return
            // Null value or extra appear as the text "null" in the joined string, for example
            // "null|x".
            s.manager.putEvent(type, "$value|$extra")
        }

        fun recordBizError(s: StatisticsHolder?, event: String?, throwable: Throwable, extraInfo: String?) {
            if (s == null) return
            val throwableArg = StatisticsManager.formatThrowable(throwable)
            // The reason reads "extraInfo: formattedThrowable", and a null extraInfo prints as
            // "null".
            s.manager.putError("biz", event, "$extraInfo: $throwableArg")
        }

        fun recordErrorEvent(s: StatisticsHolder?, bigEvent: String?, smallEvent: String?, throwable: Throwable) {
             if (s == null) return
             s.manager.putError(bigEvent, smallEvent, StatisticsManager.formatThrowable(throwable))
        }

        /**
         * Synchronized on the companion object, so it never overlaps with stashStatistics. Nothing
         * is sent unless both context and holder are non-null.
         */
        @Synchronized
        fun sendStatistics(context: Context?, type: String?, value: String?, s: StatisticsHolder?) {
            if (context !=null && s != null){
                StatisticsReporter.send(context, s.manager, type, value)
            }
        }

        @Synchronized
        fun stashStatistics(context: Context?, type: String?, arg: String?, s: StatisticsHolder?) {
            if (context == null || s == null) {
                return
            }
            MediaLog.log("mspl", "StatisticManager stash start")
            val config = ConfigManager.getInstance()
            // On the async path, "finish" is logged before the task runs, so the log pair does not
            // bracket the actual save.
            if (config.shouldStashAsync()) {
                TaskExecutor.execute(StashTask(context, s, type, arg, 0))
            } else {
                try {
                    // Any Throwable from building or saving the stash is logged and swallowed, so
                    // the caller never sees it.
                    StatsStore.save(context, s.manager.buildStash(type), arg)
                } catch (t: Throwable) {
                    MediaLog.logError(t)
                }
            }
            MediaLog.log("mspl", "StatisticManager stash finish")
        }

        /**
         * On a destroyed lifecycle, the callback is created but never attached, so onBack will not
         * be invoked.
         */
        fun addBackPressCallback(backPressOwner: BackPressOwner, lifecycleOwner: LifecycleOwner, onBack: (BackCallback) -> Unit) {
            val callback = BackCallback(onBack)
            val lifecycle = lifecycleOwner.lifecycle

            // 如果空间已经被销毁就不注册了
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }

            val backCallbackInfo = BackCallbackInfo(callback, lifecycleOwner)
            val handler = BackHandler(callback, backCallbackInfo)
            callback.handlers.add(handler)
            // The handler starts disabled; only the lifecycle observer added below decides when it
            // becomes active.
            handler.setEnabled(false)

            // 把 handler 添加到 dispatcher 的集合中进行管理
            val dispatcher: BackDispatcherHolder = backPressOwner.dispatcherHost().dispatcher
            // The set insert guards against double registration: a handler already in the set
            // skips the processor steps entirely.
            if (dispatcher.handlers.add(handler)) {
                val processor: BackEventProcessor = dispatcher.processor
                if (handler.dispatcher != null) {
                    throw IllegalArgumentException("Handler '$handler' is already registered with a dispatcher")
                }
                // addFirst puts the newest handler at the front of the processor's list, ahead of
                // earlier registrations, and updateState must run after the dispatcher link is
                // set.
                processor.handlers.addFirst(handler)
                handler.dispatcher = dispatcher
                processor.updateState()
            }

            val observer = BackLifecycleObserver(handler, backPressOwner, lifecycle);
            lifecycle.addObserver(observer)

            val removeLifecycleRef = AutoCloseable {
                // 移除监听
                lifecycle.removeObserver(observer)
            }
            // Closing the callback's closeables detaches the observer, so a closed callback stops
            // following lifecycle changes.
            callback.closeables.add(removeLifecycleRef)
        }
    }

    override fun originalToTransformed(offset: Int): Int = mapOriginalOffset(offset)

    override fun transformedToOriginal(offset: Int): Int = mapTransformedOffset(offset)

    /**
     * Maps through mapTransformedOffset, then applies it once more to the result as a check. If
     * mapTransformedOffset(4) = 2 and mapTransformedOffset(2) = 1, this returns 2; if either step
     * gives -1, it returns -1.
     */
    override fun previousValidOffset(offset: Int): Int {
        val transformed = mapTransformedOffset(offset)
        if (transformed == -1) return -1
        if (mapTransformedOffset(transformed) == -1) return -1
        return transformed
    }

    /**
     * Same pattern with mapOriginalOffset: the first result is returned only if mapping it again
     * does not yield -1.
     */
    override fun followingValidOffset(offset: Int): Int {
        val original = mapOriginalOffset(offset)
        if (original == -1) return -1
        if (mapOriginalOffset(original) == -1) return -1
        return original
    }

    /**
     * Returns -1 when there is no valid mapping, as the callers above expect.
     */
    abstract fun mapOriginalOffset(offset: Int): Int

    abstract fun mapTransformedOffset(offset: Int): Int

    /**
     * Draws the transformed text at x, with baseline as the vertical text origin.
     */
    abstract fun drawText(
            canvasScope: TextCanvas,
            x: Float,
            baseline: Float,
    )
}
