package com.zenvatro.cajconvertmaster;

import android.app.Application;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.netease.nis.quicklogin.QuickLogin;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zenvatro.cajconvertmaster.database.DaoMaster;
import com.zenvatro.cajconvertmaster.database.DaoSession;
import com.zenvatro.cajconvertmaster.utils.CustomEventUtils;
import com.zenvatro.cajconvertmaster.utils.SPUtils;

/**
 * Sets up the database session, the quick-login SDK and, once the user agreement was given, the
 * analytics SDKs. Also holds the number of the last successful prefetch for the one-key login.
 */
public class CMApplication extends Application {

    private static final String DB_NAME = "caj_convert.db";

    private static CMApplication instance;

    private DaoSession mDaoSession;

    private String mMobileNumber;

    private boolean mPreMobileNumState;

    public static CMApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        QuickLogin.getInstance().init(this);

        SPUtils sp = SPUtils.getInstance(this);
        // Before the agreement analytics stay off; MainActivity starts them when the user agrees.
        if (!sp.getBoolean(SPUtils.SP_FIRST_ENTER_USER_AGREE_KEY, true)) {
            initAnalytics();
        }
        CustomEventUtils.coldStart(this);
        if (sp.getBoolean(SPUtils.SP_FIRST_OPEN_KEY, true)) {
            CustomEventUtils.onCountEvent(this, CustomEventUtils.EVENT_FIRST_OPEN_KEY);
            sp.putBoolean(SPUtils.SP_FIRST_OPEN_KEY, false);
        }
    }

    /**
     * Starts JAnalytics and Umeng; MainActivity calls it once the user agrees.
     */
    public void initAnalytics() {
        // debug模式中可以通过该接口开启详细日志输出
        JAnalyticsInterface.setDebugMode(false);
        // 初始化sdk
        JAnalyticsInterface.init(this);
        // 开启crash上报功能
        JAnalyticsInterface.initCrashHandler(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        // 页面采集模式：自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        mMobileNumber = mobileNumber;
    }

    public void setPreMobileNumState(boolean preMobileNumState) {
        mPreMobileNumState = preMobileNumState;
    }
}
