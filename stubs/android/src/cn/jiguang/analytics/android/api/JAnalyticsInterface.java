package cn.jiguang.analytics.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plain stand-in for the JAnalytics SDK (not served): it sends nothing and keeps the events it is
 * given in {@link #EVENTS}.
 */
public class JAnalyticsInterface {

    public static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void initCrashHandler(Context context) {
    }

    public static void onEvent(Context context, Event event) {
        EVENTS.add(event);
    }
}
