/*
 * Hosts the app's three main tabs in a ViewPager2 that is kept in step with a RadioGroup, and
 * routes outside events to them. The page index is the position in fragmentList: 0 is home, 1 is
 * history and 2 is settings. Tapping a tab moves the pager, and swiping a page checks the matching
 * radio button. Files shared or opened from other apps reach receiveActionSend, from initView on
 * launch and from onNewIntent later, and are handed to the home page. EventBus delivers TO_HISTORY
 * requests that switch to history, and every resume refreshes the stored user from the server.
 */
package com.zenvatro.cajconvertmaster.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.zenvatro.cajconvertmaster.CMApplication;
import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.base.BaseOneKeyActivity;
import com.zenvatro.cajconvertmaster.databinding.ActivityMainBinding;
import com.zenvatro.cajconvertmaster.dialog.UserAgreeDialog;
import com.zenvatro.cajconvertmaster.entity.UserInfo;
import com.zenvatro.cajconvertmaster.history.HistoryFragment;
import com.zenvatro.cajconvertmaster.home.result.SuccessFragment;
import com.zenvatro.cajconvertmaster.net.RetrofitManager;
import com.zenvatro.cajconvertmaster.net.response.BaseResponse;
import com.zenvatro.cajconvertmaster.settings.SettingsFragment;
import com.zenvatro.cajconvertmaster.utils.Constants;
import com.zenvatro.cajconvertmaster.utils.FileUtils;
import com.zenvatro.cajconvertmaster.utils.SPUtils;
import com.zenvatro.cajconvertmaster.utils.UriUtils;
import com.zenvatro.cajconvertmaster.utils.UserUtil;
import com.zenvatro.cajconvertmaster.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseOneKeyActivity<ActivityMainBinding> implements RadioGroup.OnCheckedChangeListener {
    static final String TAG = MainActivity.class.getSimpleName();
    private HomePageAdapter mAdapter;
    /**
     * The order here fixes the tab indexes used by selectPage, receiveActionSend and toHistory,
     * and it must match the order of the radio buttons in radioGroupHomeTab.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>() {{
        add(new HomeFragment());
        add(new HistoryFragment());
        add(new SettingsFragment());
    }};

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Lets toHistory receive posted Integer events while the activity lives; onDestroy undoes
        // this registration.
        EventBus.getDefault().register(this);
        mAdapter = new HomePageAdapter(getSupportFragmentManager(), getLifecycle());
        mBinding.viewPage2.setAdapter(mAdapter);
        mBinding.viewPage2.registerOnPageChangeCallback(new HomePageChangeListener());
        mBinding.radioGroupHomeTab.setOnCheckedChangeListener(this);
        // 首次进入弹出协议确认框
        if (SPUtils.getInstance(this).getBoolean(SPUtils.SP_FIRST_ENTER_USER_AGREE_KEY, true)) {
            // The flag defaults to true, so the dialog appears on every launch until the user
            // agrees, which stores false.
            showAgreePrivacy();
        }
        // Handles a file shared or opened from another app when that intent is the one that
        // launched the activity.
        receiveActionSend(getIntent());
    }

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index counts every child of the group, so only RadioButtons in tab order may sit
        // inside it, or the page chosen would be shifted by the extra views.
        int position = group.indexOfChild(group.findViewById(checkedId));
        mBinding.viewPage2.setCurrentItem(position);
    }

    private void showAgreePrivacy() {
        UserAgreeDialog dialog = new UserAgreeDialog(this);
        dialog.show();
        // Declining closes the activity and leaves the flag true, so the dialog returns on the
        // next launch.
        dialog.setExitButton(R.string.exit, (dialog1, which) -> finish());
        dialog.setAgreeButton(R.string.agree, (dialog12, which) -> {
            // Persisting false stops initView from showing the dialog again, and analytics are
            // started only after this consent.
            SPUtils.getInstance(this).putBoolean(SPUtils.SP_FIRST_ENTER_USER_AGREE_KEY,false);
            dialog.dismiss();
            initJAnalyticsSDK();
        });
        dialog.setPrivacyButton(R.string.privacy_policy, (dialog13, which) -> WebViewActivity.asStart(this,
                Constants.PRIVACY_POLICY_URL));
        dialog.setUserAgreementButton(R.string.user_agreement, (dialog14, which) -> WebViewActivity.asStart(this,
                Constants.USER_AGREEMENT_URL));
    }


    /**
     * Switches pages from code; the pager callback then checks the matching tab.
     */
    public void selectPage(int index) {
        mBinding.viewPage2.setCurrentItem(index);
    }

    /**
     * 布局Adapter
     */
    class HomePageAdapter extends FragmentStateAdapter {
        public HomePageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instance kept in fragmentList rather than a new one, so
            // receiveActionSend can reach the home page through the list when no restored fragment
            // is tagged f0.
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }

    }

    /**
     * 标签切换监听
     */
    class HomePageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            // Checking the button fires onCheckedChanged, so tab and page stay in sync in both
            // directions; the cast requires the child at each page index to be a RadioButton.
            super.onPageSelected(position);
            ((RadioButton) mBinding.radioGroupHomeTab.getChildAt(position)).setChecked(true);
        }
    }

    /**
     * Time of the last back press that showed the warning; starting at 0 makes the first press
     * always warn.
     */
    private long clickTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so it never reaches the default handling that would close the
        // activity on a single press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Two presses within 2000 ms exit. A press at 1000 ms warns and records that time; a press
        // at 2500 ms then finishes, but one at 3500 ms would warn again and restart the window.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            Log.e(TAG, "exit application");
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        receiveActionSend(intent);
    }

    public void receiveActionSend(Intent intent) {
        String action = intent.getAction();
        // VIEW intents usually carry the file as data and SEND intents as EXTRA_STREAM, so data is
        // tried first.
        if (Intent.ACTION_VIEW.equals(action) || Intent.ACTION_SEND.equals(action)) {
            Uri uri = intent.getData();
            if (uri == null) {
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            }
            // 通过uri获取真实路径
            String filePath = UriUtils.getFileFromUri(this, uri);
            // Stops silently when the URI cannot be resolved to a path.
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            // The comparison ignores case, so an upper-case extension passes as well; any other
            // type gets a toast and is ignored.
            if (!FileUtils.getExtensionName(filePath).equalsIgnoreCase(".caj")) {
                toast(R.string.file_type_no_match);
                return;
            }
            Log.i(TAG, "receiveActionSend: " + filePath);
            // Switches to the home tab before handing over the path, so the user sees the page
            // that now holds the file.
            selectPage(0);
            // After a recreation the shown page is the restored fragment, which the pager tags "f0".
            Fragment shown = getSupportFragmentManager().findFragmentByTag("f0");
            HomeFragment fragment = (HomeFragment) (shown != null ? shown : fragmentList.get(0));
            fragment.setFilepath(filePath);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the stored user is refreshed each time the activity returns to
        // the front.
        userSelf();
    }

    private void userSelf() {
        // The request starts 1000 ms later on the main thread; when no user is stored, nothing is
        // sent.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            UserInfo user = UserUtil.getUser(this);
           if (user != null) {
               RetrofitManager.getAPIService().userSelf(new HashMap<String, String>() {{
                   put("uid", user.id);
               }}).enqueue(new Callback<BaseResponse<UserInfo>>() {
                   @Override
                   public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
                       // Only a body with code 0 replaces the stored user, serialized to JSON;
                       // other codes and failures leave the saved copy as it was.
                       if (response.body() != null && response.body().getCode() == 0) {
                           UserInfo data = response.body().getData();
                           UserUtil.saveUser(MainActivity.this, new Gson().toJson(data));
                       }
                   }

                   @Override
                   public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
                       Log.i(TAG, "onFailure: " + t.getMessage());
                   }
               });
           }
        }, 1000);
    }

    public void initJAnalyticsSDK() {
        CMApplication.getInstance().initAnalytics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toHistory(Integer index) {
        // The Integer is unboxed, so its value is compared rather than the object; any other
        // Integer event is ignored.
        if (index == SuccessFragment.TO_HISTORY) {
            selectPage(1);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so the bus no longer delivers to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
