/*
 * Retrofit endpoint: a GET to splash_screen/ sends the fcm string as a query parameter and returns
 * SplashScreenData.
 */
package com.ralbevel.foodo.splash_screen.api;

import com.ralbevel.foodo.splash_screen.model.data.SplashScreenData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SplashScreenApi {

    @GET("splash_screen/")
    Call<SplashScreenData> sendFcm(
            @Query("fcm") String fcm
    );
}
