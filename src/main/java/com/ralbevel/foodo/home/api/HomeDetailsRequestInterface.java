/*
 * Retrofit definition of a GET to home/, relative to the base URL, with four query parameters; the
 * response body is converted into HomeData.
 */
package com.ralbevel.foodo.home.api;

import com.ralbevel.foodo.home.model.HomeData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeDetailsRequestInterface {

    @GET("home/")
    Call<HomeData> getHomeData(@Query("access_token") String access_token, @Query("fcm") String fcm,
                               @Query("colony_name") String colony_name,
                               @Query("city_name") String city_name);
}
