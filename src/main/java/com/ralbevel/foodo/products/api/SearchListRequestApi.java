/*
 * Uses the same query parameters and ProductListData reply as the product list call, but sends the
 * GET to search/.
 */
package com.ralbevel.foodo.products.api;

import com.ralbevel.foodo.products.model.ProductListData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchListRequestApi {

    @GET("search/")
    Call<ProductListData> getProductListData(@Query("query") String query, @Query("access_token") String token,
                                             @Query("sub_category_id") int sub_category_id);
}
