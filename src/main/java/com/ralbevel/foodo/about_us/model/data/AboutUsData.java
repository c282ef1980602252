/*
 * Holds the about-us reply as Gson fills it from the JSON, matching each field by its name, so
 * renaming a field stops it being read; when success is false, message carries the text the
 * presenter shows instead.
 */
package com.ralbevel.foodo.about_us.model.data;

/**
 * About-us reply: title, description and image, read only when success is true.
 */
public class AboutUsData {
    private boolean success;
    private String message;
    private String title;
    private String description;
    private String image;

    public AboutUsData(boolean success, String message, String title, String description, String image) {
        this.success = success;
        this.message = message;
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
