package cn.jiguang.analytics.android.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JAnalytics (not served): an event with its id and extra values.
 */
public class Event {
    public final String id;
    public final Map<String, Object> values = new HashMap<>();

    protected Event(String id) {
        this.id = id;
    }

    public Event addExtMap(Map<String, String> extra) {
        values.putAll(extra);
        return this;
    }
}
