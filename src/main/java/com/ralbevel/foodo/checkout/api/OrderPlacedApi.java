/*
 * Declares the Retrofit POST that places an order from delivery address, slot, coupon and payment
 * choices, sent as a form body.
 */
package com.ralbevel.foodo.checkout.api;

import com.ralbevel.foodo.checkout.model.data.OrderPlaceData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderPlacedApi {
    /**
     * Form encoding sends each field as a key=value pair. Retrofit omits a field whose value is
     * null and sends the boolean as "true" or "false". Nine of the ten parameters are Strings, so
     * the compiler will not catch two arguments passed in swapped positions.
     */
    @FormUrlEncoded
    @POST("place_order/")
    Call<OrderPlaceData> requestPlaceOrder(@Field("access_token") String accessToken,
                                           @Field("house_no") String houseNo,
                                           @Field("locality") String locality,
                                           @Field("area") String area,
                                           @Field("city") String city,
                                           @Field("slot") String slot,
                                           @Field("coupon_code") String couponCode,
                                           @Field("is_express_delivery") boolean isExpressDelivery,
                                           @Field("payment_mode") String paymentMode,
                                           @Field("demo_coupon_code") String demoCouponCode);
}
