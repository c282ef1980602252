/*
 * Retrofit description of the notifications list endpoint, which takes the user's access token as
 * a query parameter.
 */
package com.ralbevel.foodo.notifications.api;

import com.ralbevel.foodo.notifications.model.data.NotificationsListData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NotificationsListRequestApi {

    /**
     * The path is relative, so it resolves against the Retrofit base URL.
     */
    @GET("send_notifications_list/")
    Call<NotificationsListData> getNotificationList(@Query("access_token") String accessToken);
}
