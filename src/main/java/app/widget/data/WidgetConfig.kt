package app.widget.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row of widget_config (schema in DailyDatabaseOpenDelegate). */
@Entity(tableName = "widget_config")
data class WidgetConfig(
    @PrimaryKey @JvmField val widgetId: Int,
    @JvmField val displayControl: Boolean,
    @JvmField val displayInfo: Boolean,
    @JvmField val theme: Int,
    @JvmField val size: Int,
    @JvmField val services: String,
    @JvmField val recentUserService: String?,
    @JvmField val colorTheme: String?
)
