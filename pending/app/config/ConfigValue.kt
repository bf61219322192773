package app.config

import android.support.v4.media.session.c_2
import android.util.Log
import app.core.App
import app.widget.data.WidgetConfig
import app.widget.layout.ValueSource
import app.widget.util.SizeUtils
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.g5
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.m3
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.t2_2
import com.google.android.gms.internal.measurement.v2_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.x3_2
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.UiHelpers
import app.config.q_2
import app.config.z

/**
 * [kind] selects the measurement flag returned by [zza] and, in [resolve],
 * the classic (24) or vibe widget layout.
 */
class ConfigValue(val kind: Int) : q_2, ValueSource {

    override fun resolve(config: WidgetConfig): Any {
        // Size limits other than the small-widget width are written as literals;
        // the size spec is still fetched wherever it is consulted.
        return when (kind) {
            // Widths in 1..smallMaxWidth always get a small layout, so a width equal to
            // smallMaxWidth counts as small. The medium band runs from smallMaxWidth to 636
            // inclusive.
            24 -> {
                val (w, h) = SizeUtils.widgetSize(config)
                val isPremium = c_2.q() && UiHelpers.isPremium(App.instance())
                val hasDetail = config.showControl
                val useVibrantColor = config.showInfo
                Log.d("getLayoutRes", "w:$w h:$h pro:$isPremium control:$hasDetail, info:$useVibrantColor")
                var layout: Int
                if (isPremium) {
                    // Past the medium band this default stays in two cases: showControl on with
                    // showInfo off, and showControl off with showInfo on.
                    layout = R.layout.app_widget_classic_x_large_info
                    if (hasDetail) {
                        // Inside the medium band, h=100 gives medium_1_row. h=150 or h=155 gives
                        // medium_compact, because the compact range is tested first and takes 155.
                        // h=200 gives medium, and h=0 or h=400 gives large.
                        if (1 > w || w > c_2.p(this).smallMaxWidth) {
                            val smallMax = c_2.p(this).smallMaxWidth
                            c_2.p(this)
                            if (w <= 636 && smallMax <= w) {
                                if (1 <= h) {
                                    c_2.p(this)
                                    if (h <= 145) {
                                        return R.layout.app_widget_classic_medium_1_row
                                    }
                                }
                                c_2.p(this)
                                c_2.p(this)
                                if (h in 145..155) {
                                    layout = R.layout.app_widget_classic_medium_compact
                                } else {
                                    c_2.p(this)
                                    c_2.p(this)
                                    layout = if (h in 155..314) R.layout.app_widget_classic_medium else R.layout.app_widget_classic_large
                                }
                            } else if (useVibrantColor) {
                                layout = R.layout.app_widget_classic_x_large
                            }
                        } else {
                            layout = if (useVibrantColor) R.layout.app_widget_classic_small_info else R.layout.app_widget_classic_small
                        }
                    } else if (1 > w || w > c_2.p(this).smallMaxWidth) {
                        val smallMax = c_2.p(this).smallMaxWidth
                        c_2.p(this)
                        if (w <= 636 && smallMax <= w) {
                            if (1 <= h) {
                                c_2.p(this)
                                if (h <= 145) {
                                    layout = R.layout.app_widget_classic_medium_info_1_row
                                } else {
                                    c_2.p(this)
                                    c_2.p(this)
                                    layout = if (h in 145..314) R.layout.app_widget_classic_medium_info else R.layout.app_widget_classic_large_info
                                }
                            } else {
                                c_2.p(this)
                                c_2.p(this)
                                layout = if (h in 145..314) R.layout.app_widget_classic_medium_info else R.layout.app_widget_classic_large_info
                            }
                        } else if (!useVibrantColor) {
                            layout = R.layout.app_widget_classic_x_large_vinyl_only
                        }
                    } else {
                        layout = if (useVibrantColor) R.layout.app_widget_classic_small_info else R.layout.app_widget_classic_small
                    }
                } else if (1 <= w && w <= c_2.p(this).smallMaxWidth) {
                    layout = R.layout.app_widget_classic_small_premium_hint
                } else {
                    val smallMax = c_2.p(this).smallMaxWidth
                    c_2.p(this)
                    layout = R.layout.app_widget_classic_large_premium_hint
                    if (w <= 636 && smallMax <= w) {
                        if (1 <= h) {
                            c_2.p(this)
                            if (h <= 145) {
                                return R.layout.app_widget_classic_medium_premium_hint_1_row
                            }
                        }
                        c_2.p(this)
                        c_2.p(this)
                        if (h in 145..155) {
                            layout = R.layout.app_widget_classic_medium_premium_hint_compact
                        } else {
                            c_2.p(this)
                            c_2.p(this)
                            if (h in 155..314) {
                                layout = R.layout.app_widget_classic_medium_premium_hint
                            }
                        }
                    }
                }
                layout
            }

            else -> {
                // Every kind other than 24 resolves to a vibe layout, including the kinds of the
                // flag constants below.
                val (w, h) = SizeUtils.widgetSize(config)
                val includeInfo = config.showInfo
                val includeControl = config.showControl

                val hasPermission = c_2.q() && UiHelpers.isPremium(App.instance())

                val layout: Int
                if (hasPermission) {
                    Log.d("VibeResProcessor", "width:'$w' height:'$h'")
                    // Vibe widths in 1..smallMaxWidth give square_s and 636..3000 give square_xl.
                    // So 636 is extra-large here but medium in the classic layout. Any other
                    // width, including one above 3000, is chosen by height alone.
                    if (1 <= w && w <= c_2.p(this).smallMaxWidth) {
                        layout = if (includeInfo) R.layout.app_widget_vibe_square_s_info else R.layout.app_widget_vibe_square_s
                    } else {
                        c_2.p(this)
                        if (w in 636..3000) {
                            layout = if (includeInfo) R.layout.app_widget_vibe_square_xl_info else R.layout.app_widget_vibe_square_xl
                        } else {
                            // h=120, h=150 or h=155 gives a rectangle_compact variant, and h=200
                            // gives rectangle. h=0 or h=400 gives square_l, whose info variant is
                            // used when either showInfo or showControl is set.
                            if (1 <= h) {
                                c_2.p(this)
                                if (h <= 145) {
                                    return if (includeControl) R.layout.app_widget_vibe_rectangle_ctl_compact else R.layout.app_widget_vibe_rectangle_compact
                                }
                            }
                            c_2.p(this)
                            c_2.p(this)
                            if (h > 155 || 145 > h) {
                                c_2.p(this)
                                c_2.p(this)
                                layout = if (h in 155..314) {
                                    if (includeControl) R.layout.app_widget_vibe_rectangle_ctl else R.layout.app_widget_vibe_rectangle
                                } else {
                                    if (!includeInfo && !includeControl) R.layout.app_widget_vibe_square_l else R.layout.app_widget_vibe_square_l_info
                                }
                            } else {
                                layout = if (!includeControl) R.layout.app_widget_vibe_rectangle_compact else R.layout.app_widget_vibe_rectangle_ctl_compact
                            }
                        }
                    }
                } else if (1 <= w && w <= c_2.p(this).smallMaxWidth) {
                    layout = R.layout.app_widget_classic_small_premium_hint
                } else {
                    if (1 <= h) {
                        c_2.p(this)
                        if (h <= 145) {
                            return R.layout.app_widget_classic_medium_premium_hint_1_row
                        }
                    }
                    c_2.p(this)
                    c_2.p(this)
                    if (h in 145..155) {
                        layout = R.layout.app_widget_classic_medium_premium_hint_compact
                    } else {
                        c_2.p(this)
                        c_2.p(this)
                        layout = if (h in 155..314) R.layout.app_widget_classic_medium_premium_hint else R.layout.app_widget_classic_large_premium_hint
                    }
                }
                layout
            }
        }
    }

