/*
 * Covers the login paths reached by tapping a convert button with no stored user. The
 * TelephonyManager shadow sets the line number the one-key flow reads. A number that passes logs
 * in directly, one that fails toasts and restarts the flow, and with none the code login page
 * opens. Code login is driven through its form against appServer, which returns the code it
 * issued. The last test checks that resuming main replaces the stored user with the server's copy.
 */
package com.zenvatro.cajconvertmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zenvatro.cajconvertmaster.entity.UserInfo;
import com.zenvatro.cajconvertmaster.home.MainActivity;
import com.zenvatro.cajconvertmaster.login.VerifyCodeLoginActivity;
import com.zenvatro.cajconvertmaster.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** One-key login, code login and the user refresh on resume. */
public class LoginTest extends AppTestBase {

    private static final String MOBILE = "13900002222";

    /**
     * Sets the number the telephony shadow reports; null clears it.
     */
    private static void setLineNumber(String number) {
        TelephonyManager manager = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(manager).setLine1Number(number);
    }

    private static void assertLoggedInAndMainOpened(String mobile) {
        // Login completes in the background, so this polls until a user is stored, then expects a
        // fresh MainActivity to be started.
        waitFor(() -> UserUtil.getUser(app()) != null);
        assertEquals(mobile, UserUtil.getUser(app()).mobile);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private VerifyCodeLoginActivity codeLoginPage() {
        // With no stored user and no line number, a convert tap opens code login instead of the
        // picker.
        return open(startMain(), R.id.llc_home_convert_pdf, VerifyCodeLoginActivity.class);
    }

    private static void fill(VerifyCodeLoginActivity page, String mobile, String code, boolean agree) {
        ((EditText) page.findViewById(R.id.et_phone_number)).setText(mobile);
        ((EditText) page.findViewById(R.id.et_verify_code)).setText(code);
        ((CheckBox) page.findViewById(R.id.cb_user_agree)).setChecked(agree);
        // All three fields are set before the single tap, so each call tries one combination of
        // input.
        page.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void oneKeyLoginStoresUserAndOpensMain() {
        setLineNumber(MOBILE);
        MainActivity main = startMain();
        main.findViewById(R.id.llc_home_convert_pdf).performClick();
        assertLoggedInAndMainOpened(MOBILE);
        // The tapped main finishes once login starts its replacement.
        assertTrue(main.isFinishing());
    }

    @Test
    public void fileHandedOverWithoutUserStartsLoginOnTap() throws Exception {
        Uri viewed = Uri.fromFile(ConvertTest.file("viewed.caj", ConvertTest.CONTENT));
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_VIEW, viewed));
        // The handed-over file waits for login: the tap opens code login and nothing is uploaded.
        open(main, R.id.llc_home_convert_word, VerifyCodeLoginActivity.class);
        assertEquals(0, appServer.uploadCount());
    }

    @Test
    public void withoutLineNumberCodeLoginWithServersCodeLogsIn() {
        VerifyCodeLoginActivity page = codeLoginPage();
        ((EditText) page.findViewById(R.id.et_phone_number)).setText(MOBILE);
        page.findViewById(R.id.tv_get_verify_code).performClick();
        waitFor(() -> app().getString(R.string.verify_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        // Once the server has sent a code, the get-code button is disabled.
        assertTrue(!page.findViewById(R.id.tv_get_verify_code).isEnabled());

        // lastCode returns the code the server issued for this number, so this login must pass.
        fill(page, MOBILE, appServer.lastCode(MOBILE), true);
        assertLoggedInAndMainOpened(MOBILE);
        assertTrue(page.isFinishing());
    }

    @Test
    public void codeLoginRefusesBadInput() {
        VerifyCodeLoginActivity page = codeLoginPage();
        // The checks run in order: an empty number fails first, then the unticked agreement, and
        // only valid input reaches the server, which rejects a code it never issued.
        fill(page, "", "123456", true);
        assertEquals(app().getString(R.string.phone_number_error), ShadowToast.getTextOfLatestToast());
        fill(page, MOBILE, "123456", false);
        assertEquals(app().getString(R.string.please_agree_user_agreement), ShadowToast.getTextOfLatestToast());
        fill(page, MOBILE, "123456", true);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserUtil.getUser(app()));
    }

    @Test
    public void refusedOneKeyLoginShowsMessageAndStartsOver() {
        // A number on which the one-key check fails.
        setLineNumber("5551234");
        startMain().findViewById(R.id.llc_home_convert_pdf).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("一键登录校验失败", ShadowToast.getTextOfLatestToast());
        // The flow starts over with a new prefetch, which now finds no number: code login opens.
        setLineNumber(null);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(VerifyCodeLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(UserUtil.getUser(app()));
    }

    @Test
    public void resumedMainStoresTheServersUser() throws Exception {
        UserInfo server = serverUser(MOBILE);
        // A Gson round trip copies the server's user, and only its username is changed, so the
        // final wait can tell when the server's copy has been stored.
        UserInfo stale = new Gson().fromJson(new Gson().toJson(server), UserInfo.class);
        stale.username = "stale";
        UserUtil.saveUser(app(), new Gson().toJson(stale));

        startMain();
        // Runs main looper work so the refresh begins on resume; its result lands in the
        // background and is polled for below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> server.username.equals(UserUtil.getUser(app()).username));
    }
}
