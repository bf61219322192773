/*
 * Room implementation of WidgetConfigDatabase for the single table widget_config. Room calls the
 * create hooks when the database is built. They supply an invalidation tracker watching that
 * table, a RoomSchemaOpenDelegate for opening the schema, and one auto migration,
 * AutoMigration1To2. The WidgetConfigDao is created lazily and cached in a volatile field, and
 * clearAllTables empties widget_config.
 */
package com.solviria.mdvinyl_android.widget.store;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import app.widget.data.WidgetConfigDao;
import app.widget.data.RoomSchemaOpenDelegate;
import app.widget.data.AutoMigration1To2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;

public final class WidgetConfigDatabase_Impl extends WidgetConfigDatabase {

    public volatile WidgetConfigDao widgetConfigDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // With both maps empty, no table is given a shadow table and no view is tracked; only
        // widget_config is observed.
        HashMap _hashMap = new HashMap(0);
        HashMap _hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, _hashMap, _hashMap2, "widget_config");
    }

    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        return new RoomSchemaOpenDelegate(this);
    }

    @Override
    public final List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> linkedHashMap) {
        ArrayList<Migration> list = new ArrayList<>();
        // The spec map is ignored because this migration takes no spec, which matches the empty
        // set returned for required specs.
        list.add(new AutoMigration1To2(0));
        return list;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // The DAO is registered with an empty list, meaning it needs no type converters.
        hashMap.put(WidgetConfigDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked locking: at most one WidgetConfigDao is ever created per database instance.
     */
    @Override
    public final WidgetConfigDao getWidgetConfigDao() {
        // Because the field is volatile, this unlocked first read sees either null or a fully
        // built DAO.
        if (widgetConfigDao != null) {
            return widgetConfigDao;
        }
        synchronized (this) {
            if (widgetConfigDao == null) {
                widgetConfigDao = new WidgetConfigDao(this);
            }
            return widgetConfigDao;
        }
    }

    @Override
    public final void clearAllTables() {
        // Passing false tells Room that clearing needs no foreign-key handling.
        performClear(false, "widget_config");
    }

    /** Called by the open delegate once a connection is open, to start table observation. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
