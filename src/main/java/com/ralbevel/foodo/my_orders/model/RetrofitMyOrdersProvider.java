/*
 * Fetches the user's orders with one Retrofit client per provider and reports the parsed
 * MyOrdersData or a detail-free failure to a MyOrdersCallback. Each request replaces the stored
 * call; onDestroy cancels that call.
 */
package com.ralbevel.foodo.my_orders.model;

import com.ralbevel.foodo.helper.Urls;
import com.ralbevel.foodo.my_orders.MyOrdersCallback;
import com.ralbevel.foodo.my_orders.api.MyOrdersApi;
import com.ralbevel.foodo.my_orders.model.data.MyOrdersData;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitMyOrdersProvider implements MyOrdersProvider {
    private Retrofit retrofit;
    /**
     * Only the latest call is kept, so onDestroy cancels just that one.
     */
    private Call<MyOrdersData> myOrdersDataCall;

    public RetrofitMyOrdersProvider() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Requests carry the access token in the URL, so nothing is logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // Gson parses the reply into MyOrdersData by field name. getOrdersList returns a plain
        // Call, so the RxJava adapter factory plays no part here.
        retrofit = new Retrofit.Builder()
                .baseUrl(Urls.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Override
    public void requestOrdersList(String accessToken, final MyOrdersCallback myOrdersCallback) {
        MyOrdersApi myOrdersApi = retrofit.create(MyOrdersApi.class);
        myOrdersDataCall = myOrdersApi.getOrdersList(accessToken);
        // Retrofit on Android runs these callbacks on the main thread, so the presenter can update
        // views directly.
        myOrdersDataCall.enqueue(new Callback<MyOrdersData>() {
            @Override
            public void onResponse(Call<MyOrdersData> call, Response<MyOrdersData> response) {
                // A reply without a body (an error status) counts as a failure.
                if (response.body() == null) {
                    myOrdersCallback.onFailure();
                    return;
                }
                // A 2xx reply with a body counts as success even when its own success flag is
                // false; the presenter checks that flag.
                myOrdersCallback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<MyOrdersData> call, Throwable t) {
                // Cancelling through onDestroy also ends here, so onFailure fires after
                // cancellation as well.
                t.printStackTrace();
                myOrdersCallback.onFailure();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Guards onDestroy being called before any request.
        if (myOrdersDataCall != null) {
            myOrdersDataCall.cancel();
        }
    }
}
