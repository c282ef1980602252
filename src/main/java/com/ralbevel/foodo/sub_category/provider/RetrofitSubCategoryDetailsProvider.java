/*
 * Fetches a category's sub-category data over HTTP through Retrofit with Gson parsing, against
 * Urls.BASE_URL. The constructor builds one client and one Retrofit instance. Each request makes
 * an API stub, stores the call in a field and enqueues it; a reply with a body is reported as
 * onSuccess, and a missing body or a transport error as onFailure. onDestroy cancels the stored
 * call.
 */
package com.ralbevel.foodo.sub_category.provider;

import com.ralbevel.foodo.helper.Urls;
import com.ralbevel.foodo.sub_category.OnSubCategoryGetRequest;
import com.ralbevel.foodo.sub_category.api.SubCategoryRequestApi;
import com.ralbevel.foodo.sub_category.model.SubCategoryData;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitSubCategoryDetailsProvider implements SubCategoryDetailsProvider {
    private Retrofit retrofit;
    /**
     * Replaced on each request, so onDestroy reaches only the latest call.
     */
    private Call<SubCategoryData> subCategoryDataCall;

    public RetrofitSubCategoryDetailsProvider() {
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
    public void requestSubCategoryDetails(String accessToken, int categoryId, final OnSubCategoryGetRequest onSubCategoryGetRequest) {
        SubCategoryRequestApi subCategoryRequestApi = retrofit.create(SubCategoryRequestApi.class);
        subCategoryDataCall = subCategoryRequestApi.getSubCategoryData(accessToken, categoryId);
        // Returns at once; Retrofit on Android runs these callbacks on the main thread, where the
        // presenter updates views.
        subCategoryDataCall.enqueue(new Callback<SubCategoryData>() {
            @Override
            public void onResponse(Call<SubCategoryData> call, Response<SubCategoryData> response) {
                // A reply without a body (an error status) counts as a failure.
                if (response.body() == null) {
                    onSubCategoryGetRequest.onFailure();
                    return;
                }
                onSubCategoryGetRequest.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<SubCategoryData> call, Throwable t) {
                // Network errors and unparseable replies land here; after the trace, the listener
                // gets the same failure as a reply without a body.
                t.printStackTrace();
                onSubCategoryGetRequest.onFailure();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling a call that already finished has no effect.
        if (subCategoryDataCall != null) {
            subCategoryDataCall.cancel();
        }
    }
}
