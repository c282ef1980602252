/*
 * Fetches notifications through the provider and pushes the outcome to the view.
 * getNotificationsList shows the progress bar, and the provider's callback then either hands the
 * details list to the view or shows a message. Every path ends with the bar hidden. onDestroy
 * forwards teardown to the provider.
 */
package com.ralbevel.foodo.notifications.presenter;

import com.ralbevel.foodo.notifications.NotificationRequestCallback;
import com.ralbevel.foodo.notifications.model.NotificationsListProvider;
import com.ralbevel.foodo.notifications.model.data.NotificationsListData;
import com.ralbevel.foodo.notifications.view.NotificationsView;

public class NotificationsListPresenterImpl implements NotificationsListPresenter {

    private NotificationsListProvider notificationsListProvider;

    private NotificationsView notificationsView;

    public NotificationsListPresenterImpl(NotificationsView notificationsView,
                                          NotificationsListProvider notificationsListProvider) {
        this.notificationsView = notificationsView;
        this.notificationsListProvider = notificationsListProvider;
    }

    @Override
    public void getNotificationsList(String accessToken) {
        notificationsView.showProgressBar(true);

        notificationsListProvider.requestNotificationsList(accessToken, new NotificationRequestCallback() {
            @Override
            public void onSuccess(NotificationsListData notificationsListData) {
                // A null payload counts as a failed load and shows a generic retry message instead
                // of a server message.
                if (notificationsListData != null) {
                    // When the server flags failure, the list stays unchanged and only the
                    // server's message is shown.
                    if (notificationsListData.isSuccess())
                    {
                        notificationsView.setNotificationsList(notificationsListData
                                .getNotificationsListDataDetailsList());
                        notificationsView.showProgressBar(false);
                    }
                    else
                        notificationsView.showMessage(notificationsListData.getMessage());
                } else
                    notificationsView.showMessage("Try again");

                // Runs after every branch above, so the bar is hidden even when only a message was
                // shown.
                notificationsView.showProgressBar(false);

            }

            @Override
            public void onFailure(String message) {
                notificationsView.showMessage(message);
                notificationsView.showProgressBar(false);

            }
        });
    }

    @Override
    public void onDestroy() {
        // The null check lets teardown run even if no provider was supplied.
        if (notificationsListProvider != null) {
            notificationsListProvider.onDestroy();
        }
    }
}
