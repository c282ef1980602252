/*
 * Presenter contract for the about-us screen: start a load, and release resources on destroy.
 */
package com.ralbevel.foodo.about_us.presenter;

public interface AboutUsPresenter {
    void requestAboutUs();
    void onDestroy();
}
