/*
 * Contract for fetching the notifications list with an access token, reporting through
 * NotificationRequestCallback, plus an onDestroy teardown hook.
 */
package com.ralbevel.foodo.notifications.model;

import com.ralbevel.foodo.notifications.NotificationRequestCallback;

public interface NotificationsListProvider {

    void requestNotificationsList(String accessToken, NotificationRequestCallback callback);

    void onDestroy();
}
