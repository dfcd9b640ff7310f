/*
 * Checks what the app does on launch: the three-tab pager and its radio buttons, the two-press
 * back exit, the analytics events and flags written at application start, and the agreement
 * dialog. firstStart launches main with the package's launcher intent, the start under which the
 * agreement dialog appears until it is accepted.
 */
package com.zenvatro.cajconvertmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.zenvatro.cajconvertmaster.dialog.UserAgreeDialog;
import com.zenvatro.cajconvertmaster.home.MainActivity;
import com.zenvatro.cajconvertmaster.utils.Constants;
import com.zenvatro.cajconvertmaster.utils.CustomEventUtils;
import com.zenvatro.cajconvertmaster.utils.SPUtils;
import com.zenvatro.cajconvertmaster.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's start, its tabs and back key, and the first-run agreement dialog. */
public class StartTest extends AppTestBase {

    private MainActivity firstStart() {
        return start(MainActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    @Test
    public void mainShowsThreeTabsThatFollowButtonsAndBackTwiceExits() {
        MainActivity main = startMain();
        ViewPager2 pager = main.findViewById(R.id.view_page2);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());

        main.findViewById(R.id.rb_settings).performClick();
        // The sync runs both ways: clicking a button moves the pager to index 2, and moving the
        // pager to 1 checks the history button once the looper runs.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_history)).isChecked());

        // The first back press only shows the toast; a second press straight after finishes main.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void applicationSendsStartEventsAndRemembersFirstOpen() {
        assertNotNull(event(CustomEventUtils.EVENT_COLD_START_KEY));
        assertNotNull(event(CustomEventUtils.EVENT_FIRST_OPEN_KEY));
        // Application start records the cold-start and first-open events and stores false for the
        // first-open flag; the true default is what a missing key would return.
        assertFalse(SPUtils.getInstance(app()).getBoolean(SPUtils.SP_FIRST_OPEN_KEY, true));
    }

    @Test
    public void firstStartAgreementIsStoredAndNotShownAgain() {
        firstStart();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserAgreeDialog);

        // The privacy link starts a WebViewActivity that loads the policy URL; the agreement link
        // is checked only through its intent's url extra.
        dialog.findViewById(R.id.tv_privacy).performClick();
        Intent page = nextStarted();
        WebViewActivity web = start(WebViewActivity.class, page);
        assertEquals(Constants.PRIVACY_POLICY_URL, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        dialog.findViewById(R.id.tv_user_agreement).performClick();
        assertEquals(Constants.USER_AGREEMENT_URL, nextStarted().getStringExtra("url"));

        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing closes the dialog and stores false under the agreement key.
        assertFalse(SPUtils.getInstance(app()).getBoolean(SPUtils.SP_FIRST_ENTER_USER_AGREE_KEY, true));

        // Clears the shadow's record of dialogs, so the null below proves the second start showed
        // none.
        ShadowDialog.reset();
        firstStart();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void exitClosesAppAndAgreementStaysOpen() {
        MainActivity main = firstStart();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        assertTrue(main.isFinishing());
        // Exit finishes main without storing agreement, so the key still reads its true default.
        assertTrue(SPUtils.getInstance(app()).getBoolean(SPUtils.SP_FIRST_ENTER_USER_AGREE_KEY, true));
    }
}
