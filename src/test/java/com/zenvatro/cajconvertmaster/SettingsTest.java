/*
 * Checks the settings tab rows and the VIP purchase flow. settingsTab moves the pager to settings
 * and runs a second of main looper work. vipPage first stores the given user as JSON, so the VIP
 * row opens VipActivity rather than login. Purchases go to payServer, whose recorded order ids and
 * paid flags decide the outcome, and each attempt is checked through the recorded purchase event.
 */
package com.zenvatro.cajconvertmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenvatro.cajconvertmaster.dialog.PaymentSuccessDialog;
import com.zenvatro.cajconvertmaster.entity.UserInfo;
import com.zenvatro.cajconvertmaster.home.MainActivity;
import com.zenvatro.cajconvertmaster.login.VerifyCodeLoginActivity;
import com.zenvatro.cajconvertmaster.settings.AboutUsActivity;
import com.zenvatro.cajconvertmaster.settings.VipActivity;
import com.zenvatro.cajconvertmaster.utils.Constants;
import com.zenvatro.cajconvertmaster.utils.UserUtil;
import com.zenvatro.cajconvertmaster.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The settings tab and the VIP page. */
public class SettingsTest extends AppTestBase {

    private static final String MOBILE = "13700003333";

    private MainActivity settingsTab() {
        MainActivity main = startMain();
        main.findViewById(R.id.rb_settings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    private VipActivity vipPage(UserInfo user) {
        UserUtil.saveUser(app(), new Gson().toJson(user));
        return open(settingsTab(), R.id.tv_vip, VipActivity.class);
    }

    @Test
    public void vipOrderAnswersUnpaid() throws Exception {
        VipActivity vip = vipPage(serverUser(MOBILE));
        vip.findViewById(R.id.layout_vip_year).performClick();
        // Picking the yearly plan selects its mark and clears the monthly one.
        assertTrue(vip.findViewById(R.id.iv_vip_year).isSelected());
        assertFalse(vip.findViewById(R.id.iv_vip_month).isSelected());
        vip.findViewById(R.id.llc_alipay).performClick();
        waitFor(() -> app().getString(R.string.pay_not_finished).equals(ShadowToast.getTextOfLatestToast()));
        // The order is created but left unpaid, so the purchase event records success as false
        // along with the chosen goods id.
        assertEquals(1, payServer.orderIds().size());
        assertEquals(false, event("purchase").values.get("success"));
        assertEquals("vip_year", event("purchase").values.get("goodsId"));
    }

    @Test
    public void paidOrderShowsSuccessDialogAndRefreshesUser() throws Exception {
        VipActivity vip = vipPage(serverUser(MOBILE));
        vip.findViewById(R.id.llc_wechat).performClick();
        // The main looper is not run, so the order is asked after the test paid it.
        while (payServer.orderIds().isEmpty()) {
            Thread.sleep(10);
        }
        // Marks the only order paid; the app's status check then shows the success dialog and
        // refreshes the stored user to a VIP.
        payServer.setPaid(payServer.orderIds().get(0));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentSuccessDialog);
        waitFor(() -> UserUtil.isVIP(app()));
        assertEquals(true, event("purchase").values.get("success"));
    }

    @Test
    public void vipOrderRefusedShowsMessage() {
        // An empty UserInfo carries no user fields, so the server refuses the order before
        // payServer records any.
        VipActivity vip = vipPage(new UserInfo());
        vip.findViewById(R.id.llc_alipay).performClick();
        waitFor(() -> "缺少用户信息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(payServer.orderIds().isEmpty());
    }

    @Test
    public void vipWithoutUserStartsLogin() {
        // With no stored user, the VIP row leads to code login.
        open(settingsTab(), R.id.tv_vip, VerifyCodeLoginActivity.class);
    }

    @Test
    public void homeVipIconAfterLaterLoginOpensVip() {
        MainActivity main = startMain();
        // The user is stored only after main has started, so the icon must check for login at tap
        // time.
        storeUser(MOBILE);
        open(main, R.id.iv_vip, VipActivity.class);
    }

    @Test
    public void cancellationClearsUserAndRefusalKeepsIt() throws Exception {
        storeUser(MOBILE);
        MainActivity main = settingsTab();
        main.findViewById(R.id.tv_cancel_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The user from storeUser is refused by the server as unknown, and the local user is kept;
        // after the server's own user is saved, the same steps succeed and clear it.
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(UserUtil.getUser(app()));

        UserUtil.saveUser(app(), new Gson().toJson(serverUser(MOBILE)));
        main.findViewById(R.id.tv_cancel_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> app().getString(R.string.cancel_account_success).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserUtil.getUser(app()));
    }

    @Test
    public void rowsOpenContactAboutAndDocuments() {
        MainActivity main = settingsTab();
        main.findViewById(R.id.tv_contact_us).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        assertNotNull(contact.findViewById(R.id.tv_contact_email));

        AboutUsActivity about = open(main, R.id.tv_about_us, AboutUsActivity.class);
        // Expects the version label to carry 1.0.0.
        assertEquals("版本号：1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        WebViewActivity privacy = open(main, R.id.tv_privacy_policy, WebViewActivity.class);
        // Both documents open the same WebViewActivity; each is told apart only by the URL its
        // WebView last loaded.
        assertEquals(Constants.PRIVACY_POLICY_URL, shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        WebViewActivity agreement = open(main, R.id.tv_user_agreement, WebViewActivity.class);
        assertEquals(Constants.USER_AGREEMENT_URL, shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
