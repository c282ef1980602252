/*
 * Retrofit form-encoded POST to update_product_size/ that sends access_token, product_id,
 * product_size_id and position and parses the reply as ProductSizeUpdateData.
 */
package com.ralbevel.foodo.products.api;

import com.ralbevel.foodo.products.model.ProductSizeUpdateData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProductSizeUpdateApi {

    /**
     * The reply model has fields with the same names as product_id, product_size_id and position.
     */
    @FormUrlEncoded
    @POST("update_product_size/")
    Call<ProductSizeUpdateData> requestSizeUpdate(@Field("access_token") String access_token,
                                                  @Field("product_id") int product_id,
                                                  @Field("product_size_id") int product_size_id,
                                                  @Field("position") int position);
}
