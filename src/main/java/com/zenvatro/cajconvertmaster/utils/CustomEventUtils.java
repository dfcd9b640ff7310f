/*
 * Sends each analytics event to two trackers, the JEventUtils helper and Umeng's MobclickAgent,
 * under the same event id. The login and purchase methods pass the caller's map to JEventUtils
 * first. They then add their own fields to that map before sending it to MobclickAgent, so a map
 * the caller passes in is changed in place. The string constants are the event ids used with these
 * methods.
 */
package com.zenvatro.cajconvertmaster.utils;

import android.content.Context;

import cn.jiguang.analytics.android.api.Currency;

import com.zenvatro.cajconvertmaster.entity.UserInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class CustomEventUtils {

    public static final String EVENT_COLD_START_KEY = "event_cool_key";

    /**
     * Sends EVENT_COLD_START_KEY to both trackers with no extra values.
     */
    public static void coldStart(Context context) {
        JEventUtils.onCountEvent(context, EVENT_COLD_START_KEY, null);
        MobclickAgent.onEvent(context, EVENT_COLD_START_KEY);
    }

    public static void onCountEvent(Context context, String id) {
        JEventUtils.onCountEvent(context, id, null);
        MobclickAgent.onEvent(context, id);
    }

    /**
     * Sends the same values map to both trackers without changing it.
     */
    public static void onCountEvent(Context context, String id, Map<String, String> values) {
        JEventUtils.onCountEvent(context, id, values);
        MobclickAgent.onEvent(context, id, values);
    }

    /**
     * 首次打开app
     */
    public static final String EVENT_FIRST_OPEN_KEY="event_first_open_key";

    /**
     * 登录
     */
    public static final String EVENT_LOGIN_KEY = "__login";

    /**
     * A null map is replaced so that Umeng always gets loginMethod and isSuccess; a successful
     * login gives isSuccess the string "true".
     */
    public static void onLoginEvent(Context context, String loginMethod, boolean loginSuccess, Map<String,String> values) {
        JEventUtils.onLoginEvent(context,loginMethod,loginSuccess,values);
        if(values==null){
            values=new HashMap<>();
        }
        values.put("loginMethod",loginMethod);
        values.put("isSuccess",""+loginSuccess);
        MobclickAgent.onEvent(context, EVENT_LOGIN_KEY, values);
    }

    /**
     * 支付事件
     */
    public static final String EVENT_PURCHASE_KEY = "__finish_payment";

    /**
     * goodsId, currencyType, orderType and payType go only to JEventUtils, and orderId goes only
     * to the Umeng map.
     */
    public static void onPurchaseEvent(Context context, String goodsId, String account,
                                       double orderAmount,
                                       boolean isSuccessful, Currency currencyType, String orderType, int payType, String orderId, Map<String,String> values) {
        JEventUtils.onPurchaseEvent(context,goodsId,account,orderAmount,isSuccessful,currencyType,orderType,payType,values);
        if(values==null){
            values=new HashMap<>();
        }
        // The account argument is stored under the purchaseGoodsname key.
        values.put("purchaseGoodsname",account);
        // An amount of 9.9 is stored as "9.9", and the same string is stored again under the
        // amount key.
        values.put("purchasePrice",String.valueOf(orderAmount));
        values.put("purchaseSuccess",String.valueOf(isSuccessful));
        // Reads and parses the stored user on each call; userid is added only when a user is
        // saved.
        UserInfo userInfo = UserUtil.getUser(context);
        if (userInfo != null) {
            values.put("userid", String.valueOf(userInfo.id));
        }
        values.put("orderid", orderId);
        values.put("item", "\u9ad8\u7ea7\u4f1a\u5458");
        values.put("amount", String.valueOf(orderAmount));
        MobclickAgent.onEvent(context, EVENT_PURCHASE_KEY, values);
    }

    /**
     * 获取订单成功
     */
    public static final String EVENT_GET_ORDER_SUCCESS_KEY="event_get_order_success_key";

    /**
     * 获取订单失败
     */
    public static final String EVENT_GET_ORDER_FAILED_KEY="event_get_order_failed_key";

    /**
     * 用户点击支付按钮
     */
    public static final String EVENT_USER_CLICK_PAY_KEY="event_user_click_pay_key";

    /**
     * 下载文件成功
     */
    public static final String EVENT_DOWNLOAD_FILE_SUCCESS="event_download_file_success";

    /**
     * 下载文件失败
     */
    public static final String EVENT_DOWNLOAD_FILE_FAILED="event_download_file_failed";

    /**
     * 上传文件到服务器，进行转换
     */
    public static final String EVENT_CONVERT_UPLOAD_FILE_SUCCESS="event_convert_upload_file_success";

    /**
     * 上传文件到服务器，进行转换失败
     */
    public static final String EVENT_CONVERT_UPLOAD_FILE_FAILED="event_convert_upload_file_failed";
}
