/*
 * Small local replacement for the Crashlytics Answers analytics client (not served). Events are
 * written to android.util.Log under the tag "Answers"; nothing is sent. Only the members the app
 * calls are here.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        log("logCustom", event);
    }

    public void logLogin(LoginEvent event) {
        log("logLogin", event);
    }

    public void logPurchase(PurchaseEvent event) {
        log("logPurchase", event);
    }

    public void logContentView(ContentViewEvent event) {
        log("logContentView", event);
    }

    private static void log(String method, AnswersEvent event) {
        Log.i("Answers", method + ": " + event);
    }
}
