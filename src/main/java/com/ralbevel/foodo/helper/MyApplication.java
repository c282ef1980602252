package com.ralbevel.foodo.helper;

import android.app.Application;
import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * The manifest's Application: gives code outside an activity the app context and the push token.
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getFcm_token() {
        return FirebaseInstanceId.getInstance().getToken();
    }
}
