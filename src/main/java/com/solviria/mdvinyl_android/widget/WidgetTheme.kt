package com.solviria.mdvinyl_android.widget

/** The two widget families; value() is what widget_config.theme and the service's "style" extra hold. */
enum class WidgetTheme(private val value: Int) {
    CLASSIC(1),
    VIBE(2);

    fun value(): Int = value

    /** The family's name in analytics events ("widget"). */
    val analyticsTitle: String get() = name.lowercase()

    companion object {
        /** An unknown value reads as CLASSIC, as app.theme.WidgetThemeResolver does. */
        @JvmStatic
        fun from(value: Int): WidgetTheme = entries.firstOrNull { it.value == value } ?: CLASSIC
    }
}
