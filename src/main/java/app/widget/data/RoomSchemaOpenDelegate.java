/*
 * Gives Room the schema for two databases from one class: the constructor overload picks
 * schemaKind, and each switch branches on it to create, drop, open or validate the matching
 * tables. createAllTables writes the tables and an identity hash into room_master_table, and that
 * hash must equal the one passed to the superclass constructor. onValidateSchema compares each
 * live table, read with TableInfo.read, against an expected TableInfo built by hand, and stops at
 * the first mismatch with a failing result. onOpen hands the connection to the owning database
 * implementation to set up invalidation tracking.
 */
package app.widget.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.solviria.mdvinyl_android.data.AppDatabase_Impl;
import com.solviria.mdvinyl_android.widget.store.WidgetConfigDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class RoomSchemaOpenDelegate extends RoomOpenDelegate {
    // 0 for the widget config database, 1 for the app database
    public final int schemaKind;

    /**
     * Cast in onOpen to WidgetConfigDatabase_Impl or AppDatabase_Impl according to schemaKind;
     * each constructor pairs its own database type with its kind, so the casts hold.
     */
    public final RoomDatabase database;

    @Override
    public final void createAllTables(SQLiteConnection db) {
        switch(this.schemaKind){
          case 0:
            // These columns, their types and NOT NULL flags must match the eight entries built in
            // onValidateSchema case 0, or validation fails on the next open.
            SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `widget_config` (`widgetId` INTEGER NOT NULL, `displayControl` INTEGER NOT NULL, `displayInfo` INTEGER NOT NULL, `theme` INTEGER NOT NULL, `size` INTEGER NOT NULL, `services` TEXT NOT NULL, `recentUserService` TEXT, `colorTheme` TEXT, PRIMARY KEY(`widgetId`))");
            SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // room_master_table keeps a single row with id 42; INSERT OR REPLACE overwrites that
            // row when this runs again instead of failing on the key.
            SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8cdea4a773685f93199d0c55b52f77f5')");
            return;
          // The default branch serves schemaKind 1, the only other value the constructors set.
          default:
            // count defaults to 0 here. The check in onValidateSchema expects the same default, given as the text
            // "0".
            SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `daily_statistics` (`date` TEXT NOT NULL, `count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`date`))");
            // custom_vinyl has 13 columns. The map in onValidateSchema is sized 13 and must list the same names,
            // types and NOT NULL flags.
            SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `custom_vinyl` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `style` INTEGER NOT NULL, `backgroundOpacity` INTEGER NOT NULL, `backgroundColor` TEXT NOT NULL, `materialOpacity` INTEGER NOT NULL, `splatterPattern2Color` TEXT, `splatterPattern1Color` TEXT, `marblePatternOpacity` INTEGER, `labelForegroundColor` TEXT, `labelBackgroundColor` TEXT, `labelContent` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // Same master row layout as the widget config branch, holding this schema's own hash.
            SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65169bbe940140dea817fbec18a2191d')");
            return;
        }
    }

    @Override
    public final void dropAllTables(SQLiteConnection db) {
        // Only the entity tables are dropped; room_master_table is left in place in both branches.
        switch(this.schemaKind){
          case 0:
            SQLite.execSQL(db, "DROP TABLE IF EXISTS `widget_config`");
            return;
          default:
            SQLite.execSQL(db, "DROP TABLE IF EXISTS `daily_statistics`");
            SQLite.execSQL(db, "DROP TABLE IF EXISTS `custom_vinyl`");
            return;
        }
    }

    /**
     * No rows are seeded after the tables are created.
     */
    @Override
    public final void onCreate(SQLiteConnection db) {
    }

    @Override
    public final void onOpen(SQLiteConnection db) {
        // Runs on every open of the database after any creation or migration, so invalidation
        // tracking is set up on the live connection each time.
        switch(this.schemaKind){
          case 0:
            RoomDatabase _db = this.database;
            ((WidgetConfigDatabase_Impl) _db).initInvalidationTracker(db);
            return;
          default:
            ((AppDatabase_Impl) this.database).initInvalidationTracker(db);
            return;
        }
    }

    @Override
    public final void onPostMigrate(SQLiteConnection db) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection db) {
        // Both kinds make the same call, dropping Room's FTS sync triggers before a migration
        // runs.
        switch(this.schemaKind){
          case 0:
            DBUtil.dropFtsSyncTriggers(db);
            return;
          default:
            DBUtil.dropFtsSyncTriggers(db);
            return;
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        switch(this.schemaKind){
          case 0:
            // Column arguments are name, type, NOT NULL flag, primary key position, default value
            // and creation source; widgetId at position 1 is the sole key column, and 0 marks a
            // non-key column.
            final HashMap _columnsWidgetConfig = new HashMap(8);
            _columnsWidgetConfig.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, 1));
            _columnsWidgetConfig.put("displayControl", new TableInfo.Column("displayControl", "INTEGER", true, 0, null, 1));
            _columnsWidgetConfig.put("displayInfo", new TableInfo.Column("displayInfo", "INTEGER", true, 0, null, 1));
            _columnsWidgetConfig.put("theme", new TableInfo.Column("theme", "INTEGER", true, 0, null, 1));
            _columnsWidgetConfig.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
            _columnsWidgetConfig.put("services", new TableInfo.Column("services", "TEXT", true, 0, null, 1));
            // recentUserService and colorTheme pass false for NOT NULL, matching their plain TEXT
            // declarations in createAllTables.
            _columnsWidgetConfig.put("recentUserService", new TableInfo.Column("recentUserService", "TEXT", false, 0, null, 1));
            _columnsWidgetConfig.put("colorTheme", new TableInfo.Column("colorTheme", "TEXT", false, 0, null, 1));
            // Empty sets mean the expected table has no foreign keys or indices, so any index
            // found on the live table makes the comparison fail.
            final HashSet _foreignKeysWidgetConfig = new HashSet(0);
            final HashSet _indicesWidgetConfig = new HashSet(0);
            final TableInfo _infoWidgetConfig = new TableInfo("widget_config", _columnsWidgetConfig, _foreignKeysWidgetConfig, _indicesWidgetConfig);
            final TableInfo _existingWidgetConfig = TableInfo.read(db, "widget_config");
            // On mismatch the message names the table and entity class and prints the expected and
            // found descriptions, so a maintainer can see which column differs.
            if (!_infoWidgetConfig.equals(_existingWidgetConfig)) {
                return new RoomOpenDelegate.ValidationResult(false, "widget_config(com.solviria.mdvinyl_android.widget.store.WidgetConfig).\n"
                        + " Expected:\n" + _infoWidgetConfig + "\n"
                        + " Found:\n" + _existingWidgetConfig);
            }
            return new RoomOpenDelegate.ValidationResult(true, null);
          default:
            final HashMap _columnsDailyStatistics = new HashMap(2);
            _columnsDailyStatistics.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
            _columnsDailyStatistics.put("count", new TableInfo.Column("count", "INTEGER", true, 0, "0", 1));
            final HashSet _foreignKeysDailyStatistics = new HashSet(0);
            final HashSet _indicesDailyStatistics = new HashSet(0);
            final TableInfo _infoDailyStatistics = new TableInfo("daily_statistics", _columnsDailyStatistics, _foreignKeysDailyStatistics, _indicesDailyStatistics);
            final TableInfo _existingDailyStatistics = TableInfo.read(db, "daily_statistics");
            // A mismatch here returns at once, so custom_vinyl is not checked when
            // daily_statistics already fails.
            if (!_infoDailyStatistics.equals(_existingDailyStatistics)) {
                return new RoomOpenDelegate.ValidationResult(false, "daily_statistics(com.solviria.mdvinyl_android.data.DailyStatistics).\n"
                        + " Expected:\n" + _infoDailyStatistics + "\n"
                        + " Found:\n" + _existingDailyStatistics);
            }
            final HashMap _columnsCustomVinyl = new HashMap(13);
            // id is the TEXT primary key at position 1, the same column that EntityUpdateAdapter
            // binds into its WHERE clause.
            _columnsCustomVinyl.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsCustomVinyl.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
            _columnsCustomVinyl.put("style", new TableInfo.Column("style", "INTEGER", true, 0, null, 1));
            _columnsCustomVinyl.put("backgroundOpacity", new TableInfo.Column("backgroundOpacity", "INTEGER", true, 0, null, 1));
            _columnsCustomVinyl.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", true, 0, null, 1));
            _columnsCustomVinyl.put("materialOpacity", new TableInfo.Column("materialOpacity", "INTEGER", true, 0, null, 1));
            _columnsCustomVinyl.put("splatterPattern2Color", new TableInfo.Column("splatterPattern2Color", "TEXT", false, 0, null, 1));
            _columnsCustomVinyl.put("splatterPattern1Color", new TableInfo.Column("splatterPattern1Color", "TEXT", false, 0, null, 1));
            // marblePatternOpacity is the only nullable INTEGER, matching the boxed Integer that
            // the update adapter binds as NULL when absent.
            _columnsCustomVinyl.put("marblePatternOpacity", new TableInfo.Column("marblePatternOpacity", "INTEGER", false, 0, null, 1));
            _columnsCustomVinyl.put("labelForegroundColor", new TableInfo.Column("labelForegroundColor", "TEXT", false, 0, null, 1));
            _columnsCustomVinyl.put("labelBackgroundColor", new TableInfo.Column("labelBackgroundColor", "TEXT", false, 0, null, 1));
            _columnsCustomVinyl.put("labelContent", new TableInfo.Column("labelContent", "INTEGER", true, 0, null, 1));
            _columnsCustomVinyl.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
            final HashSet _foreignKeysCustomVinyl = new HashSet(0);
            final HashSet _indicesCustomVinyl = new HashSet(0);
            final TableInfo _infoCustomVinyl = new TableInfo("custom_vinyl", _columnsCustomVinyl, _foreignKeysCustomVinyl, _indicesCustomVinyl);
            final TableInfo _existingCustomVinyl = TableInfo.read(db, "custom_vinyl");
            if (!_infoCustomVinyl.equals(_existingCustomVinyl)) {
                return new RoomOpenDelegate.ValidationResult(false, "custom_vinyl(com.solviria.mdvinyl_android.data.CustomVinyl).\n"
                        + " Expected:\n" + _infoCustomVinyl + "\n"
                        + " Found:\n" + _existingCustomVinyl);
            }
            // Reached only when both daily_statistics and custom_vinyl match their expected
            // descriptions.
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
    }

    private void onPreValidate(SQLiteConnection db) {
    }

    private void onPostValidate(SQLiteConnection db) {
    }

    public RoomSchemaOpenDelegate(WidgetConfigDatabase_Impl database) {
        // The first string must equal the hash that createAllTables writes into room_master_table for schemaKind
        // 0.
        super(2, "8cdea4a773685f93199d0c55b52f77f5", "a863db1e2e5d12364ff83732e6bb34f5");
        this.schemaKind = 0;
        this.database = database;
    }

    public RoomSchemaOpenDelegate(AppDatabase_Impl database) {
        // The first string must equal the hash that createAllTables writes into room_master_table for schemaKind
        // 1.
        super(2, "65169bbe940140dea817fbec18a2191d", "9d0cfd4da9ba86c174d2a371eca5ed81");
        this.schemaKind = 1;
        this.database = database;
    }

}
