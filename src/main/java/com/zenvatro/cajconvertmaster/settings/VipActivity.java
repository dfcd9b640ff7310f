package com.zenvatro.cajconvertmaster.settings;

import android.os.Bundle;
import android.util.Log;

import cn.jiguang.analytics.android.api.Currency;

import com.google.gson.Gson;
import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.base.BaseActivity;
import com.zenvatro.cajconvertmaster.databinding.ActivityVipBinding;
import com.zenvatro.cajconvertmaster.dialog.PaymentSuccessDialog;
import com.zenvatro.cajconvertmaster.entity.UserInfo;
import com.zenvatro.cajconvertmaster.net.RetrofitManager;
import com.zenvatro.cajconvertmaster.net.response.BaseResponse;
import com.zenvatro.cajconvertmaster.net.response.PayOrderResponse;
import com.zenvatro.cajconvertmaster.utils.Constants;
import com.zenvatro.cajconvertmaster.utils.CustomEventUtils;
import com.zenvatro.cajconvertmaster.utils.UserUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The VIP page: one of three plans, paid with Alipay or WeChat. A payment takes an order from the
 * payment service, then asks the service whether the order was paid.
 */
public class VipActivity extends BaseActivity<ActivityVipBinding> {

    private static final String TAG = "VipActivity";

    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;

    /**
     * Month, quarter and year, in the order of the page's rows.
     */
    private static final String[] GOODS_IDS = {"vip_month", "vip_jidu", "vip_year"};
    private static final int[] GOODS_NAMES = {R.string.vip_month, R.string.vip_jidu, R.string.vip_year};
    private static final double[] PRICES = {20, 50, 128};

    private int mSelected;

    @Override
    protected ActivityVipBinding getViewBinding() {
        return ActivityVipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.ibBack.setOnClickListener(view -> finish());
        mBinding.layoutVipMonth.setOnClickListener(view -> selectPlan(0));
        mBinding.layoutVipJidu.setOnClickListener(view -> selectPlan(1));
        mBinding.layoutVipYear.setOnClickListener(view -> selectPlan(2));
        mBinding.llcAlipay.setOnClickListener(view -> pay(PAY_TYPE_ALIPAY));
        mBinding.llcWechat.setOnClickListener(view -> pay(PAY_TYPE_WECHAT));
        selectPlan(0);
    }

    private void selectPlan(int index) {
        mSelected = index;
        mBinding.ivVipMonth.setSelected(index == 0);
        mBinding.ivVipJidu.setSelected(index == 1);
        mBinding.ivVipYear.setSelected(index == 2);
    }

    private void pay(int payType) {
        UserInfo user = UserUtil.getUser(this);
        int plan = mSelected;
        CustomEventUtils.onCountEvent(this, CustomEventUtils.EVENT_USER_CLICK_PAY_KEY);
        showLoading();
        RetrofitManager.getInstance().getPayApi().createOrder(Constants.CAJ_CONVERT_APP_ID, user.id, GOODS_IDS[plan],
                PRICES[plan], payType).enqueue(new Callback<BaseResponse<PayOrderResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<PayOrderResponse>> call, Response<BaseResponse<PayOrderResponse>> response) {
                BaseResponse<PayOrderResponse> body = response.body();
                if (body != null && body.getCode() == 0) {
                    CustomEventUtils.onCountEvent(VipActivity.this, CustomEventUtils.EVENT_GET_ORDER_SUCCESS_KEY);
                    queryOrder(body.getData(), plan, payType, user);
                } else {
                    String msg = body != null ? body.getMsg() : getString(R.string.network_error);
                    onOrderFailed(msg, msg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PayOrderResponse>> call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.getMessage());
                onOrderFailed(String.valueOf(t.getMessage()), getString(R.string.network_error));
            }
        });
    }

    private void onOrderFailed(String error, String message) {
        dismissLoading();
        CustomEventUtils.onCountEvent(this, CustomEventUtils.EVENT_GET_ORDER_FAILED_KEY, new HashMap<String, String>() {{
            put("error", error);
        }});
        toast(message);
    }

    /**
     * Asks the payment service whether the order was paid, sends the purchase event with that
     * answer and, when paid, shows the success dialog and refreshes the user's VIP state.
     */
    private void queryOrder(PayOrderResponse order, int plan, int payType, UserInfo user) {
        RetrofitManager.getInstance().getPayApi().queryOrder(Constants.CAJ_CONVERT_APP_ID, order.orderId)
                .enqueue(new Callback<BaseResponse<PayOrderResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<PayOrderResponse>> call, Response<BaseResponse<PayOrderResponse>> response) {
                dismissLoading();
                BaseResponse<PayOrderResponse> body = response.body();
                boolean paid = body != null && body.getCode() == 0 && body.getData().paid;
                CustomEventUtils.onPurchaseEvent(VipActivity.this, GOODS_IDS[plan], getString(GOODS_NAMES[plan]),
                        PRICES[plan], paid, Currency.CNY, "vip", payType, order.orderId, null);
                if (paid) {
                    new PaymentSuccessDialog(VipActivity.this).show();
                    refreshUser(user);
                } else {
                    toast(R.string.pay_not_finished);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PayOrderResponse>> call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.getMessage());
                dismissLoading();
                toast(R.string.network_error);
            }
        });
    }

    private void refreshUser(UserInfo user) {
        RetrofitManager.getAPIService().userSelf(new HashMap<String, String>() {{
            put("uid", user.id);
        }}).enqueue(new Callback<BaseResponse<UserInfo>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
                if (response.body() != null && response.body().getCode() == 0) {
                    UserUtil.saveUser(VipActivity.this, new Gson().toJson(response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.getMessage());
            }
        });
    }
}
