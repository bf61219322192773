/*
 * Room row holding one counter per day, keyed by a formatted date string.
 */
package com.solviria.mdvinyl_android.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "daily_statistics")
data class DailyStatistics(
    @PrimaryKey
    @JvmField val date: String, // yyyy/ww/dd
    @JvmField val count: Int
)
