package com.solviria.mdvinyl_android.widget.store

import androidx.room.Database
import androidx.room.RoomDatabase
import app.widget.data.AdapterHolder
import app.widget.data.WidgetConfig

@Database(entities = [WidgetConfig::class], version = 2)
abstract class WidgetConfigDatabase : RoomDatabase() {
    abstract fun getWidgetConfigDao(): AdapterHolder
}
