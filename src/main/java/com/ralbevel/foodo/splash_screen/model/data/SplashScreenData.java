package com.ralbevel.foodo.splash_screen.model.data;

/**
 * Splash reply: the app version the server expects (a versionCode) and its message for older installs.
 */
public class SplashScreenData {
    private boolean success;
    private String message;
    private int version;

    public SplashScreenData(boolean success, String message, int version) {
        this.success = success;
        this.message = message;
        this.version = version;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getVersion() {
        return version;
    }
}
