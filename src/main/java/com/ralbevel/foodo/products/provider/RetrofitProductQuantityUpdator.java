/*
 * Sends quantity and size changes to the server with Retrofit and forwards each result to the
 * caller's callback. One Retrofit instance, built in the constructor over an OkHttp client with
 * Gson conversion, serves both kinds of request. Each request creates its API proxy, enqueues the
 * call and stores it in a field so onDestroy can cancel it. Replies with a body go to onSuccess
 * whatever their success flag; missing bodies and transport errors go to onFailure.
 */
package com.ralbevel.foodo.products.provider;

import com.ralbevel.foodo.products.OnProductQuantityUpdateRequest;
import com.ralbevel.foodo.products.OnProductSizeUpdated;
import com.ralbevel.foodo.products.api.ProductQuantityUpdateRequestApi;
import com.ralbevel.foodo.products.api.ProductSizeUpdateApi;
import com.ralbevel.foodo.products.model.ProductQuantityUpdateData;
import com.ralbevel.foodo.products.model.ProductSizeUpdateData;
import com.ralbevel.foodo.helper.Urls;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProductQuantityUpdator implements ProductQuantityUpdator {

    /**
     * Holds the most recent quantity call; a new request replaces it, so onDestroy cancels only
     * the latest one.
     */
    private Call<ProductQuantityUpdateData> productQuantityUpdateDataCall;
    private Call<ProductSizeUpdateData> productSizeUpdateDataCall;
    private Retrofit retrofit;

    /**
     * Builds the shared Retrofit once; Retrofit.Builder throws if BASE_URL is not a valid base
     * URL.
     */
    public RetrofitProductQuantityUpdator(){
        // create OkHttpClient for retrofit service
        HttpLoggingInterceptor interceptor= new HttpLoggingInterceptor();
        // requests carry the access token, so their contents are not logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        retrofit = new Retrofit.Builder().baseUrl(Urls.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Override
    public void requestProductQuantityUpdate(String token, int product_id, int product_size_id, int product_quantity, int update_type,int position, boolean clear_cart,final OnProductQuantityUpdateRequest onProductQuantityUpdateRequest) {
        // The API method takes clear_cart before position, the reverse of this method's parameter
        // order.
        productQuantityUpdateDataCall =retrofit.create(ProductQuantityUpdateRequestApi.class).requestQuantityUpdate(token,product_id,product_size_id,product_quantity,update_type,clear_cart,position);
        // enqueue runs the request off the calling thread; on Android, Retrofit delivers these
        // callbacks on the main thread, so the listener may touch views.
        productQuantityUpdateDataCall.enqueue(new Callback<ProductQuantityUpdateData>() {
            @Override
            public void onResponse(Call<ProductQuantityUpdateData> call, Response<ProductQuantityUpdateData> response) {
                // A reply without a body (an error status) counts as a failure.
                if (response.body() == null) {
                    onProductQuantityUpdateRequest.onFailure();
                    return;
                }
                ProductQuantityUpdateData productQuantityUpdateData = response.body();
                onProductQuantityUpdateRequest.onSuccess(productQuantityUpdateData);
            }

            @Override
            public void onFailure(Call<ProductQuantityUpdateData> call, Throwable t) {
                // The error is printed, then only a bare failure is reported; the Throwable is not
                // passed on.
                t.printStackTrace();
                onProductQuantityUpdateRequest.onFailure();
            }
        });
    }

    @Override
    public void requestProductSizeUpdate(String token, int product_id, int product_size_id, int position, final OnProductSizeUpdated onProductSizeUpdated) {
        // Follows the same pattern as the quantity request, with a separate field so each kind of
        // call can be cancelled on its own.
        productSizeUpdateDataCall = retrofit.create(ProductSizeUpdateApi.class).requestSizeUpdate(token,product_id,product_size_id,position);
        productSizeUpdateDataCall.enqueue(new Callback<ProductSizeUpdateData>() {
            @Override
            public void onResponse(Call<ProductSizeUpdateData> call, Response<ProductSizeUpdateData> response) {
                // A reply without a body (an error status) counts as a failure.
                if (response.body() == null) {
                    onProductSizeUpdated.onFailure();
                    return;
                }
                onProductSizeUpdated.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ProductSizeUpdateData> call, Throwable t) {
                // Unlike the quantity path, the throwable is dropped without being printed.
                onProductSizeUpdated.onFailure();
            }
        });

    }

    /**
     * Cancels whichever calls have been made; a field stays null until its first request, hence
     * the checks.
     */
    @Override
    public void onDestroy() {
        if(productQuantityUpdateDataCall!=null){
            productQuantityUpdateDataCall.cancel();
        }
        if(productSizeUpdateDataCall!=null){
            productSizeUpdateDataCall.cancel();
        }
    }
}
