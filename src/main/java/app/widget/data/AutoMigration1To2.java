package app.widget.data;

import androidx.room.migration.Migration;

/**
 * The 1 to 2 auto migration of a database (value 0: widget config database, 1: app database),
 * set once at construction. It has no steps, so it changes nothing: a new
 * database is created at version 2 by RoomSchemaOpenDelegate.
 */
public final class AutoMigration1To2 extends Migration {
    public final int value;

    public AutoMigration1To2(int value) {
        super(1, 2);
        this.value = value;
    }
}
