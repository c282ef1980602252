/*
 * Declares the Retrofit GET for the checkout summary, with the access token sent as a query
 * parameter.
 */
package com.ralbevel.foodo.checkout.api;

import com.ralbevel.foodo.checkout.model.data.CheckoutData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CheckoutApi {
    @GET("checkout/")
    Call<CheckoutData> requestCheckout(@Query("access_token") String accessToken);
}
