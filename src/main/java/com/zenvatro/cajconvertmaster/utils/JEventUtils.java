package com.zenvatro.cajconvertmaster.utils;

import android.content.Context;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.Currency;
import cn.jiguang.analytics.android.api.Event;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;
import cn.jiguang.analytics.android.api.PurchaseEvent;

import java.util.Map;

/**
 * Sends the app's events to JAnalytics, with the caller's extra values where there are any.
 */
public class JEventUtils {

    public static void onCountEvent(Context context, String eventId, Map<String, String> values) {
        send(context, new CountEvent(eventId), values);
    }

    public static void onLoginEvent(Context context, String loginMethod, boolean loginSuccess, Map<String, String> values) {
        send(context, new LoginEvent(loginMethod, loginSuccess), values);
    }

    public static void onPurchaseEvent(Context context, String goodsId, String goodsName, double price,
                                       boolean success, Currency currency, String goodsType, int goodsCount,
                                       Map<String, String> values) {
        send(context, new PurchaseEvent(goodsId, goodsName, price, success, currency, goodsType, goodsCount), values);
    }

    private static void send(Context context, Event event, Map<String, String> values) {
        if (values != null) {
            event.addExtMap(values);
        }
        JAnalyticsInterface.onEvent(context, event);
    }
}
