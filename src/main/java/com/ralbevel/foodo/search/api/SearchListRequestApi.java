/*
 * Retrofit declaration of the GET search/ endpoint. The search text and the access token are sent
 * as the query and access_token query parameters.
 */
package com.ralbevel.foodo.search.api;

import com.ralbevel.foodo.search.model.RestaurantListData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchListRequestApi {



    @GET("search/")
    Call<RestaurantListData> getRestaurantListData(@Query("query")String queryString,
                                                   @Query("access_token")String accessToken);
}
