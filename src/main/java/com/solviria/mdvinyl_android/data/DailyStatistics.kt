package com.solviria.mdvinyl_android.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DailyStatistics(
    @PrimaryKey
    val date: String, // yyyy/ww/dd
    val count: Int
)
