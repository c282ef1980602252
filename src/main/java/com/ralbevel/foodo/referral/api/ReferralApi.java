/*
 * Retrofit declaration of the GET show_referral_code/ endpoint. The access token is sent as the
 * access_token query parameter, and the call yields a ReferralResponse.
 */
package com.ralbevel.foodo.referral.api;

import com.ralbevel.foodo.referral.data.ReferralResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReferralApi {

    @GET("show_referral_code/")
    Call<ReferralResponse> getReferralData(@Query("access_token") String accessToken);
}
