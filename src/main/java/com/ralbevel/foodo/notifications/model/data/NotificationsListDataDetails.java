/*
 * One notifications list entry holding image, title and message strings. They are set in the
 * constructor and exposed only through getters, with no setters or checks.
 */
package com.ralbevel.foodo.notifications.model.data;

public class NotificationsListDataDetails {

    private String notification_image;
    private String notification_title;
    private String notification_message;

    /**
     * Arguments are stored exactly as given; null values are accepted and returned by the getters
     * unchanged.
     */
    public NotificationsListDataDetails(String notification_image, String notification_title, String notification_message) {
        super();
        this.notification_image = notification_image;
        this.notification_title = notification_title;
        this.notification_message = notification_message;
    }

    public String getNotification_image() {
        return notification_image;
    }

    public String getNotification_title() {
        return notification_title;
    }

    public String getNotification_message() {
        return notification_message;
    }
}
