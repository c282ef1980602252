/*
 * Retrofit form-encoded POST to update_cart/ that sends a quantity change for one product size and
 * parses the reply as ProductQuantityUpdateData.
 */
package com.ralbevel.foodo.products.api;

import com.ralbevel.foodo.products.model.ProductQuantityUpdateData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProductQuantityUpdateRequestApi {

    @FormUrlEncoded
    @POST("update_cart/")
    Call<ProductQuantityUpdateData> requestQuantityUpdate(@Field("access_token") String access_token,
                                                    @Field("product_id") int product_id,
                                                    @Field("product_size_id") int product_size_id,
                                                    @Field("quantity") int quantity,
                                                    @Field("operation_type") int operation_type,
                                                    @Field("clear_cart") boolean clear_cart,
                                                    @Field("position") int position);
}
