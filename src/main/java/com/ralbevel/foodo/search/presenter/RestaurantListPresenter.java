/*
 * Search-result loading for a query with an access token, plus teardown.
 */
package com.ralbevel.foodo.search.presenter;

public interface RestaurantListPresenter {
    void requestRestaurantList(String query, String access_token);

    void onDestroy();
}
