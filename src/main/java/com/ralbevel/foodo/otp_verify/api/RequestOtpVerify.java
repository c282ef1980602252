/*
 * Retrofit form-encoded POST to verify/ that sends otp, mobile, name and refer_code and parses the
 * reply as OtpData.
 */
package com.ralbevel.foodo.otp_verify.api;

import com.ralbevel.foodo.otp_verify.model.OtpData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RequestOtpVerify {
    @FormUrlEncoded
    @POST("verify/")
    Call<OtpData>verifyOtp(@Field("otp")String otp, @Field("mobile")String mobile, @Field("name")String name, @Field("refer_code")String refCode);
}
