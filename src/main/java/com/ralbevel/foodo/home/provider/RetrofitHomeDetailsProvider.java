/*
 * Fetches the home data for a token, push token, colony and city, and hands the parsed HomeData or
 * a detail-free failure to an OnHomeDataRequest. One Retrofit client is built per provider; each
 * request replaces the stored call, and onDestroy cancels that call.
 */
package com.ralbevel.foodo.home.provider;

import com.ralbevel.foodo.helper.Urls;
import com.ralbevel.foodo.home.OnHomeDataRequest;
import com.ralbevel.foodo.home.api.HomeDetailsRequestInterface;
import com.ralbevel.foodo.home.model.HomeData;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Asks home/ for the restaurants, cart count, helpline and sliders of the user's colony and city.
 */
public class RetrofitHomeDetailsProvider implements HomeDetailsProvider {
    private Retrofit retrofit;
    /**
     * Holds only the most recent enqueued call, so onDestroy can cancel it.
     */
    private Call<HomeData> homeDataCall;

    public RetrofitHomeDetailsProvider() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Requests carry the access token in the URL, so nothing is logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // Gson turns the JSON reply into HomeData. Methods that return Call use Retrofit's
        // built-in adapter, so the RxJava factory only matters for Observable-style return types.
        retrofit = new Retrofit.Builder()
                .baseUrl(Urls.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Override
    public void requestHomeData(String access_token, String fcm, String colony_name, String city_name, final OnHomeDataRequest onHomeDataRequest) {
        final HomeDetailsRequestInterface homeDetailsRequestInterface = retrofit.create(HomeDetailsRequestInterface.class);
        homeDataCall = homeDetailsRequestInterface.getHomeData(access_token, fcm, colony_name, city_name);
        // On Android, Retrofit delivers these callbacks on the main thread, so listeners can touch
        // views directly.
        homeDataCall.enqueue(new Callback<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                // A reply without a body (an error status) counts as a failure.
                if (response.body() == null) {
                    onHomeDataRequest.onFailure();
                    return;
                }
                onHomeDataRequest.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
                // A call cancelled by onDestroy also lands here, so the listener's failure path
                // runs after cancellation too.
                onHomeDataRequest.onFailure();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null check covers onDestroy arriving before any request was made.
        if (homeDataCall != null) {
            homeDataCall.cancel();
        }
    }
}
