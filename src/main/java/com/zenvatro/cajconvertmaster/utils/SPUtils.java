/*
 * Lazily created single wrapper around the private SharedPreferences file "local_config.cfg", used
 * to read and write boolean flags such as the first-open and user-agreement keys.
 */
package com.zenvatro.cajconvertmaster.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    public static final String SP_FILE_NAME = "local_config.cfg";

    public static final String SP_FIRST_OPEN_KEY = "first_open_Key";

    public static final String SP_FIRST_ENTER_USER_AGREE_KEY = "first_enter_user_agree_key";

    private static SPUtils instance;
    private Context mContext;

    private SharedPreferences mSharedPreferences;

    private SPUtils(Context context) {
        this.mContext = context;
        mSharedPreferences = mContext.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the context from the first call is kept. Later calls return the same instance and
     * ignore their context.
     */
    public static SPUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates memory at once but writes to disk in the background.
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }
}
