/*
 * Receives the outcome of a notifications list request: the parsed data, or a failure message.
 */
package com.ralbevel.foodo.notifications;

import com.ralbevel.foodo.notifications.model.data.NotificationsListData;

public interface NotificationRequestCallback {

    void onSuccess(NotificationsListData notificationsListData);

    void onFailure(String message);
}
