/*
 * Stores the logged-in user as a JSON string under the key "data" in the private "user"
 * preferences. Each read parses that string with Gson, and VIP status comes from that parsed user.
 */
package com.zenvatro.cajconvertmaster.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvatro.cajconvertmaster.entity.UserInfo;

public class UserUtil {

    public static void saveUser(Context context, String data) {
        // commit() writes to disk before returning, so a getUser call made right after sees the
        // new data.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("data", data).commit();
    }

    /**
     * 获取用户
     */
    public static UserInfo getUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String data = sp.getString("data", "");
        // No data, or an empty string, means no user is saved, so the method returns null.
        if (!TextUtils.isEmpty(data)) {
            return gson.fromJson(data, UserInfo.class);
        }
        return null;
    }

    /**
     * 是否是VIP
     */
    public static boolean isVIP(Context context) {
        UserInfo user = UserUtil.getUser(context);
        // Only a vip value of exactly 1 counts as VIP; no saved user returns false.
        return user != null && 1 == user.vip;
    }
}
