/*
 * Sends the address update and colony list requests over HTTP with Retrofit. The constructor
 * builds one Retrofit instance on the shared base URL, with Gson handling JSON. Each request
 * method creates its API proxy from that instance, enqueues the call and keeps the call in a
 * field. Through those fields onDestroy can cancel the latest call of each kind, but an earlier
 * call that a newer request replaced can no longer be cancelled.
 */
package com.ralbevel.foodo.address.provider;

import com.ralbevel.foodo.address.OnAddressUpdateResponse;
import com.ralbevel.foodo.address.OnCityResponse;
import com.ralbevel.foodo.address.api.AddressApi;
import com.ralbevel.foodo.address.api.ColonyRequestApi;
import com.ralbevel.foodo.address.model.ColonyData;
import com.ralbevel.foodo.address.model.UpdateAddressData;
import com.ralbevel.foodo.helper.MyApplication;
import com.ralbevel.foodo.helper.Urls;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitAddressProvider implements AddressProvider {
    private Retrofit retrofit;
    /**
     * Only the latest update call is kept, because each new request overwrites this field.
     */
    private Call<UpdateAddressData> addressUpdateDataCall;
    private Call<ColonyData> colonyDataCall;


    public RetrofitAddressProvider() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Requests carry the access token in the URL and body, so nothing is logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The interceptor is added to the single client that every request from this provider
        // uses.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        retrofit = new Retrofit.Builder()
                .baseUrl(Urls.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }


    @Override
    public void requestAddressUpdate(String access_token, String name, String house_number, String locality, String colony_name, String city, String fcm, final OnAddressUpdateResponse onAddressUpdateResponse) {
        // retrofit.create builds a new proxy on each call, and the proxy holds no request state of
        // its own.
        final AddressApi addressApi = retrofit.create(AddressApi.class);

        addressUpdateDataCall = addressApi.requestAddressUpdate(access_token, name, house_number, locality, colony_name, city, MyApplication.getFcm_token());

        // enqueue runs the request in the background, and on Android Retrofit delivers these
        // callbacks on the main thread, so the presenter can update views directly.
        addressUpdateDataCall.enqueue(new Callback<UpdateAddressData>() {

            @Override
            public void onResponse(Call<UpdateAddressData> call, Response<UpdateAddressData> response) {
                // A reply without a body (an error status) counts as a failure.
                if (response.body() == null) {
                    onAddressUpdateResponse.onFailure();
                    return;
                }
                onAddressUpdateResponse.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<UpdateAddressData> call, Throwable t) {
                // Network errors end here, and the exception is not passed on, so the caller sees
                // only a plain failure.
                onAddressUpdateResponse.onFailure();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void requestColonyList(String access_token, String city,final OnCityResponse onCityResponse) {
        final ColonyRequestApi colonyRequestApi = retrofit.create(ColonyRequestApi.class);
        colonyDataCall = colonyRequestApi.requestColonyList(access_token, city);
        colonyDataCall.enqueue(new Callback<ColonyData>() {
            @Override
            public void onResponse(Call<ColonyData> call, Response<ColonyData> response) {
                // A reply without a body (an error status) counts as a failure.
                if (response.body() == null) {
                    // response.message() is the HTTP status text, so a failed status reaches the
                    // view as that text.
                    onCityResponse.onFailure(response.message());
                    return;
                }
                onCityResponse.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ColonyData> call, Throwable t) {
                t.printStackTrace();
                // The exception's message is forwarded as the text that the view will show.
                onCityResponse.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Each call field stays null until its first request, so both checks are needed when
        // onDestroy runs before any request.
        if(colonyDataCall != null){
            colonyDataCall.cancel();
        }
        if(addressUpdateDataCall != null){
            addressUpdateDataCall.cancel();
        }
    }
}
