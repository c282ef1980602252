/*
 * Fetches the user's notifications list over HTTP with Retrofit and reports the result to a
 * NotificationRequestCallback. The constructor builds one Retrofit instance with an OkHttp client,
 * Gson conversion and an RxJava call adapter. requestNotificationsList creates the service from
 * that instance, keeps the resulting call in a field and enqueues it. onDestroy cancels that
 * stored call. Each request replaces the stored call, so only the most recent one can be
 * cancelled.
 */
package com.ralbevel.foodo.notifications.model;

import com.ralbevel.foodo.helper.Urls;
import com.ralbevel.foodo.notifications.NotificationRequestCallback;
import com.ralbevel.foodo.notifications.api.NotificationsListRequestApi;
import com.ralbevel.foodo.notifications.model.data.NotificationsListData;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitNotificationsListProvider implements NotificationsListProvider {
    private Retrofit retrofit;
    /**
     * Last call made by requestNotificationsList; it is null until the first request, which is why
     * onDestroy checks it.
     */
    private Call<NotificationsListData> notificationsListDataCall;

    public RetrofitNotificationsListProvider() {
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
    public void requestNotificationsList(String accessToken, final NotificationRequestCallback callback) {
        NotificationsListRequestApi notificationsListRequestApi = retrofit.create(NotificationsListRequestApi.class);
        notificationsListDataCall = notificationsListRequestApi.getNotificationList(accessToken);
        notificationsListDataCall.enqueue(new Callback<NotificationsListData>() {
            @Override
            public void onResponse(Call<NotificationsListData> call, Response<NotificationsListData> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<NotificationsListData> call, Throwable t) {
                t.printStackTrace();
                // Network errors land here, and so does a call cancelled by onDestroy; the
                // callback gets only the throwable's message, which can be null.
                callback.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        if (notificationsListDataCall != null) {
            notificationsListDataCall.cancel();
        }
    }
}
