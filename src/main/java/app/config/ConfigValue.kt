/*
 * Maps a widget's size and display options to a layout resource id: kind 24 takes the classic
 * family, any other kind the vibe family. Both branches read width and height from
 * SizeUtils.widgetSize. They treat the user as premium only when the notification listener is
 * enabled and UiHelpers.isPremium holds, and give non-premium users premium-hint layouts. Height
 * bands are tested in order, so a boundary value goes to the first band that matches.
 */
package app.config

import android.util.Log
import app.widget.data.WidgetConfig
import app.widget.util.SizeUtils
import appcontext.ContextHolder
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.isNotificationListenerEnabled
import com.solviria.mdvinyl_android.util.UiHelpers

/**
 * [kind] selects, in [resolve], the classic (24) or vibe widget layout.
 */
class ConfigValue(val kind: Int) {

    /**
     * Returns a boxed layout id, and early returns skip the final layout expression. Small widths
     * are 1..smallMaxWidth and the classic medium band is smallMaxWidth..636. Any other width,
     * including one below 1, is handled as wide.
     */
    fun resolve(config: WidgetConfig): Any {
        // Size limits other than the small-widget width are written as literals.
        return when (kind) {
            24 -> {
                val (w, h) = SizeUtils.widgetSize(config)
                val isPremium = isNotificationListenerEnabled(ContextHolder.context()) && UiHelpers.isPremium(ContextHolder.context())
                val showControl = config.showControl
                val showInfo = config.showInfo
                Log.d("getLayoutRes", "w:$w h:$h pro:$isPremium control:$showControl, info:$showInfo")
                var layout: Int
                if (isPremium) {
                    layout = R.layout.app_widget_classic_x_large_info
                    if (showControl) {
                        // Not small. For a medium-band width with controls on: h=100 or h=145
                        // returns medium_1_row, h=150 or h=155 gives medium_compact, h=200 gives
                        // medium and h=400 gives large.
                        if (1 > w || w > SizeUtils.smallMaxWidth) {
                            if (w <= 636 && SizeUtils.smallMaxWidth <= w) {
                                if (1 <= h) {
                                    if (h <= 145) {
                                        return R.layout.app_widget_classic_medium_1_row
                                    }
                                }
                                // When h>=1, 145 was already taken by the 1-row return above, so
                                // this band in effect holds 146..155; 155 matches here before the
                                // 155..314 test.
                                if (h in 145..155) {
                                    layout = R.layout.app_widget_classic_medium_compact
                                } else {
                                    layout = if (h in 155..314) R.layout.app_widget_classic_medium else R.layout.app_widget_classic_large
                                }
                            } else if (showInfo) {
                                layout = R.layout.app_widget_classic_x_large
                            }
                        } else {
                            layout = if (showInfo) R.layout.app_widget_classic_small_info else R.layout.app_widget_classic_small
                        }
                    } else if (1 > w || w > SizeUtils.smallMaxWidth) {
                        if (w <= 636 && SizeUtils.smallMaxWidth <= w) {
                            if (1 <= h) {
                                if (h <= 145) {
                                    layout = R.layout.app_widget_classic_medium_info_1_row
                                } else {
                                    layout = if (h in 145..314) R.layout.app_widget_classic_medium_info else R.layout.app_widget_classic_large_info
                                }
                            } else {
                                // Heights below 1 reach this line and, falling outside 145..314,
                                // get the large info layout.
                                layout = if (h in 145..314) R.layout.app_widget_classic_medium_info else R.layout.app_widget_classic_large_info
                            }
                        } else if (!showInfo) {
                            layout = R.layout.app_widget_classic_x_large_vinyl_only
                        }
                    } else {
                        layout = if (showInfo) R.layout.app_widget_classic_small_info else R.layout.app_widget_classic_small
                    }
                } else if (1 <= w && w <= SizeUtils.smallMaxWidth) {
                    layout = R.layout.app_widget_classic_small_premium_hint
                } else {
                    // Large hint is the default. Widths above 636 or below 1 keep it, and so do
                    // medium widths taller than 314, since the height checks below have no final
                    // else.
                    layout = R.layout.app_widget_classic_large_premium_hint
                    if (w <= 636 && SizeUtils.smallMaxWidth <= w) {
                        if (1 <= h) {
                            if (h <= 145) {
                                return R.layout.app_widget_classic_medium_premium_hint_1_row
                            }
                        }
                        if (h in 145..155) {
                            layout = R.layout.app_widget_classic_medium_premium_hint_compact
                        } else {
                            if (h in 155..314) {
                                layout = R.layout.app_widget_classic_medium_premium_hint
                            }
                        }
                    }
                }
                layout
            }

            else -> {
                val (w, h) = SizeUtils.widgetSize(config)
                val includeInfo = config.showInfo
                val includeControl = config.showControl

                val hasPermission = isNotificationListenerEnabled(ContextHolder.context()) && UiHelpers.isPremium(ContextHolder.context())

                val layout: Int
                if (hasPermission) {
                    Log.d("VibeResProcessor", "width:'$w' height:'$h'")
                    if (1 <= w && w <= SizeUtils.smallMaxWidth) {
                        layout = if (includeInfo) R.layout.app_widget_vibe_square_s_info else R.layout.app_widget_vibe_square_s
                    } else {
                        // Here 636 counts as extra-large, whereas the classic branch puts 636 in
                        // the medium band.
                        if (w in 636..3000) {
                            layout = if (includeInfo) R.layout.app_widget_vibe_square_xl_info else R.layout.app_widget_vibe_square_xl
                        } else {
                            if (1 <= h) {
                                if (h <= 145) {
                                    return if (includeControl) R.layout.app_widget_vibe_rectangle_ctl_compact else R.layout.app_widget_vibe_rectangle_compact
                                }
                            }
                            // Heights 1..145 have already returned, so h<145 here only means h<1,
                            // and 146..155 fall to the compact rectangle below.
                            if (h > 155 || 145 > h) {
                                // For example, h=200 gives the rectangle (the ctl variant when
                                // controls are shown). h=400 or h=0 gives square_l, or
                                // square_l_info when either info or controls are on.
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
                } else if (1 <= w && w <= SizeUtils.smallMaxWidth) {
                    layout = R.layout.app_widget_classic_small_premium_hint
                } else {
                    // Non-premium vibe skips the width-band check: any width that is not small
                    // picks a classic hint layout by height alone. For example, h=200 gives
                    // medium_premium_hint and h=400 gives large_premium_hint.
                    if (1 <= h) {
                        if (h <= 145) {
                            return R.layout.app_widget_classic_medium_premium_hint_1_row
                        }
                    }
                    if (h in 145..155) {
                        layout = R.layout.app_widget_classic_medium_premium_hint_compact
                    } else {
                        layout = if (h in 155..314) R.layout.app_widget_classic_medium_premium_hint else R.layout.app_widget_classic_large_premium_hint
                    }
                }
                layout
            }
        }
    }
}
