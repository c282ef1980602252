/*
 * Presenter contract for the home screen: start a home data request with four query values, and
 * release work when the view goes away.
 */
package com.ralbevel.foodo.home.presenter;

public interface HomePresenter {

    void requestHomeData(String access_token, String fcm, String colony_name, String city_name);
    void onDestroy();
}
