/*
 * Retrofit interface that fetches about-us data with a GET on the about_us/ path.
 */
package com.ralbevel.foodo.about_us.api;

import com.ralbevel.foodo.about_us.model.data.AboutUsData;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AboutUsApi {

    @GET("about_us/")
    Call<AboutUsData> getAboutUsData();
}
