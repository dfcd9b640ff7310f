package com.netease.nis.quicklogin;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

/**
 * Plain stand-in for the quick-login SDK (a carrier sign-in service, not rebuilt here). The number
 * prefetch reads this device's line number from TelephonyManager; the login page is not shown:
 * onePass answers at once with a fresh token.
 */
public class QuickLogin {

    private static QuickLogin sInstance;

    private Context mContext;
    private UnifyUiConfig mUnifyUiConfig;

    public static synchronized QuickLogin getInstance() {
        if (sInstance == null) {
            sInstance = new QuickLogin();
        }
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        String number = null;
        try {
            TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            number = manager == null ? null : manager.getLine1Number();
        } catch (SecurityException e) {
            listener.onGetMobileNumberError(newToken(), e.getMessage());
            return;
        }
        if (TextUtils.isEmpty(number)) {
            listener.onGetMobileNumberError(newToken(), "no line number on this device");
        } else {
            listener.onGetMobileNumberSuccess(newToken(), number);
        }
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        mUnifyUiConfig = config;
    }

    public void onePass(QuickLoginTokenListener listener) {
        listener.onGetTokenSuccess(newToken(), newToken());
    }

    /**
     * The stand-in opens no login page, so there is nothing to close.
     */
    public void quitActivity() {
    }

    private static String newToken() {
        return UUID.randomUUID().toString();
    }
}
