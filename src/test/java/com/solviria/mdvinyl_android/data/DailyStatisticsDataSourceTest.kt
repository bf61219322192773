package com.solviria.mdvinyl_android.data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DailyStatisticsDataSourceTest {
    @Test
    fun addCountRaisesTodaysRowOnly() = runBlocking {
        val before = DailyStatisticsDataSource.getByDay(Calendar.getInstance())?.count ?: 0
        DailyStatisticsDataSource.addCount()
        DailyStatisticsDataSource.addCount()

        assertEquals(before + 2, DailyStatisticsDataSource.getByDay(Calendar.getInstance())?.count)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        assertNull(DailyStatisticsDataSource.getByDay(yesterday))
    }
}
