// Stand-in for the AppsFlyer attribution SDK (an analytics service that cannot be reached here):
// only the members the app calls; it keeps what it is given in memory and writes it to the log.
package com.appsflyer;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    public String devKey;
    public boolean started;
    public final List<String> events = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void start(Context context) {
        if (devKey == null) throw new IllegalStateException("init() was not called");
        started = true;
        Log.i("AppsFlyer", "started for " + context.getPackageName());
    }

    public void logEvent(Context context, String name, Map<String, Object> values) {
        events.add(name);
        Log.i("AppsFlyer", name + " " + values);
    }
}
