package app.config

import android.support.v4.media.session.c_2
import app.config.LayoutResolver
import app.widget.data.WidgetConfig
import app.widget.size.SizeUtils
import com.google.android.gms.internal.measurement.c6_2
import com.google.android.gms.internal.measurement.dc_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.gc_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.r4
import com.google.android.gms.internal.measurement.sc_2
import com.google.android.gms.internal.measurement.t2_2
import com.google.android.gms.internal.measurement.t4
import com.google.android.gms.internal.measurement.u5_2
import com.google.android.gms.internal.measurement.v2_2
import com.google.android.gms.internal.measurement.w2_2
import com.google.android.gms.internal.measurement.y2_2
import com.solviria.mdvinyl_android.widget.imp.classic.LargeClassicWidgetUpdater
import com.solviria.mdvinyl_android.widget.imp.classic.MediumClassicWidgetUpdater
import com.solviria.mdvinyl_android.widget.imp.classic.SmallClassicWidgetUpdater
import com.solviria.mdvinyl_android.widget.imp.classic.XLargeClassicWidgetUpdater
import com.solviria.mdvinyl_android.widget.imp.vibe.VibeWidgetRectangleUpdater
import com.solviria.mdvinyl_android.widget.imp.vibe.VibeWidgetSquareUpdater
import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * Behaviour depends only on index. The companion holds the named instances, and both getFlagValue
 * and chooseUpdaterClass branch on this value.
 */
class ConfigFlag(val index: Int) : ValueSource, LayoutResolver {

    companion object {
        @JvmField val uploadMinDelay = ConfigFlag(0)
        @JvmField val initialUploadDelay = ConfigFlag(1)

        @JvmField val maxQueueTime = ConfigFlag(2)
        @JvmField val idleDisconnectMillis = ConfigFlag(3)
        @JvmField val urlAuthority = ConfigFlag(4)
        @JvmField val testDoubleFlag = ConfigFlag(5)
        @JvmField val maxBundlesPerIteration = ConfigFlag(6)

        @JvmField val minAdServicesVersion = ConfigFlag(7)

        @JvmField val attributionUriPath = ConfigFlag(8)
        @JvmField val attributionEventParams = ConfigFlag(9)
        @JvmField val attributionMaxRetryDelay = ConfigFlag(10)
        @JvmField val bundleForAllApps = ConfigFlag(11)

        @JvmField val hourlyInterval = ConfigFlag(12)
        @JvmField val extraBooleanFlag = ConfigFlag(13)
        @JvmField val extraIntFlag = ConfigFlag(14)

        @JvmField val maxEventsPerBundle = ConfigFlag(15)

        @JvmField val attributionUuidGeneration = ConfigFlag(16)
        @JvmField val attributionTriggerUrisHighPriority = ConfigFlag(17)

        @JvmField val adIdCacheTime = ConfigFlag(18)
        @JvmField val fallbackBoolean = ConfigFlag(19)

        /**
         * Index 23 has no case of its own in getFlagValue, so it reads the same Boolean as index
         * 19. It is not 24, so chooseUpdaterClass gives it the vibe updaters.
         */
        @JvmField val widgetVibeDefault = ConfigFlag(23)


    }

