/*
 * Display operations RestaurantListPresenterImpl drives: the progress indicator, a message, and
 * the result list.
 */
package com.ralbevel.foodo.search.view;

import com.ralbevel.foodo.home.model.RestaurantDetails;

import java.util.List;

/**
 * Implemented by RestaurantListFragment.
 */
public interface RestaurantListView {
    void showProgressBar(boolean show);

    void showMessage(String message);

    void setData(List<RestaurantDetails> restaurantDetailsList);
}