    /**
     * Each kind from 0 to 18 reads one flag after the shared z.a and provider reads. Every other
     * kind, negatives included, falls to the last branch.
     */
    override fun zza(): Any? {
        return when (kind) {
            0 -> {
                z.a
                t2_2.b.get()
                v2_2.a.f(33, 10000L, "measurement.upload.realtime_upload_interval").get()
            }

            1 -> {
                z.a
                t2_2.b.get()
                v2_2.a.f(53, 86400000L, "measurement.upload.stale_data_deletion_interval").get()
            }

            2 -> {
                z.a
                t2_2.b.get()
                v2_2.a.f(77, 1800000L, "measurement.upload.retry_time").get()
            }

            // Kinds 3, 6, 10, 11 and 12 narrow a Long flag with toInt, which keeps only the low 32
            // bits of a value outside the Int range. The as Long cast throws ClassCastException if
            // the flag holds another type.
            3 -> {
                z.a
                t2_2.b.get()
                (v2_2.a.f(17, 4L, "measurement.lifetimevalue.max_currency_tracked").get() as Long).toInt()
            }

            4 -> {
                z.a
                f4_2.b.get()
                h4_2.a.a(0, "measurement.test.boolean_flag", false).get()
            }

            5 -> {
                z.a
                f4_2.b.get()
                h4_2.a.f(1, -1L, "measurement.test.cached_long_flag").get()
            }

            6 -> {
                z.a
                t2_2.b.get()
                (v2_2.a.f(23, 27L, "measurement.upload.max_item_scoped_custom_parameters").get() as Long).toInt()
            }

            7 -> {
                z.a
                t2_2.b.get()
                v2_2.a.f(62, 7200000L, "measurement.redaction.app_instance_id.ttl").get()
            }

            8 -> {
                z.a
                t2_2.b.get()
                v2_2.a.i(60, "measurement.rb.attribution.uri_scheme", "https").get()
            }

            9 -> {
                z.a
                t2_2.b.get()
                v2_2.a.i(32, "measurement.rb.attribution.app_allowlist", "").get()
            }

            10 -> {
                z.a
                t2_2.b.get()
                (v2_2.a.f(75, 65536L, "measurement.upload.max_batch_size").get() as Long).toInt()
            }

            11 -> {
                z.a
                t2_2.b.get()
                (v2_2.a.f(25, 0L, "measurement.rb.attribution.max_trigger_uris_queried_at_once").get() as Long).toInt()
            }

            12 -> {
                z.a
                t2_2.b.get()
                (v2_2.a.f(30, 3000L, "measurement.rb.attribution.notify_app_delay_millis").get() as Long).toInt()
            }

            13 -> {
                z.a
                p3_2.b.a.get()
                r3_2.b.get()
            }

            14 -> {
                z.a
                e5_2.b.a.get()
                g5.a.get()
            }

            15 -> {
                z.a
                m3.b.a.get()
                o3_2.b.get()
            }

            16 -> {
                z.a
                i4_2.b.get()
                k4_2.a.a(6, "measurement.rb.attribution.service", true).get()
            }

            17 -> {
                z.a
                i4_2.b.get()
                k4_2.a.a(4, "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", true).get()
            }

            18 -> {
                z.a
                o4_2.b.a.get()
                q4_2.a.get()
            }

            else -> {
                // as Boolean throws ClassCastException if the stored value is not a Boolean.
                // Unlike the other branches, this one skips the z.a read.
                v3_2.b.a.get()
                x3_2.b.get() as Boolean
            }
        }
    }

