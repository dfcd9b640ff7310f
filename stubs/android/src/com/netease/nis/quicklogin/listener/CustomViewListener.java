package com.netease.nis.quicklogin.listener;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the quick-login SDK (a sign-in service): a click on a custom view of the login
 * page.
 */
public interface CustomViewListener {
    void onClick(Context context, View view);
}
