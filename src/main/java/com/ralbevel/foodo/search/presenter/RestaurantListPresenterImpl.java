/*
 * Bridges a search request to the view: it shows the progress bar, hands the query and token to
 * the provider, and on the provider's callback hides the bar before choosing what to display. A
 * reply flagged successful fills the list, one flagged unsuccessful only shows its message, and a
 * transport failure shows the app's generic failure text. onDestroy passes teardown on to the
 * provider.
 */
package com.ralbevel.foodo.search.presenter;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.MyApplication;
import com.ralbevel.foodo.search.OnRestaurantListRecieved;
import com.ralbevel.foodo.search.model.RestaurantListData;
import com.ralbevel.foodo.search.provider.RestaurantListProvider;
import com.ralbevel.foodo.search.view.RestaurantListView;

/**
 * Joins RestaurantListView to a RestaurantListProvider. A failure or an empty list shows the
 * server's message.
 */
public class RestaurantListPresenterImpl implements RestaurantListPresenter {
    private RestaurantListView restaurantListView;
    private RestaurantListProvider restaurantListProvider;

    public RestaurantListPresenterImpl(RestaurantListView restaurantListView, RestaurantListProvider restaurantListProvider) {
        this.restaurantListView = restaurantListView;
        this.restaurantListProvider = restaurantListProvider;
    }

    @Override
    public void requestRestaurantList(String query, String access_token) {
        // Shown before the request so it is visible while the provider works; each outcome below
        // hides it again.
        restaurantListView.showProgressBar(true);
        restaurantListProvider.requestRestaurantList(query, access_token, new OnRestaurantListRecieved() {
            @Override
            public void onSuccess(RestaurantListData restaurantListData) {
                restaurantListView.showProgressBar(false);
                if (restaurantListData.isSuccess()) {
                    // Runs even for an empty list, so the view always gets this reply's list
                    // before any message.
                    restaurantListView.setData(restaurantListData.getRestaurant_list());
                    // An empty list comes with the server's reason, e.g. nothing found for a search
                    if (restaurantListData.getRestaurant_list().isEmpty()) {
                        restaurantListView.showMessage(restaurantListData.getMessage());
                    }
                } else {
                    restaurantListView.showMessage(restaurantListData.getMessage());
                }
            }

            @Override
            public void onFailure() {
                restaurantListView.showProgressBar(false);
                // The presenter holds no Context, so the string comes from the application
                // context's resources.
                restaurantListView.showMessage(MyApplication.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    @Override
    public void onDestroy() {
        if (restaurantListProvider != null) {
            restaurantListProvider.onDestroy();
        }
    }
}