    companion object {
        var instance: ConfigValue? = null

        /**
         * The number passed to each constant picks its branch in zza, so renumbering one changes
         * which flag it returns.
         */
        val REALTIME_UPLOAD_INTERVAL = ConfigValue(0)

        val STALE_DATA_DELETION_INTERVAL = ConfigValue(1)

        val RETRY_TIME = ConfigValue(2)

        val MAX_CURRENCY_TRACKED = ConfigValue(3)

        val TEST_BOOLEAN_FLAG = ConfigValue(4)

        val TEST_CACHED_LONG_FLAG = ConfigValue(5)

        val MAX_ITEM_SCOPED_PARAMS = ConfigValue(6)

        val APP_INSTANCE_ID_TTL = ConfigValue(7)

        val ATTRIBUTION_URI_SCHEME = ConfigValue(8)

        val ATTRIBUTION_APP_ALLOWLIST = ConfigValue(9)

        val MAX_BATCH_SIZE = ConfigValue(10)

        val MAX_TRIGGER_URIS = ConfigValue(11)

        val NOTIFY_APP_DELAY = ConfigValue(12)

        val BOOLEAN_FLAG_13 = ConfigValue(13)

        val BOOLEAN_FLAG_14 = ConfigValue(14)

        val BOOLEAN_FLAG_15 = ConfigValue(15)

        val ATTRIBUTION_SERVICE = ConfigValue(16)

        val ENABLE_MAX_TRIGGER_URIS = ConfigValue(17)

        val BOOLEAN_FLAG_18 = ConfigValue(18)

        val BOOLEAN_FLAG_19 = ConfigValue(19)
    }
}
