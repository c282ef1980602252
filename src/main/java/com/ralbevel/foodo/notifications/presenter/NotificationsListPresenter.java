/*
 * Loads a notifications list for an access token and releases resources on teardown.
 */
package com.ralbevel.foodo.notifications.presenter;

public interface NotificationsListPresenter {

    void getNotificationsList(String accessToken);

    void onDestroy();
}
