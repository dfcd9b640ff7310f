package cn.jiguang.analytics.android.api;

/**
 * Stand-in for JAnalytics (not served): the currency of a purchase event.
 */
public enum Currency {
    CNY, USD
}
