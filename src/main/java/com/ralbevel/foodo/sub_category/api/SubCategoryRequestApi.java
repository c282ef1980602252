/*
 * Retrofit endpoint: a GET to sub_category_list/ with access_token and category_id as query
 * parameters, returning SubCategoryData; category 3 is sent as category_id=3.
 */
package com.ralbevel.foodo.sub_category.api;

import com.ralbevel.foodo.sub_category.model.SubCategoryData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SubCategoryRequestApi {
    @GET("sub_category_list/")
    Call<SubCategoryData> getSubCategoryData(
            @Query("access_token") String access_token,
            @Query("category_id") int category_id
    );
}
