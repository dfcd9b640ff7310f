/*
 * Declares the Retrofit calls for file work: a multipart upload that converts a file and returns a
 * ConvertResultResponse, and a form post that fetches the converted file's content as a string.
 */
package com.zenvatro.cajconvertmaster.net;

import com.zenvatro.cajconvertmaster.net.response.BaseResponse;
import com.zenvatro.cajconvertmaster.net.response.ConvertResultResponse;
import com.zenvatro.cajconvertmaster.utils.Constants;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * File calls of the app's server: upload and convert, then download the result as Base64.
 */
public interface CajApi {

    /**
     * No FormUrlEncoded here, because the body is a prebuilt multipart request.
     */
    @POST(Constants.URL_CONVERT_FORMAT)
    Call<BaseResponse<ConvertResultResponse>> convert(@Body MultipartBody body);

    /**
     * The file is requested by its md5, convert type and mobile number, all sent as form fields.
     */
    @FormUrlEncoded
    @POST(Constants.URL_DOWNLOAD_FILE)
    Call<BaseResponse<String>> downloadFile(@Field("md5") String md5, @Field("convertType") String convertType,
                                            @Field("mobile") String mobile);
}
