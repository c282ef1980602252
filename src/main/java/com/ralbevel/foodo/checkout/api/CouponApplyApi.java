/*
 * Declares the Retrofit GET that redeems a coupon code for the user named by the access token.
 */
package com.ralbevel.foodo.checkout.api;

import com.ralbevel.foodo.checkout.model.data.CouponApplyData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CouponApplyApi {
    /**
     * Both values are sent in the query string, so the coupon code is URL-encoded by Retrofit.
     */
    @GET("redeem_coupon/")
    Call<CouponApplyData> applyCoupon(@Query("access_token") String accessToken,
                                      @Query("coupon_code") String couponCode);
}
