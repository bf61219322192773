/*
 * Data access for the daily_statistics table, following the same performSuspending pattern as
 * CustomVinylDao. Writes go through an upsert adapter, and reads select rows by date.
 */
package com.solviria.mdvinyl_android.data;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.widget.data.EntityUpdateAdapter;
import app.widget.data.WidgetConfigWriter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DailyStatisticsDao {
    public final RoomDatabase database;
    public final EntityUpsertAdapter<Object> store;

    public DailyStatisticsDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        // Built like CustomVinylDao's adapter, but with argument 2 for both writers.
        this.store = new EntityUpsertAdapter<>(new WidgetConfigWriter(2), new EntityUpdateAdapter(2));
    }

    /** Writes the day's row, inserting it or replacing the stored one with the same date. */
    public final Object insert(DailyStatistics statistics, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(database, false, true, connection -> {
            store.upsert(connection, statistics);
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * Returns every row whose date equals the argument, or an empty list when none match. The
     * statement is closed whatever happens.
     */
    public final Object getByDate(String date, Continuation<? super List<DailyStatistics>> continuation) {
        return DBUtil.performSuspending(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT `date`, `count` FROM `daily_statistics` WHERE `date` = ?");
            try {
                statement.bindText(1, date);
                List<DailyStatistics> rows = new ArrayList<>();
                while (statement.step()) {
                    // Column 0 is the date and column 1 the count. The long count is narrowed to
                    // int, so a value above Integer.MAX_VALUE wraps.
                    rows.add(new DailyStatistics(statement.getText(0), (int) statement.getLong(1)));
                }
                return rows;
            } finally {
                statement.close();
            }
        }, continuation);
    }
}
