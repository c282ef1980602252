/*
 * Loads the cart for an access token over HTTP with Retrofit and reports to a
 * CartListRequestCallback either the parsed CartData or a failure. One Retrofit client is built
 * per provider. Each requestCartList makes a fresh API proxy and call, keeps the call and enqueues
 * it, and onDestroy cancels the kept call if there is one.
 */
package com.ralbevel.foodo.cart.model;

import com.ralbevel.foodo.cart.CartListRequestCallback;
import com.ralbevel.foodo.cart.api.RequestCartApi;
import com.ralbevel.foodo.cart.model.data.CartData;
import com.ralbevel.foodo.helper.Urls;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitCartListProvider implements CartListProvider {
    private Retrofit retrofit;
    /**
     * Holds only the most recent call; a second request overwrites it, leaving any earlier one out
     * of onDestroy's reach.
     */
    private Call<CartData> cartDataCall;

    public RetrofitCartListProvider() {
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
    public void requestCartList(String access_token, final CartListRequestCallback callback) {
        // A new API proxy is created per request, and the token goes to getCartData as given, with
        // no check for null or empty.
        cartDataCall = retrofit.create(RequestCartApi.class).getCartData(access_token);
        cartDataCall.enqueue(new Callback<CartData>() {
            @Override
            public void onResponse(Call<CartData> call, Response<CartData> response) {
                // A reply without a body (an error status) counts as a failure.
                if (response.body() == null) {
                    callback.onFailure();
                    return;
                }
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<CartData> call, Throwable t) {
                // Reached on network errors and on replies Gson cannot parse; to the caller both
                // look the same as an empty body.
                t.printStackTrace();
                callback.onFailure();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (cartDataCall != null) {
            cartDataCall.cancel();
        }
    }
}
