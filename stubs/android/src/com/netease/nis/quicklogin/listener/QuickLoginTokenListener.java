package com.netease.nis.quicklogin.listener;

/**
 * Stand-in for the quick-login SDK (a sign-in service): the answer of the login page.
 */
public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, String msg);
}
