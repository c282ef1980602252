/*
 * Fetches search results over HTTP through Retrofit with Gson parsing, against Urls.BASE_URL. The
 * constructor builds one client and one Retrofit instance per provider. Each request makes an API
 * stub, keeps the resulting call in a field and enqueues it; a reply with a body becomes
 * onSuccess, and a missing body or a transport error becomes onFailure. onDestroy cancels the call
 * held in the field.
 */
package com.ralbevel.foodo.search.provider;

import com.ralbevel.foodo.helper.Urls;
import com.ralbevel.foodo.search.OnRestaurantListRecieved;
import com.ralbevel.foodo.search.api.SearchListRequestApi;
import com.ralbevel.foodo.search.model.RestaurantListData;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitRestaurantListProvider implements RestaurantListProvider {
    private Retrofit retrofit;
    /**
     * Holds only the most recent request's call, so onDestroy can cancel only this one.
     */
    private Call<RestaurantListData> restaurantListDataCall;

    public RetrofitRestaurantListProvider() {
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
    public void requestRestaurantList(String query, String access_token, final OnRestaurantListRecieved onRestaurantListRecieved) {
        final SearchListRequestApi searchListRequestApi = retrofit.create(SearchListRequestApi.class);
        restaurantListDataCall = searchListRequestApi.getRestaurantListData(query, access_token);
        // Asynchronous: the method returns at once, and Retrofit on Android runs these callbacks
        // on the main thread, so the listener may touch views.
        restaurantListDataCall.enqueue(new Callback<RestaurantListData>() {
            @Override
            public void onResponse(Call<RestaurantListData> call, Response<RestaurantListData> response) {
                // A reply without a body (an error status) counts as a failure.
                if (response.body() == null) {
                    onRestaurantListRecieved.onFailure();
                    return;
                }
                onRestaurantListRecieved.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<RestaurantListData> call, Throwable t) {
                // Covers network errors and replies Gson cannot parse; the listener is told before
                // the stack trace is printed.
                onRestaurantListRecieved.onFailure();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Null until the first request; cancelling a call that already finished has no effect.
        if (restaurantListDataCall != null) {
            restaurantListDataCall.cancel();
        }
    }
}
