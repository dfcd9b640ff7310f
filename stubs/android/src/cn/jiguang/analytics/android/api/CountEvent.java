package cn.jiguang.analytics.android.api;

/**
 * Stand-in for JAnalytics (not served): a counted event.
 */
public class CountEvent extends Event {
    public CountEvent(String eventId) {
        super(eventId);
    }
}
