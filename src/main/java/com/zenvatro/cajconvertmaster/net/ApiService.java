/*
 * Declares the Retrofit calls for the user endpoints: one-key login, sending and checking an SMS
 * code, loading the current user, and logout. Each one posts form-encoded fields and wraps its
 * result in BaseResponse.
 */
package com.zenvatro.cajconvertmaster.net;

import com.zenvatro.cajconvertmaster.entity.UserInfo;
import com.zenvatro.cajconvertmaster.net.response.BaseResponse;
import com.zenvatro.cajconvertmaster.utils.Constants;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * User calls of the app's server; code 0 means success.
 */
public interface ApiService {

    /**
     * The params map is posted as form fields; the token and other keys are chosen by the caller.
     */
    @FormUrlEncoded
    @POST(Constants.URL_VERIFY_ONE_KEY_LOGIN)
    Call<BaseResponse<UserInfo>> oneKeyLogin(@FieldMap Map<String, String> params);

    /**
     * Only the mobile field is sent; the response carries no data the app reads.
     */
    @FormUrlEncoded
    @POST(Constants.SEND_VERIFY_CODE)
    Call<BaseResponse<Object>> sendVerifyCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST(Constants.VERIFY_CODE_LOGIN)
    Call<BaseResponse<UserInfo>> verifyCodeLogin(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * The caller builds the field map, so whatever identifies the user must be in it.
     */
    @FormUrlEncoded
    @POST(Constants.URL_USER_SELF)
    Call<BaseResponse<UserInfo>> userSelf(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Constants.USER_LOGOUT)
    Call<BaseResponse<Object>> userLogout(@FieldMap Map<String, String> params);
}
