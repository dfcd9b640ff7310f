package com.zenvatro.cajconvertmaster.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenvatro.cajconvertmaster.CMApplication;
import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.utils.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit on the app's server (R.string.server_url) and one on the payment service
 * (R.string.pay_server_url, else Constants.PAY_BASE_URL). Callbacks run on the main thread.
 */
public class RetrofitManager {

    private static RetrofitManager instance;

    private final CajApi mCajApi;
    private final ApiService mApiService;
    private final PayApi mPayApi;

    private RetrofitManager(Context context) {
        Retrofit server = create(context.getString(R.string.server_url));
        mCajApi = server.create(CajApi.class);
        mApiService = server.create(ApiService.class);
        String payUrl = context.getString(R.string.pay_server_url);
        mPayApi = create(TextUtils.isEmpty(payUrl) ? Constants.PAY_BASE_URL : payUrl).create(PayApi.class);
    }

    private static Retrofit create(String baseUrl) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager(CMApplication.getInstance());
        }
        return instance;
    }

    public static ApiService getAPIService() {
        return getInstance().mApiService;
    }

    public CajApi getCajApi() {
        return mCajApi;
    }

    public PayApi getPayApi() {
        return mPayApi;
    }
}