    /**
     * The result is a boxed Long, Int, Double, String or Boolean depending on index, so callers
     * must cast to the type of their branch. Any index without a case falls to the Boolean else
     * branch.
     */
    override fun getFlagValue(): Any {
        return when (index) {
            0 -> {
                t2_2.b.get()
                v2_2.a.f(28, 500L, "measurement.upload.minimum_delay").get() as Long
            }
            1 -> {
                t2_2.b.get()
                v2_2.a.f(64, 15000L, "measurement.upload.initial_upload_delay_time").get() as Long
            }
            2 -> {
                t2_2.b.get()
                v2_2.a.f(73, 518400000L, "measurement.upload.max_queue_time").get() as Long
            }
            3 -> {
                t2_2.b.get()
                v2_2.a.f(36, 5000L, "measurement.service_client.idle_disconnect_millis").get() as Long
            }
            4 -> {
                t2_2.b.get()
                v2_2.a.i(7, "measurement.config.url_authority", "app-measurement.com").get() as String
            }
            5 -> {
                f4_2.b.get()
                val registry: u5_2 = h4_2.a
                val slots = registry.b as AtomicReferenceArray<Any?>
                var flag = slots.get(2) as gc_2?
                if (flag == null) {
                    // Create the flag lazily and publish it into slot 2 unless another thread already did
                    val source = (registry.c as c6_2).b as sc_2
                    flag = dc_2("measurement.test.double_flag", source)
                    // If the compare-and-set fails while the slot is still null, try again. Once
                    // another thread has stored a flag, ours is dropped and the stored one is
                    // read, so every caller shares one instance.
                    do {
                        if (slots.compareAndSet(2, null, flag)) {
                            return flag.get() as Double
                        }
                    } while (slots.get(2) == null)
                    flag = slots.get(2) as gc_2
                }
                flag.get() as Double
            }
            // Int-typed flags are read as Long and narrowed with toInt, which keeps only the low
            // 32 bits of an out-of-range value.
            6 -> {
                t2_2.b.get()
                (v2_2.a.f(3, 100L, "measurement.max_bundles_per_iteration").get() as Long).toInt()
            }
            7 -> {
                t2_2.b.get()
                (v2_2.a.f(26, 7L, "measurement.rb.attribution.client.min_ad_services_version").get() as Long).toInt()
            }
            8 -> {
                t2_2.b.get()
                v2_2.a.i(58, "measurement.rb.attribution.uri_path", "privacy-sandbox/register-app-conversion").get() as String
            }
            9 -> {
                t2_2.b.get()
                v2_2.a.i(13, "measurement.rb.attribution.event_params", "value|currency").get() as String
            }
            10 -> {
                t2_2.b.get()
                (v2_2.a.f(54, 16L, "measurement.rb.attribution.max_retry_delay_seconds").get() as Long).toInt()
            }
            11 -> {
                t2_2.b.get()
                v2_2.a.a(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get() as Boolean
            }
            12 -> {
                t2_2.b.get()
                v2_2.a.f(11, 3600000L, "45769094").get() as Long
            }
            13 -> {
                p3_2.b.a.get()
                r3_2.c.get() as Boolean
            }
            14 -> {
                w2_2.b.a.get()
                (y2_2.a.get() as Long).toInt()
            }
            15 -> {
                t2_2.b.get()
                (v2_2.a.f(70, 1000L, "measurement.upload.max_events_per_bundle").get() as Long).toInt()
            }
            16 -> {
                i4_2.b.get()
                k4_2.a.a(8, "measurement.rb.attribution.uuid_generation", true).get() as Boolean
            }
            17 -> {
                i4_2.b.get()
                k4_2.a.a(2, "measurement.rb.attribution.service.trigger_uris_high_priority", true).get() as Boolean
            }
            18 -> {
                t2_2.b.get()
                v2_2.a.f(0, 10000L, "measurement.ad_id_cache_time").get() as Long
            }
            else -> {
                r4.b.a.get()
                val booleanValue = t4.a.get() as Boolean
                booleanValue
            }
        }
    }

    fun accepts(raw: CharSequence): Boolean {
        return false
    }

    // Index 24 picks the classic widget updaters, every other index the vibe ones
    override fun chooseUpdaterClass(config: WidgetConfig): Any {
        // A zero or negative width fails both range checks below and lands in the last branch.
        val (width, height) = SizeUtils.widgetSize(config)
        return when (index) {
            24 -> {
                // A width equal to the threshold already matches here, so the >= check below only
                // adds widths above it, up to 636.
                if (width in 1..c_2.p(this).a) {
                    SmallClassicWidgetUpdater::class.java
                } else if (width >= c_2.p(this).a && width <= 636) {
                    // Inside the middle width band, a height of 0 or above 314 selects the large
                    // classic updater.
                    if (height in 1..314) {
                        MediumClassicWidgetUpdater::class.java
                    } else {
                        LargeClassicWidgetUpdater::class.java
                    }
                } else {
                    XLargeClassicWidgetUpdater::class.java
                }
            }
            else -> {
                // Only a middle-band width with a height of 1..314 yields the rectangle updater.
                // Every other size gets the square one.
                if (width in 1..c_2.p(this).a) {
                    VibeWidgetSquareUpdater::class.java
                } else if (width >= c_2.p(this).a && width <= 636) {
                    if (height in 1..314) {
                        VibeWidgetRectangleUpdater::class.java
                    } else {
                        VibeWidgetSquareUpdater::class.java
                    }
                } else {
                    VibeWidgetSquareUpdater::class.java
                }
            }
        }
    }
}
