/*
 * Sends a cart quantity update over Retrofit and passes the outcome to a
 * CartQuantityUpdateRequestCallback. Each request builds its own OkHttp client and Retrofit
 * instance, then enqueues the call so it runs asynchronously. The call is kept in a field so that
 * onDestroy can cancel it. A reply with a body goes to onSuccess, whatever its success flag says.
 * A reply without a body, and any transport error, goes to onFailure.
 */
package com.ralbevel.foodo.cart.model;

import android.util.Log;

import com.ralbevel.foodo.cart.CartQuantityUpdateRequestCallback;
import com.ralbevel.foodo.cart.api.RequestCartProductQuantityUpdate;
import com.ralbevel.foodo.cart.model.data.CartProductQuantityUpdateData;
import com.ralbevel.foodo.helper.Urls;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUpdateCartQuantityHelper implements CartProductQuantityUpdateHelper {

    private static final String TAG = "CartProductUpdate";
    /**
     * Holds only the most recent call. A second request replaces it, so onDestroy cancels just the
     * latest one.
     */
    private Call<CartProductQuantityUpdateData> call;
    @Override
    public void requestProductQuantityUpdate(String access_token, int product_id, int quantity, int operation_type, int position,int product_size_id ,final CartQuantityUpdateRequestCallback callback) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // The form body carries the access token, so only request lines and status are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();

        // The relative path update_cart/ is resolved against Urls.BASE_URL, and Gson converts the
        // JSON reply into CartProductQuantityUpdateData.
        RequestCartProductQuantityUpdate requestCartProductQuantityUpdate = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Urls.BASE_URL)
                .build().create(RequestCartProductQuantityUpdate.class);

         call = requestCartProductQuantityUpdate.requestQuantityUpdate(access_token,product_id,quantity,operation_type,position,product_size_id);
        call.enqueue(new Callback<CartProductQuantityUpdateData>() {
            @Override
            public void onResponse(Call<CartProductQuantityUpdateData> call, Response<CartProductQuantityUpdateData> response) {
                Log.d(TAG, response.message());
                // A reply without a body (an error status) counts as a failure.
                if (response.body() == null) {
                    callback.onFailure();
                    return;
                }
                // A body whose success flag is false still arrives here; checking that flag is
                // left to the callback.
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<CartProductQuantityUpdateData> call, Throwable t) {
                // Network errors, unparseable replies and a cancel from onDestroy all land here,
                // so a cancelled request also reports failure.
                callback.onFailure();
                // String.valueOf turns a null message into the text "null" before it is logged.
                Log.d(TAG, String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Null until the first request has been made.
        if(call!=null)
            call.cancel();
    }
}
