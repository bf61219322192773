/*
 * Holds three loosely typed slots whose meaning depends on the constructor used. One constructor
 * sets up a looper-backed handler and stores the config, together with a StatisticsManager built
 * from the config and the auth string. Another fills the slots with a StatisticsReporter, an empty
 * list and a KeyTag, then registers a StashTask on the given timeout. The third stores only the
 * callback and leaves config and client null.
 */
package dispatch;

import android.os.Looper;

import com.google.android.gms.internal.measurement.u5_2;

import g6.o_2;

import java.util.ArrayList;

import r2.i;

import statistics.StatisticsManager;

import x6.s_2;

import y8.l_2;

public final class EventHub {
    public final Object handler;
    public volatile Object config;
    public volatile Object client;

    public EventHub(Looper looper, u5_2 config, String auth) {
        this.handler = new o_2(looper);

        this.config = config;
        // auth goes through s_2.d before StatisticsManager receives it, and an exception from that
        // call ends construction before client is set.
        s_2.d(auth);
        this.client = new StatisticsManager(config, auth);
    }

    public EventHub(l_2 timeout) {
        reporting.StatisticsReporter statisticsManager = new reporting.StatisticsReporter();
        keys.KeyTag eventPool = new keys.KeyTag(6);

        this.client = statisticsManager;
        this.handler = new ArrayList<>();
        this.config = eventPool;

        // StashTask receives this before the constructor returns, so all three fields are already
        // set but construction is not otherwise finished.
        timeout.a(new StashTask(this));
    }

    public EventHub(i callback) {
        this.handler = callback;
    }
}
