/*
 * HomeDetailsProvider whose requestHomeData posts an empty Runnable to run after 500 ms and does
 * not call the callback; onDestroy does nothing.
 */
package com.ralbevel.foodo.home.provider;

import android.os.Handler;

import com.ralbevel.foodo.home.OnHomeDataRequest;

public class MockHomeDetailsProvider implements HomeDetailsProvider {

    public MockHomeDetailsProvider() {

    }

    @Override
    public void requestHomeData(String access_token, String fcm, String colony_name, String city_name, final OnHomeDataRequest onHomeDataRequest) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
    }
}
