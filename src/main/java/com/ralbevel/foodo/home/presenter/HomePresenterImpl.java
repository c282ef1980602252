/*
 * Connects the home view to a HomeDetailsProvider. requestHomeData shows the progress bar and
 * passes the four query values to the provider. The callback then either pushes the restaurant
 * list, cart count, helpline number and slider list to the view, or shows a message. A response
 * that arrives is checked again through HomeData.isSuccess, while a transport failure shows a
 * fixed string resource.
 */
package com.ralbevel.foodo.home.presenter;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.MyApplication;
import com.ralbevel.foodo.home.OnHomeDataRequest;
import com.ralbevel.foodo.home.model.HomeData;
import com.ralbevel.foodo.home.provider.HomeDetailsProvider;
import com.ralbevel.foodo.home.view.HomeView;

public class HomePresenterImpl implements HomePresenter {
    private HomeDetailsProvider homeDetailsProvider;
    private HomeView homeView;

    public HomePresenterImpl(HomeView homeView, HomeDetailsProvider homeDetailsProvider) {
        this.homeDetailsProvider = homeDetailsProvider;
        this.homeView = homeView;
    }

    @Override
    public void requestHomeData(String access_token, String fcm, String colony_name, String city_name) {
        // The progress bar is shown before the request starts, and each callback path below hides
        // it again.
        homeView.showProgressBar(true);
        homeDetailsProvider.requestHomeData(access_token, fcm, colony_name, city_name, new OnHomeDataRequest() {
            @Override
            public void onSuccess(HomeData homeData) {
                // A response can arrive and still report failure. In that case only its message
                // reaches the view, and the lists are not passed on.
                if (homeData.isSuccess()) {
                    homeView.setData(homeData.getRestaurant_list(), homeData.getCart_count(), homeData.getHelpline_number(),
                            homeData.getSlider_list());
                    homeView.showProgressBar(false);
                } else {
                    homeView.showMessage(homeData.getMessage());
                }
                homeView.showProgressBar(false);
            }

            @Override
            public void onFailure() {
                homeView.showProgressBar(false);
                homeView.showMessage(MyApplication.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    @Override
    public void onDestroy() {

        // Only the provider is told to stop; this presenter keeps its view reference.
        if (homeDetailsProvider != null) {
            homeDetailsProvider.onDestroy();
        }
    }
}
