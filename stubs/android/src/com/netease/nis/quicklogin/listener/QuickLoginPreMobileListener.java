package com.netease.nis.quicklogin.listener;

/**
 * Stand-in for the quick-login SDK (a sign-in service): the answer to a number prefetch.
 */
public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
