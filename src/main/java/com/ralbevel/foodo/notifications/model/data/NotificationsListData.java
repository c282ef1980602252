/*
 * Read-only holder for a notifications list response: a message, a success flag and the list of
 * entries. All three are set once in the constructor and read through getters, with no setters.
 */
package com.ralbevel.foodo.notifications.model.data;

import java.util.List;

public class NotificationsListData {

    private String message;

    private boolean success;

    /**
     * The list is stored and returned as passed, without a copy, so caller changes show through;
     * it may be null.
     */
    private List<NotificationsListDataDetails> notificationsListDataDetailsList;


    public NotificationsListData(String message, boolean success, List<NotificationsListDataDetails> notificationsListDataDetailsList) {
        super();
        this.message = message;
        this.success = success;
        this.notificationsListDataDetailsList = notificationsListDataDetailsList;
    }

    public String getMessage() {
        return message;
    }

    public List<NotificationsListDataDetails> getNotificationsListDataDetailsList() {
        return notificationsListDataDetailsList;
    }

    public boolean isSuccess() {
        return success;
    }

}
