package com.solviria.mdvinyl_android.widget.store;

import androidx.room.h;
import androidx.room.u_2;

import app.widget.data.AdapterHolder;
import app.widget.data.DailyDatabaseOpenDelegate;
import app.widget.data.IntHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WidgetConfigDatabase_Impl extends WidgetConfigDatabase {

    /**
     * volatile so the unlocked first check in getWidgetConfigDao sees a fully built instance.
     */
    public volatile AdapterHolder widgetConfigDao;

    @Override
    public final h a() {
        HashMap _hashMap = new HashMap(0);
        HashMap _hashMap2 = new HashMap(0);
        return new h(this, _hashMap, _hashMap2, "widget_config");
    }

    @Override
    public final u_2 b() {
        return new DailyDatabaseOpenDelegate(this);
    }

    @Override
    public final List c(LinkedHashMap linkedHashMap) {
        ArrayList list = new ArrayList();
        list.add(new IntHolder(0));
        return list;
    }

    @Override
    public final Set e() {
        return new HashSet();
    }

    @Override
    public final Map f() {
        HashMap hashMap = new HashMap();
        hashMap.put(AdapterHolder.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked locking: at most one AdapterHolder is ever created per database instance.
     */
    @Override
    public final AdapterHolder getWidgetConfigDao() {
        if (widgetConfigDao != null) {
            return widgetConfigDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have built it after the
            // first check.
            if (widgetConfigDao == null) {
                widgetConfigDao = new AdapterHolder(this);
            }
            return widgetConfigDao;
        }
    }
}
