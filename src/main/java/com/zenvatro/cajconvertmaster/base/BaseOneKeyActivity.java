/*
 * Drives one-tap phone-number login through the QuickLogin SDK, falling back to the
 * verification-code login screen. toLoginPage starts the chain: readMobileNumber prefetches the
 * device number while the loading dialog shows. On success the number is stored on the application
 * object, the onPreMobileNumberSuccess hook runs, and oneKeyLogin opens the SDK login page, whose
 * tokens are sent with the stored number to the server. A server code of 0 saves the user and
 * restarts into MainActivity on a fresh task; other outcomes close the SDK page, and a non-zero
 * code starts the prefetch again.
 */
package com.zenvatro.cajconvertmaster.base;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.zenvatro.cajconvertmaster.CMApplication;
import com.zenvatro.cajconvertmaster.entity.UserInfo;
import com.zenvatro.cajconvertmaster.home.MainActivity;
import com.zenvatro.cajconvertmaster.login.VerifyCodeLoginActivity;
import com.zenvatro.cajconvertmaster.net.RetrofitManager;
import com.zenvatro.cajconvertmaster.net.response.BaseResponse;
import com.zenvatro.cajconvertmaster.rxpermissions2.TakephotoUtils;
import com.zenvatro.cajconvertmaster.utils.CustomEventUtils;
import com.zenvatro.cajconvertmaster.utils.OnKeyLoginUIConfig;
import com.zenvatro.cajconvertmaster.utils.UserUtil;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseOneKeyActivity<V extends ViewBinding> extends BaseActivity<V> {

    private static final String TAG = "BaseOneKeyActivity";

    private QuickLogin mQuickLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, because initView runs inside super.onCreate and must
        // find this field set.
        mQuickLogin = QuickLogin.getInstance();
        super.onCreate(savedInstanceState);
    }

    /**
     * Entry point for subclasses. It goes straight to the prefetch, without asking for the
     * phone-state permission.
     */
    public void toLoginPage(){
        readMobileNumber();
    }
    /**
     * 申请电话权限的方法
     */
    private void requestPermission() {
        // Asks for READ_PHONE_STATE. If granted, the prefetch runs; if denied, the
        // verification-code login opens.
        TakephotoUtils.getPermission(this, isGranted -> {
            if (isGranted) {
                readMobileNumber();
            } else {
                // 跳转登录页
               toVerifyCodeLogin();
            }
        }, Manifest.permission.READ_PHONE_STATE);
        readMobileNumber();
    }

    /**
     * 一键登录
     */
    protected void oneKeyLogin() {
        // The UI config is applied before onePass so the SDK's login page uses the app's layout.
        UnifyUiConfig config = OnKeyLoginUIConfig.getLoginConfig(this);
        mQuickLogin.setUnifyUiConfig(config);
        mQuickLogin.onePass(new QuickLoginTokenListener() {
            // The SDK passes token first and accessToken second; login takes them in the reverse
            // order.
            @Override
            public void onGetTokenSuccess(String token, String accessToken) {
                // 获取token成功
                login(accessToken,token);
            }

            // On a token failure the SDK page is closed and the error is recorded as a login
            // event. No fallback screen is opened here.
            @Override
            public void onGetTokenError(String token, String error) {
                // 获取token失败
                mQuickLogin.quitActivity();
                Map<String ,String> map=new HashMap<>();
                map.put("error",error);
                CustomEventUtils.onLoginEvent(BaseOneKeyActivity.this,"onGetTokenError",false,
                        map);
            }
        });
    }

    private void login(String accessToken, String token) {
        // The number comes from the value stored during the prefetch, so a successful prefetch
        // must come first.
        String mobile = CMApplication.getInstance().getMobileNumber();
        Log.i("accessCode", "accessCode received");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("accessToken", accessToken);
        params.put("token",token);
        RetrofitManager.getAPIService().oneKeyLogin(params).enqueue(new Callback<BaseResponse<UserInfo>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
                // An HTTP success still needs the body's code check; only code 0 counts as a
                // login.
                if (response.isSuccessful()) {
                    BaseResponse<UserInfo> baseResponse = response.body();
                    if(baseResponse.getCode() == 0){
                        // The user is stored as the Gson JSON of the response data.
                        UserUtil.saveUser(BaseOneKeyActivity.this,new Gson().toJson(baseResponse.getData()));
                        mQuickLogin.quitActivity();
                        Intent intent = new Intent(BaseOneKeyActivity.this,MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every existing activity, so
                        // Back cannot return to the login screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                        // The event is still sent after finish(), since finish() does not stop
                        // this method.
                        CustomEventUtils.onLoginEvent(BaseOneKeyActivity.this,"user/localMobileLogin",true,
                                null);
                    }else{
                        mQuickLogin.quitActivity();
                        String msg = baseResponse.getMsg();
                        Map<String ,String> map=new HashMap<>();
                        map.put("error",msg);
                        map.put("position","请求服务器登录返回失败");
                        CustomEventUtils.onLoginEvent(BaseOneKeyActivity.this,"user/localMobileLogin",false,
                                map);
                        Toast.makeText(BaseOneKeyActivity.this, msg , Toast.LENGTH_SHORT).show();
                        // For a non-zero code, the server message is shown and the prefetch runs
                        // again, which reopens the login flow.
                        readMobileNumber();
                    }
                } else{
                    // A non-2xx HTTP status only closes the SDK page; no message is shown.
                    mQuickLogin.quitActivity();
                }
            }
            @Override
            public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.getMessage());
                // On a network failure the error is logged and the SDK page is closed.
                mQuickLogin.quitActivity();
            }
        });
    }

    /**
     * 跳转 验证码登录页
     */
    private void toVerifyCodeLogin() {
        Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
        startActivity(intent);
    }


    /**
     * 预取号
     */
    protected void readMobileNumber() {
        // The loading dialog stays up during the prefetch; both callbacks dismiss it.
        showLoading();
        QuickLogin.getInstance().prefetchMobileNumber(new QuickLoginPreMobileListener() {

            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                dismissLoading();
                Log.i(TAG, "预取号成功" + mobileNumber);
                // Stored on the application object so that login can read it later.
                CMApplication.getInstance().setMobileNumber(mobileNumber);
                CMApplication.getInstance().setPreMobileNumState(true);
                onPreMobileNumberSuccess(YDToken,mobileNumber);
                // The login page opens only after the hook has returned.
                oneKeyLogin();
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                dismissLoading();
                Map<String ,String> map=new HashMap<>();
                map.put("error",msg);
                CustomEventUtils.onCountEvent(BaseOneKeyActivity.this,"onGetMobileNumberError",map);
                Log.i(TAG, "预取号失败" + msg);

                // The failure flag is recorded before the user is sent to the verification-code
                // login.
                CMApplication.getInstance().setPreMobileNumState(false);
                //显示验证码登录页
                toVerifyCodeLogin();
            }
        });
    }

    /**
     * Empty hook that subclasses override to act on the prefetched number before the login page
     * opens.
     */
    protected void onPreMobileNumberSuccess(String YDToken,String mobileNumber){

    }
}
