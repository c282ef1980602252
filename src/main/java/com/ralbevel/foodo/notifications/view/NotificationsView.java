/*
 * Screen contract the presenter drives: toggling a progress indicator, showing a notifications
 * list and showing a text message.
 */
package com.ralbevel.foodo.notifications.view;

import com.ralbevel.foodo.notifications.model.data.NotificationsListDataDetails;

import java.util.List;

public interface NotificationsView {

    void showProgressBar(boolean showProgress);

    void setNotificationsList(List<NotificationsListDataDetails> notificationsList);

    void showMessage(String message);
}
