package cn.jiguang.analytics.android.api;

/**
 * Stand-in for JAnalytics (not served): a login, with its method and outcome.
 */
public class LoginEvent extends Event {
    public LoginEvent(String loginMethod, boolean loginSuccess) {
        super("login");
        values.put("loginMethod", loginMethod);
        values.put("loginSuccess", loginSuccess);
    }
}
