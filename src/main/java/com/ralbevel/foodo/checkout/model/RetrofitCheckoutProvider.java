/*
 * Implements the checkout model over HTTP with Retrofit. The constructor builds one client and
 * creates both API proxies, so the object can be used as soon as it is built. Each method enqueues
 * an asynchronous call. It maps a parsed body to onSuccess, and maps an empty body or a transport
 * failure to onFailed. Whether the server accepted the request is left to the caller, via the
 * data's success flag.
 */
package com.ralbevel.foodo.checkout.model;

import com.ralbevel.foodo.checkout.CouponApplyCallback;
import com.ralbevel.foodo.checkout.OnCheckoutCallback;
import com.ralbevel.foodo.checkout.api.CheckoutApi;
import com.ralbevel.foodo.checkout.api.CouponApplyApi;
import com.ralbevel.foodo.checkout.model.data.CheckoutData;
import com.ralbevel.foodo.checkout.model.data.CouponApplyData;
import com.ralbevel.foodo.helper.Urls;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitCheckoutProvider implements CheckoutProvider {
    private CheckoutApi checkoutApi;
    private CouponApplyApi couponApplyApi;

    /**
     * This instance builds its own OkHttpClient and Retrofit. Retrofit requires Urls.BASE_URL to
     * end in "/", because the endpoint paths are resolved relative to it.
     */
    public RetrofitCheckoutProvider() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Requests carry the access token, so they are not logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Urls.BASE_URL)
                .build();

        checkoutApi = retrofit.create(CheckoutApi.class);
        couponApplyApi = retrofit.create(CouponApplyApi.class);
    }

    @Override
    public void requestCheckout(String accessToken, final OnCheckoutCallback onCheckoutCallback) {
        // enqueue returns at once. On Android, Retrofit delivers these callbacks on the main
        // thread, which lets the presenter update views directly.
        checkoutApi.requestCheckout(accessToken).enqueue(new Callback<CheckoutData>() {
            @Override
            public void onResponse(Call<CheckoutData> call, Response<CheckoutData> response) {
                // body() is null for a non-2xx status and for an empty body, so HTTP errors reach
                // onFailed. A 2xx reply with success=false still goes to onSuccess.
                CheckoutData checkoutData = response.body();
                if (checkoutData == null) {
                    onCheckoutCallback.onFailed();
                    return;
                }
                onCheckoutCallback.onSuccess(checkoutData);
            }

            @Override
            public void onFailure(Call<CheckoutData> call, Throwable t) {
                onCheckoutCallback.onFailed();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void applyCoupon(String accessToken, String couponCode, final CouponApplyCallback couponApplyCallback) {
        couponApplyApi.applyCoupon(accessToken, couponCode).enqueue(new Callback<CouponApplyData>() {
            @Override
            public void onResponse(Call<CouponApplyData> call, Response<CouponApplyData> response) {
                CouponApplyData couponApplyData = response.body();
                if (couponApplyData == null) {
                    couponApplyCallback.onFailed();
                    return;
                }
                couponApplyCallback.onSuccess(couponApplyData);
            }

            @Override
            public void onFailure(Call<CouponApplyData> call, Throwable t) {
                // The throwable is not printed here, unlike in requestCheckout.
                couponApplyCallback.onFailed();
            }
        });
    }
}
