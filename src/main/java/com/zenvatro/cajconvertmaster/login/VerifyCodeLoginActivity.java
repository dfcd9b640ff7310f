/*
 * Drives the code login screen. sendVerifyCode checks the number, asks the server for a code and,
 * on success, starts a 60-second countdown that keeps the button disabled. login checks the
 * number, the code and the agreement box, then posts both to the server. On code 0 it stores the
 * returned user as JSON, logs a login event and restarts MainActivity in a fresh task; otherwise
 * it logs the failure and shows the server's message. onDestroy cancels any running countdown.
 */
package com.zenvatro.cajconvertmaster.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.gson.Gson;
import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.base.BaseOneKeyActivity;
import com.zenvatro.cajconvertmaster.databinding.ActivityVerifyCodeLoginBinding;
import com.zenvatro.cajconvertmaster.entity.UserInfo;
import com.zenvatro.cajconvertmaster.home.MainActivity;
import com.zenvatro.cajconvertmaster.net.RetrofitManager;
import com.zenvatro.cajconvertmaster.net.response.BaseResponse;
import com.zenvatro.cajconvertmaster.utils.Constants;
import com.zenvatro.cajconvertmaster.utils.CustomEventUtils;
import com.zenvatro.cajconvertmaster.utils.UserUtil;
import com.zenvatro.cajconvertmaster.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login with the phone number and the code the server sends to it. The one-key link starts the
 * one-key login of BaseOneKeyActivity from here.
 */
public class VerifyCodeLoginActivity extends BaseOneKeyActivity<ActivityVerifyCodeLoginBinding> {

    private static final String TAG = "VerifyCodeLoginActivity";

    /**
     * How long "get code" waits before the server may be asked again.
     */
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    /**
     * Kept so onDestroy can cancel it; it stays null until a code has been sent successfully.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected ActivityVerifyCodeLoginBinding getViewBinding() {
        return ActivityVerifyCodeLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.ibBack.setOnClickListener(view -> finish());
        mBinding.tvGetVerifyCode.setOnClickListener(view -> sendVerifyCode());
        mBinding.btnLogin.setOnClickListener(view -> login());
        // toLoginPage is inherited from BaseOneKeyActivity.
        mBinding.tvOneKeyLogin.setOnClickListener(view -> toLoginPage());
        mBinding.tvUserAgreement.setOnClickListener(view -> WebViewActivity.asStart(this, Constants.USER_AGREEMENT_URL));
    }

    /**
     * The entered number when it is a mainland mobile number (11 digits starting with 1), else
     * null after a toast.
     */
    private String getMobile() {
        String mobile = mBinding.etPhoneNumber.getText().toString().trim();
        // Exactly 11 digits with a leading 1 are accepted; spaces inside the number or a country
        // prefix fail, while leading and trailing blanks were trimmed above.
        if (!mobile.matches("1\\d{10}")) {
            toast(R.string.phone_number_error);
            return null;
        }
        return mobile;
    }

    private void sendVerifyCode() {
        String mobile = getMobile();
        if (mobile == null) {
            return;
        }
        // Disabling the button before the request blocks duplicate sends while one is in flight;
        // it is enabled again on failure or when the countdown ends.
        mBinding.tvGetVerifyCode.setEnabled(false);
        RetrofitManager.getAPIService().sendVerifyCode(mobile).enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                // Only a body with code 0 counts as sent; an HTTP error gives a null body and
                // falls to the network-error message.
                if (response.body() != null && response.body().getCode() == 0) {
                    toast(R.string.verify_code_sent);
                    startCountDown();
                } else {
                    mBinding.tvGetVerifyCode.setEnabled(true);
                    toast(response.body() != null ? response.body().getMsg() : getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.getMessage());
                mBinding.tvGetVerifyCode.setEnabled(true);
                toast(R.string.network_error);
            }
        });
    }

    private void startCountDown() {
        // Ticks every second for 60 seconds; each tick shows the whole seconds left.
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remainder, so for example 59 400 ms left shows 59.
                mBinding.tvGetVerifyCode.setText(getString(R.string.count_down, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Restores the original label and allows a new request once the wait is over.
                mBinding.tvGetVerifyCode.setText(R.string.get_verify_code);
                mBinding.tvGetVerifyCode.setEnabled(true);
            }
        }.start();
    }

    private void login() {
        String mobile = getMobile();
        if (mobile == null) {
            return;
        }
        String code = mBinding.etVerifyCode.getText().toString().trim();
        if (code.isEmpty()) {
            toast(R.string.verify_code_empty);
            return;
        }
        // The agreement box is checked only at login; sending a code does not require it.
        if (!mBinding.cbUserAgree.isChecked()) {
            toast(R.string.please_agree_user_agreement);
            return;
        }
        // Every path of the callback calls dismissLoading, so the dialog never stays up after the
        // request ends.
        showLoading();
        RetrofitManager.getAPIService().verifyCodeLogin(mobile, code).enqueue(new Callback<BaseResponse<UserInfo>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
                dismissLoading();
                BaseResponse<UserInfo> body = response.body();
                if (body != null && body.getCode() == 0) {
                    // The user data from the body is serialized with Gson and stored through
                    // UserUtil.
                    UserUtil.saveUser(VerifyCodeLoginActivity.this, new Gson().toJson(body.getData()));
                    CustomEventUtils.onLoginEvent(VerifyCodeLoginActivity.this, "user/login", true, null);
                    // NEW_TASK with CLEAR_TASK removes the login screens from the back stack, so
                    // back from MainActivity does not return here.
                    startActivity(new Intent(VerifyCodeLoginActivity.this, MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                } else {
                    // A failed login falls back to the network-error text when there is no body,
                    // and the same text goes into the event map and the toast.
                    String msg = body != null ? body.getMsg() : getString(R.string.network_error);
                    Map<String, String> map = new HashMap<>();
                    map.put("error", msg);
                    CustomEventUtils.onLoginEvent(VerifyCodeLoginActivity.this, "user/login", false, map);
                    toast(msg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
                // Transport failures are only logged and shown as a toast; no login event is sent
                // for them.
                Log.i(TAG, "onFailure: " + t.getMessage());
                dismissLoading();
                toast(R.string.network_error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching the views of a destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
