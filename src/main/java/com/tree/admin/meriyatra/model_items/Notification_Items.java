package com.tree.admin.meriyatra.model_items;

/**
 * One notification; image is a file name under the server's uploads/notifications folder, or "".
 */
public class Notification_Items {

    private String title, message, date, image;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }
}
