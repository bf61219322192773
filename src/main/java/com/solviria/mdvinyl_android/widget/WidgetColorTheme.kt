package com.solviria.mdvinyl_android.widget

import com.solviria.mdvinyl_android.domestic.R

/**
 * Background colour themes of the widgets; widget_config.colorTheme holds bizName. darkContent: the background is
 * light, so texts are dark. The three drawables are the record base and the tone arm at rest and while playing.
 */
enum class WidgetColorTheme(
    val bizName: String,
    val darkContent: Boolean,
    val baseCircleRes: Int,
    val armNormalRes: Int,
    val armPlayingRes: Int,
) {
    WHITE("white", true, R.drawable.widget_base_circle_white, R.drawable.ic_vinyl_handle_white, R.drawable.ic_vinyl_handle_white_rotate),
    ORANGE("orange", false, R.drawable.widget_base_circle_orange, R.drawable.ic_vinyl_handle_white, R.drawable.ic_vinyl_handle_white_rotate),
    BLACK("black", false, R.drawable.widget_base_circle_black, R.drawable.ic_vinyl_handle_black, R.drawable.ic_vinyl_handle_black_rotate),
    PURE_BLACK("pure_black", false, R.drawable.widget_base_circle_pure_black, R.drawable.ic_vinyl_handle_pure_black, R.drawable.ic_vinyl_handle_pure_black_rotate),
    BLUR("blur", false, R.drawable.widget_base_circle_blur, R.drawable.ic_vinyl_handle_black, R.drawable.ic_vinyl_handle_black_rotate),
    TRANSPARENT("transparent", false, R.drawable.widget_base_circle_black, R.drawable.ic_vinyl_handle_black, R.drawable.ic_vinyl_handle_black_rotate),
}
