/*
 * Retrofit GET to products/ that sends query, access_token and sub_category_id as URL query
 * parameters and parses the reply as ProductListData.
 */
package com.ralbevel.foodo.products.api;

import com.ralbevel.foodo.products.model.ProductListData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProductListRequestApi {

    @GET("products/")
    Call<ProductListData> getProductListData(@Query("query") String query, @Query("access_token") String token,
                                             @Query("sub_category_id") int sub_category_id);
}
