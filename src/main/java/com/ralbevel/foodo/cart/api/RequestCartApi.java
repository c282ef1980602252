/*
 * Retrofit endpoint that fetches the cart with a GET to cart/ and sends the access token as a
 * query parameter.
 */
package com.ralbevel.foodo.cart.api;

import com.ralbevel.foodo.cart.model.data.CartData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RequestCartApi {

    @GET("cart/")
    Call<CartData> getCartData(@Query("access_token") String access_token);
}
