package com.solviria.mdvinyl_android.widget

/** Widget sizes; value() is what widget_config.size and the service's "size" extra hold (2..4 as WidgetsUpdateTask reads them). */
enum class WidgetSizeType(private val value: Int) {
    SMALL(1),
    MEDIUM(2),
    LARGE(3),
    XLARGE(4),
    SQUARE(5);

    fun value(): Int = value

    companion object {
        /** An unknown value reads as SMALL, as WidgetsUpdateTask's log name does. */
        @JvmStatic
        fun from(value: Int): WidgetSizeType = entries.firstOrNull { it.value == value } ?: SMALL
    }
}
