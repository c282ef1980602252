/*
 * Sends the device's push token to the server through Retrofit with Gson parsing and reports the
 * parsed splash reply. The constructor builds one client and one Retrofit instance. sendFcm makes
 * an API stub, keeps the call in a field and enqueues it; a reply with a body maps to onSuccess,
 * and a missing body or a transport error maps to onFailed. onDestroy cancels that stored call.
 */
package com.ralbevel.foodo.splash_screen.model;

import com.ralbevel.foodo.helper.Urls;
import com.ralbevel.foodo.splash_screen.SplashScreenCallback;
import com.ralbevel.foodo.splash_screen.api.SplashScreenApi;
import com.ralbevel.foodo.splash_screen.model.data.SplashScreenData;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitSplashScreenProvider implements SplashScreenProvider {
    private Retrofit retrofit;
    /**
     * Set by sendFcm; stays null if sendFcm was never called, which onDestroy checks.
     */
    private Call<SplashScreenData> splashScreenDataCall;

    public RetrofitSplashScreenProvider() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // The push token travels in the URL, so nothing is logged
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
    public void sendFcm(String fcm, final SplashScreenCallback splashScreenCallback) {
        SplashScreenApi splashScreenApi = retrofit.create(SplashScreenApi.class);
        splashScreenDataCall = splashScreenApi.sendFcm(fcm);
        // Returns immediately; on Android, Retrofit delivers the callback on the main thread.
        splashScreenDataCall.enqueue(new Callback<SplashScreenData>() {
            @Override
            public void onResponse(Call<SplashScreenData> call, Response<SplashScreenData> response) {
                // A reply without a body (an error status) counts as a failure.
                if (response.body() == null) {
                    splashScreenCallback.onFailed();
                    return;
                }
                splashScreenCallback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<SplashScreenData> call, Throwable t) {
                // Reached on network errors or a reply Gson cannot convert; the trace is printed
                // before the callback is told.
                t.printStackTrace();
                splashScreenCallback.onFailed();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (splashScreenDataCall != null) {
            splashScreenDataCall.cancel();
        }
    }
}
