/*
 * Presenter contract: sendFcm takes an fcm string, and onDestroy is its teardown call.
 */
package com.ralbevel.foodo.splash_screen.presenter;

public interface SplashScreenPresenter {
    void sendFcm(String fcm);

    void onDestroy();
}
