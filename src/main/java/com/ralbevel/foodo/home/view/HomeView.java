package com.ralbevel.foodo.home.view;

import com.ralbevel.foodo.home.model.RestaurantDetails;
import com.ralbevel.foodo.home.model.SliderDetails;

import java.util.List;

/**
 * Implemented by HomeFragment. setData is called only for a reply whose success flag is true.
 */
public interface HomeView {

    void showProgressBar(boolean show);

    void showMessage(String message);

    void setData(List<RestaurantDetails> restaurantDetailsList, int cart_count, String helpline_number,
                 List<SliderDetails> sliderDetailsList);
}
