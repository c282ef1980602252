package com.ralbevel.foodo.search.provider;

import com.ralbevel.foodo.search.OnRestaurantListRecieved;

/**
 * Source of the restaurants matching a search query.
 */
public interface RestaurantListProvider {
    void requestRestaurantList(String query, String access_token, OnRestaurantListRecieved onRestaurantListRecieved);

    void onDestroy();
}
