/*
 * Retrofit endpoint that changes one cart line's quantity by POSTing a form-encoded body to
 * update_cart/. Gson turns the reply into CartProductQuantityUpdateData.
 */
package com.ralbevel.foodo.cart.api;

import com.ralbevel.foodo.cart.model.data.CartProductQuantityUpdateData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RequestCartProductQuantityUpdate {

    /**
     * FormUrlEncoded is required whenever Field parameters are used. Each int goes out as its
     * decimal text, so quantity 3 is sent as quantity=3.
     */
    @FormUrlEncoded
    @POST("update_cart/")
    Call<CartProductQuantityUpdateData> requestQuantityUpdate(@Field("access_token") String access_token,
                                                              @Field("product_id") int product_id,
                                                              @Field("quantity") int quantity,
                                                              @Field("operation_type") int operation_type,
                                                              @Field("position")int position,
                                                              @Field("product_size_id")int product_size_id
    );
}
