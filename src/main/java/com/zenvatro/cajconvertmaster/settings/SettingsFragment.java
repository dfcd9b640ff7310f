package com.zenvatro.cajconvertmaster.settings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.base.BaseFragment;
import com.zenvatro.cajconvertmaster.base.BaseOneKeyActivity;
import com.zenvatro.cajconvertmaster.databinding.FragmentSettingsBinding;
import com.zenvatro.cajconvertmaster.dialog.ContactUsDialog;
import com.zenvatro.cajconvertmaster.dialog.TipDialog;
import com.zenvatro.cajconvertmaster.entity.UserInfo;
import com.zenvatro.cajconvertmaster.net.RetrofitManager;
import com.zenvatro.cajconvertmaster.net.response.BaseResponse;
import com.zenvatro.cajconvertmaster.utils.Constants;
import com.zenvatro.cajconvertmaster.utils.UserUtil;
import com.zenvatro.cajconvertmaster.webview.WebViewActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The settings tab: VIP page, contact us, about us, privacy policy, user agreement and account
 * cancellation. The VIP page and the cancellation need a logged-in user; without one they start the
 * login.
 */
public class SettingsFragment extends BaseFragment<FragmentSettingsBinding> {

    private static final String TAG = "SettingsFragment";

    @Override
    protected FragmentSettingsBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.tvVip.setOnClickListener(view -> {
            if (UserUtil.getUser(mContext) != null) {
                startActivity(new Intent(mActivity, VipActivity.class));
            } else {
                ((BaseOneKeyActivity) mActivity).toLoginPage();
            }
        });
        mBinding.tvContactUs.setOnClickListener(view -> new ContactUsDialog(mContext).show());
        mBinding.tvAboutUs.setOnClickListener(view -> startActivity(new Intent(mActivity, AboutUsActivity.class)));
        mBinding.tvPrivacyPolicy.setOnClickListener(view -> WebViewActivity.asStart(mContext, Constants.PRIVACY_POLICY_URL));
        mBinding.tvUserAgreement.setOnClickListener(view -> WebViewActivity.asStart(mContext, Constants.USER_AGREEMENT_URL));
        mBinding.tvCancelAccount.setOnClickListener(view -> showCancelAccountDialog());
    }

    private void showCancelAccountDialog() {
        UserInfo user = UserUtil.getUser(mContext);
        if (user == null) {
            ((BaseOneKeyActivity) mActivity).toLoginPage();
            return;
        }
        TipDialog dialog = new TipDialog(mContext);
        dialog.show();
        dialog.setTitle(R.string.cancel_account);
        dialog.setMessage(R.string.cancel_account_tips);
        dialog.setCancelButton(R.string.cancel, null);
        dialog.setConfirmButton(R.string.confirm, (dialog1, which) -> {
            dialog.dismiss();
            cancelAccount(user);
        });
    }

    private void cancelAccount(UserInfo user) {
        showLoading();
        RetrofitManager.getAPIService().userLogout(new HashMap<String, String>() {{
            put("uid", user.id);
        }}).enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                dismissLoading();
                if (response.body() != null && response.body().getCode() == 0) {
                    UserUtil.saveUser(mContext, "");
                    toast(R.string.cancel_account_success);
                } else if (response.body() != null) {
                    toast(response.body().getMsg());
                } else {
                    toast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.getMessage());
                dismissLoading();
                toast(R.string.network_error);
            }
        });
    }
}
