/*
 * Keeps per-day counters: addCount finds today's row through getByDay and writes it back
 * incremented, or starts a new row at 1.
 */
package com.solviria.mdvinyl_android.data

import java.util.Calendar

object DailyStatisticsDataSource {
    private val dataSource = lazy (DatabaseProvider(2))
    /**
     * Builds the key as year/week-of-year/day-of-month without zero padding, giving "Y/W/D"; reads
     * and writes must share it.
     */
    internal fun formatDate(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        val week = calendar.get(Calendar.WEEK_OF_YEAR)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return "$year/$week/$day"
    }
    suspend fun addCount(): Unit {
        val calendar = Calendar.getInstance()
        val target = getByDay(calendar)
        if (target != null) {
            (dataSource.value as DailyStatisticsDao).insert(target.copy(count = target.count + 1))
        } else {
            (dataSource.value as DailyStatisticsDao).insert(
                DailyStatistics(
                        date = formatDate(calendar),
                        count = 1
                )
            )
        }
    }
    /**
     * Takes the first matching row, or null when none exists.
     */
    suspend fun getByDay(calendar: Calendar): DailyStatistics? =
                (dataSource.value as DailyStatisticsDao).getByDate(formatDate(calendar)).firstOrNull()
}
