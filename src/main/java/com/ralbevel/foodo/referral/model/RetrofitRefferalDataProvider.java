/*
 * Requests the user's referral data with Retrofit and reports it through
 * OnReferralDataRecievedCallback. The constructor builds one Retrofit instance with OkHttp, Gson
 * and an RxJava call adapter. requestRefferalData creates the ReferralApi service and enqueues the
 * call. The reply reaches the callback as either onSuccess with the parsed body or onFailure with
 * no details.
 */
package com.ralbevel.foodo.referral.model;

import com.ralbevel.foodo.helper.Urls;
import com.ralbevel.foodo.referral.OnReferralDataRecievedCallback;
import com.ralbevel.foodo.referral.api.ReferralApi;
import com.ralbevel.foodo.referral.data.ReferralResponse;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitRefferalDataProvider implements ReferralDataProvider {
    private Retrofit retrofit;

    public RetrofitRefferalDataProvider() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Requests carry the access token in the URL, so nothing is logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        retrofit = new Retrofit.Builder()
                .baseUrl(Urls.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Override
    public void requestRefferalData(String accessToken, final OnReferralDataRecievedCallback onReferralDataRecievedCallback) {
        ReferralApi referralApi = retrofit.create(ReferralApi.class);
        // The access token is the only value sent with this request.
        referralApi.getReferralData(accessToken).enqueue(new Callback<ReferralResponse>() {
            @Override
            public void onResponse(Call<ReferralResponse> call, Response<ReferralResponse> response) {
                // A reply without a body (an error status) counts as a failure.
                if (response.body() == null) {
                    // onFailure carries no message, so the receiver has to supply its own text.
                    onReferralDataRecievedCallback.onFailure();
                    return;
                }
                onReferralDataRecievedCallback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ReferralResponse> call, Throwable t) {
                t.printStackTrace();
                // Network errors print a stack trace and are then reported the same way as a reply
                // without a body.
                onReferralDataRecievedCallback.onFailure();
            }
        });
    }
}
