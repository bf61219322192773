package app.widget.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.config.ConfigValue
import com.solviria.mdvinyl_android.widget.WidgetSizeType
import com.solviria.mdvinyl_android.widget.WidgetTheme

/**
 * One row of widget_config (schema in RoomSchemaOpenDelegate): the widget's id, whether it shows the controls
 * and the song info, its WidgetTheme and WidgetSizeType values, the media services it follows, the session it
 * showed last and its WidgetColorTheme bizName. The other names the code reads it by are aliases.
 */
@Entity(tableName = "widget_config")
data class WidgetConfig(
    @PrimaryKey @JvmField val widgetId: Int,
    @JvmField val displayControl: Boolean,
    @JvmField val displayInfo: Boolean,
    @JvmField val theme: Int,
    @JvmField val size: Int,
    @JvmField val services: String,
    @JvmField var recentUserService: String?,
    @JvmField val colorTheme: String?
) {
    val appWidgetId get() = widgetId
    val themeId get() = theme
    val mediaKey get() = services
    val showControls get() = displayControl
    val showControl get() = displayControl
    val showInfo get() = displayInfo
    var lastSource: String?
        get() = recentUserService
        set(value) { recentUserService = value }

    fun sizeType(): WidgetSizeType = WidgetSizeType.from(size)

    fun isLarge(): Boolean = sizeType() == WidgetSizeType.LARGE || sizeType() == WidgetSizeType.XLARGE

    /** The layout for this widget's size on the home screen, its options and the premium state (ConfigValue). */
    fun layoutRes(): Int = (if (WidgetTheme.from(theme) == WidgetTheme.CLASSIC) ConfigValue(24) else ConfigValue(23))
        .resolve(this) as Int
}
