/*
 * Fetches the about-us data over HTTP with Retrofit and hands the outcome to an AboutUsCallBack as
 * either the parsed AboutUsData or a bare failure. The constructor builds one Retrofit client that
 * lasts as long as the provider. Each requestAboutUs creates the API proxy, starts an asynchronous
 * call and keeps it, so onDestroy can cancel whatever is still in flight.
 */
package com.ralbevel.foodo.about_us.model;

import com.ralbevel.foodo.about_us.AboutUsCallBack;
import com.ralbevel.foodo.about_us.api.AboutUsApi;
import com.ralbevel.foodo.about_us.model.data.AboutUsData;
import com.ralbevel.foodo.helper.Urls;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitAboutUsProvider implements AboutUsProvider {
    private Retrofit retrofit;
    /**
     * Only the latest call is kept; a second request replaces it, and onDestroy then cancels only
     * that one.
     */
    private Call<AboutUsData> aboutUsDataCall;

    public RetrofitAboutUsProvider() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor pass every request through without logging anything.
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
    public void requestAboutUs(final AboutUsCallBack aboutUsCallBack) {
        AboutUsApi aboutUsApi = retrofit.create(AboutUsApi.class);
        aboutUsDataCall = aboutUsApi.getAboutUsData();
        aboutUsDataCall.enqueue(new Callback<AboutUsData>() {
            @Override
            public void onResponse(Call<AboutUsData> call, Response<AboutUsData> response) {
                // A reply without a body (an error status) counts as a failure.
                if (response.body() == null) {
                    aboutUsCallBack.onFailure();
                    return;
                }
                aboutUsCallBack.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<AboutUsData> call, Throwable t) {
                // Network errors and replies Gson cannot parse both land here; the stack trace
                // goes to the log, and the caller sees the same onFailure as for an empty body.
                t.printStackTrace();
                aboutUsCallBack.onFailure();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (aboutUsDataCall != null) {
            aboutUsDataCall.cancel();
        }
    }
}
