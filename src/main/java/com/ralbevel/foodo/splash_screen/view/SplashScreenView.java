/*
 * View contract for splash results: onVersionReceived gets the SplashScreenData and may throw
 * PackageManager.NameNotFoundException, while onFailed signals failure.
 */
package com.ralbevel.foodo.splash_screen.view;

import android.content.pm.PackageManager;

import com.ralbevel.foodo.splash_screen.model.data.SplashScreenData;

public interface SplashScreenView {
    void onVersionReceived(SplashScreenData splashScreenData) throws PackageManager.NameNotFoundException;

    void onFailed();
}
