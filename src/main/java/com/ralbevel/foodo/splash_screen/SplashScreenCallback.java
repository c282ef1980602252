/*
 * Callback that receives SplashScreenData on success, or a bare failure signal.
 */
package com.ralbevel.foodo.splash_screen;

import com.ralbevel.foodo.splash_screen.model.data.SplashScreenData;

public interface SplashScreenCallback {
    void onSuccess(SplashScreenData splashScreenData);

    void onFailed();
}
