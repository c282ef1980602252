/*
 * sendFcm reports its outcome to the supplied SplashScreenCallback; onDestroy is the provider's
 * teardown call.
 */
package com.ralbevel.foodo.splash_screen.model;

import com.ralbevel.foodo.splash_screen.SplashScreenCallback;

public interface SplashScreenProvider {
    void sendFcm(String fcm, SplashScreenCallback splashScreenCallback);

    void onDestroy();
}
