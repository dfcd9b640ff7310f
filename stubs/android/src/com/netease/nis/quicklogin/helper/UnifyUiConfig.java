package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.nis.quicklogin.listener.CustomViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the quick-login SDK (a sign-in service): the login page's look, kept as it was set.
 * The stand-in shows no login page, so nothing here is drawn.
 */
public class UnifyUiConfig {

    /** Every value the builder was given, by the setter's name without "set". */
    public final Map<String, Object> values;
    /** The custom views with their ids, in the order they were added. */
    public final List<View> customViews;
    public final List<String> customViewIds;
    public final List<CustomViewListener> customViewListeners;

    private UnifyUiConfig(Builder builder) {
        values = builder.values;
        customViews = builder.customViews;
        customViewIds = builder.customViewIds;
        customViewListeners = builder.customViewListeners;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();
        private final List<String> customViewIds = new ArrayList<>();
        private final List<CustomViewListener> customViewListeners = new ArrayList<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setStatusBarDarkColor(boolean dark) {
            return put("StatusBarDarkColor", dark);
        }

        public Builder setLoginBtnBackgroundRes(String name) {
            return put("LoginBtnBackgroundRes", name);
        }

        public Builder setLoginBtnWidth(int width) {
            return put("LoginBtnWidth", width);
        }

        public Builder setLoginBtnTopYOffset(int offset) {
            return put("LoginBtnTopYOffset", offset);
        }

        public Builder setPrivacyMarginLeft(int margin) {
            return put("PrivacyMarginLeft", margin);
        }

        public Builder setPrivacyMarginRight(int margin) {
            return put("PrivacyMarginRight", margin);
        }

        public Builder setLogoIconDrawable(Drawable drawable) {
            return put("LogoIconDrawable", drawable);
        }

        public Builder setLogoWidth(int width) {
            return put("LogoWidth", width);
        }

        public Builder setLogoHeight(int height) {
            return put("LogoHeight", height);
        }

        public Builder setLogoTopYOffset(int offset) {
            return put("LogoTopYOffset", offset);
        }

        public Builder setMaskNumberTopYOffset(int offset) {
            return put("MaskNumberTopYOffset", offset);
        }

        public Builder setSloganTopYOffset(int offset) {
            return put("SloganTopYOffset", offset);
        }

        public Builder setActivityTranslateAnimation(String enter, String exit) {
            return put("ActivityTranslateAnimation", new String[]{enter, exit});
        }

        public Builder setPrivacyTextGravityCenter(boolean center) {
            return put("PrivacyTextGravityCenter", center);
        }

        public Builder setPrivacyTextLayoutGravity(int gravity) {
            return put("PrivacyTextLayoutGravity", gravity);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("PrivacyState", checked);
        }

        public Builder setCheckBoxGravity(int gravity) {
            return put("CheckBoxGravity", gravity);
        }

        public Builder addCustomView(View view, String viewId, int positionType, CustomViewListener listener) {
            customViews.add(view);
            customViewIds.add(viewId);
            customViewListeners.add(listener);
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
