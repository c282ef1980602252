/*
 * Turns the splash provider's reply into view calls. A reply flagged unsuccessful, a transport
 * failure and a failed package lookup all end in the view's onFailed; only a successful reply
 * reaches onVersionReceived. onDestroy passes teardown on to the provider.
 */
package com.ralbevel.foodo.splash_screen.presenter;

import android.content.pm.PackageManager;

import com.ralbevel.foodo.splash_screen.SplashScreenCallback;
import com.ralbevel.foodo.splash_screen.model.SplashScreenProvider;
import com.ralbevel.foodo.splash_screen.model.data.SplashScreenData;
import com.ralbevel.foodo.splash_screen.view.SplashScreenView;

public class SplashScreenPresenterImpl implements SplashScreenPresenter {

    private SplashScreenView splashScreenView;
    private SplashScreenProvider splashScreenProvider;

    public SplashScreenPresenterImpl(SplashScreenView splashScreenView, SplashScreenProvider splashScreenProvider) {
        this.splashScreenView = splashScreenView;
        this.splashScreenProvider = splashScreenProvider;
    }

    @Override
    public void sendFcm(String fcm) {
        splashScreenProvider.sendFcm(fcm, new SplashScreenCallback() {
            @Override
            public void onSuccess(SplashScreenData splashScreenData) {
                // The server's message is not passed on here; the view only learns that the step
                // failed.
                if (!splashScreenData.isSuccess()) {
                    splashScreenView.onFailed();
                    return;
                }
                try {
                    splashScreenView.onVersionReceived(splashScreenData);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    splashScreenView.onFailed();
                }
            }

            @Override
            public void onFailed() {
                splashScreenView.onFailed();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (splashScreenProvider != null) {
            splashScreenProvider.onDestroy();
        }
    }
}
