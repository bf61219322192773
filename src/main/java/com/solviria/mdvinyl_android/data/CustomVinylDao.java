/*
 * Data access for the custom_vinyl table. Every method runs its work through
 * DBUtil.performSuspending on the owning database and returns whatever that suspending call gives.
 * Writes go through the upsert adapter, while delete and lookup use prepared statements bound to
 * the id.
 */
package com.solviria.mdvinyl_android.data;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.widget.data.EntityUpdateAdapter;
import app.widget.data.WidgetConfigWriter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CustomVinylDao {
    public final RoomDatabase database;
    public final EntityUpsertAdapter<Object> store;

    public CustomVinylDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        // Pairs an insert writer with an update writer, so that upsert can insert a new row or
        // update an existing one.
        this.store = new EntityUpsertAdapter<>(new WidgetConfigWriter(1), new EntityUpdateAdapter(1));
    }

    /** Saves a custom record, replacing the stored one with the same id. */
    public final Object insert(CustomVinyl vinyl, Continuation<? super Unit> continuation) {
        // Runs as writable (read-only false) and inside a transaction (true).
        return DBUtil.performSuspending(database, false, true, connection -> {
            store.upsert(connection, vinyl);
            return Unit.INSTANCE;
        }, continuation);
    }

    /** Removes the custom record with this id (none when no row has it). */
    public final Object delete(String id, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM `custom_vinyl` WHERE `id` = ?");
            try {
                statement.bindText(1, id);
                statement.step();
            } finally {
                // The statement is closed in finally, even when binding or stepping throws.
                statement.close();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /** The custom record with this id, or null. */
    public final Object getById(String id, Continuation<? super CustomVinyl> continuation) {
        // Runs as read-only without a transaction.
        return DBUtil.performSuspending(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM `custom_vinyl` WHERE `id` = ?");
            try {
                statement.bindText(1, id);
                // Only the first matching row is read. If no row matches, step returns false and
                // the result is null.
                return statement.step() ? new CustomVinylQuery(1).read(statement) : null;
            } finally {
                statement.close();
            }
        }, continuation);
    }
}
