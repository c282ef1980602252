/*
 * Retrofit interface that fetches the colony list for a city with a GET on colony/, sending the
 * token and the city as query parameters.
 */
package com.ralbevel.foodo.address.api;

import com.ralbevel.foodo.address.model.ColonyData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ColonyRequestApi {

    @GET("colony/")
    Call<ColonyData> requestColonyList(
            @Query("access_token") String access_token,
            @Query("city") String city
    );
}
