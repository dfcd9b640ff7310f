/*
 * Declares the Retrofit calls for payment: creating an order for a goods id and amount, and
 * looking up an order by its id. Both post form fields and return the order in BaseResponse.
 */
package com.zenvatro.cajconvertmaster.net;

import com.zenvatro.cajconvertmaster.net.response.BaseResponse;
import com.zenvatro.cajconvertmaster.net.response.PayOrderResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The payment service: an order for a plan, then the order's state once the payment was made.
 */
public interface PayApi {

    /**
     * The relative path resolves against the base URL of whichever Retrofit instance creates this
     * interface.
     */
    @FormUrlEncoded
    @POST("pay/createOrder")
    Call<BaseResponse<PayOrderResponse>> createOrder(@Field("appId") String appId, @Field("uid") String uid,
                                                     @Field("goodsId") String goodsId, @Field("amount") double amount,
                                                     @Field("payType") int payType);

    @FormUrlEncoded
    @POST("pay/queryOrder")
    Call<BaseResponse<PayOrderResponse>> queryOrder(@Field("appId") String appId, @Field("orderId") String orderId);
}
