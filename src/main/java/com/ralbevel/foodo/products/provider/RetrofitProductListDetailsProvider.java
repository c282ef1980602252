/*
 * Fetches product lists over Retrofit and reports through OnProductListGetRequest. The query
 * decides which service is used: a sub-category listing service or a search service. The
 * constructor builds one Retrofit instance. requestProductList picks the service, stores the
 * resulting call and enqueues it, and onDestroy cancels the stored call. Each request replaces the
 * stored call, so only the most recent one can be cancelled.
 */
package com.ralbevel.foodo.products.provider;

import com.ralbevel.foodo.helper.Urls;
import com.ralbevel.foodo.products.OnProductListGetRequest;
import com.ralbevel.foodo.products.api.ProductListRequestApi;
import com.ralbevel.foodo.products.api.SearchListRequestApi;
import com.ralbevel.foodo.products.model.ProductListData;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProductListDetailsProvider implements ProductListDetailsProvider {
    private Retrofit retrofit;
    private Call<ProductListData> productListDataCall;

    public RetrofitProductListDetailsProvider() {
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

    /**
     * An empty query asks products/ for the products of sub-category sub_category_id; any other query
     * asks search/.
     */
    @Override
    public void requestProductList(String token, String query, int sub_category_id, final OnProductListGetRequest onProductListGetRequest) {
        if (query == null || query.isEmpty()) {
            // Both services get the same three arguments. From ProductsListFragment, a tab sends
            // an empty query with its sub-category id, and a search sends the trimmed text with id
            // 0.
            productListDataCall = retrofit.create(ProductListRequestApi.class).getProductListData(query, token, sub_category_id);
        } else {
            productListDataCall = retrofit.create(SearchListRequestApi.class).getProductListData(query, token, sub_category_id);
        }
        productListDataCall.enqueue(new Callback<ProductListData>() {
            @Override
            public void onResponse(Call<ProductListData> call, Response<ProductListData> response) {
                // A reply without a body (an error status) counts as a failure.
                if (response.body() == null) {
                    // Failures carry no message; the presenter shows its own failure text instead.
                    onProductListGetRequest.onFailure();
                    return;
                }
                onProductListGetRequest.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ProductListData> call, Throwable t) {
                // A call cancelled by onDestroy also ends up here and is reported as a failure.
                t.printStackTrace();
                onProductListGetRequest.onFailure();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (productListDataCall != null) {
            productListDataCall.cancel();
        }
    }
}
