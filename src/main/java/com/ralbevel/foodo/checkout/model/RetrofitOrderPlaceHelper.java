/*
 * Places an order over HTTP with Retrofit. The constructor builds the client and the API proxy.
 * requestPlaceOrder forwards every argument to the form POST, then reports a parsed body as
 * success, and an empty body or a transport error as failure. Whether the server accepted the
 * order is carried in the data's success flag.
 */
package com.ralbevel.foodo.checkout.model;

import com.ralbevel.foodo.checkout.OrderPlaceCallback;
import com.ralbevel.foodo.checkout.api.OrderPlacedApi;
import com.ralbevel.foodo.checkout.model.data.OrderPlaceData;
import com.ralbevel.foodo.helper.Urls;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitOrderPlaceHelper implements OrderPlaceHelper {

    private OrderPlacedApi orderPlacedApi;

    /**
     * A separate client and Retrofit are built here, with the same base URL and Gson converter as
     * the checkout provider.
     */
    public RetrofitOrderPlaceHelper() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Requests carry the access token, so they are not logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Urls.BASE_URL)
                .build();
        orderPlacedApi = retrofit.create(OrderPlacedApi.class);
    }

    @Override
    public void requestPlaceOrder(String accessToken, String houseNo, String locality, String area,
                                  String city, String slot, String couponCode,
                                  boolean isExpressDelivery, String paymentMode, String demoCouponCode, final OrderPlaceCallback orderPlaceCallback) {
        // The arguments must stay in the same order as OrderPlacedApi's parameters. Most of them
        // are Strings, so a swap would still compile and would send values under the wrong form
        // keys.
        orderPlacedApi.requestPlaceOrder(accessToken, houseNo, locality, area, city, slot, couponCode, isExpressDelivery, paymentMode, demoCouponCode)
                .enqueue(new Callback<OrderPlaceData>() {
                    @Override
                    public void onResponse(Call<OrderPlaceData> call, Response<OrderPlaceData> response) {
                        // A null body means a non-2xx status or an empty reply. Both are treated
                        // the same as a network failure.
                        OrderPlaceData orderPlaceData = response.body();
                        if (orderPlaceData == null) {
                            orderPlaceCallback.onFailure();
                            return;
                        }
                        orderPlaceCallback.onSuccess(orderPlaceData);
                    }

                    @Override
                    public void onFailure(Call<OrderPlaceData> call, Throwable t) {
                        orderPlaceCallback.onFailure();
                        t.printStackTrace();
                    }
                });
    }
}
