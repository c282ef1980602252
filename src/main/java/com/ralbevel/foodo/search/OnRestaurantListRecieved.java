/*
 * Reports a restaurant search outcome: the parsed list, or a failure with no details.
 */
package com.ralbevel.foodo.search;

import com.ralbevel.foodo.search.model.RestaurantListData;

public interface OnRestaurantListRecieved {
    void onSuccess(RestaurantListData restaurantListData);
    void onFailure();

}
