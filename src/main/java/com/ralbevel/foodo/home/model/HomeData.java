/*
 * Holds the home screen response: a success flag and message, the cart count, the helpline number,
 * and the lists of restaurants and slider entries. The constructor sets every field, and there are
 * no setters. The getters return the stored lists themselves rather than copies, so any caller
 * that changes a list changes it for every other holder.
 */
package com.ralbevel.foodo.home.model;

import java.util.List;

public class HomeData {
    /**
     * HomePresenterImpl reads this flag to decide between passing the lists to the view and
     * showing message instead.
     */
    private boolean success;
    private String message;
    private int cart_count;
    private List<RestaurantDetails> restaurant_list;
    private String helpline_number;
    private List<SliderDetails> slider_list;

    public HomeData(boolean success, String message, int cart_count, List<RestaurantDetails> restaurant_list,
                    String helpline_number, List<SliderDetails> slider_list) {
        this.success = success;
        this.message = message;
        this.cart_count = cart_count;
        this.restaurant_list = restaurant_list;
        this.helpline_number = helpline_number;
        this.slider_list = slider_list;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getCart_count() {
        return cart_count;
    }

    public List<RestaurantDetails> getRestaurant_list() {
        return restaurant_list;
    }

    public String getHelpline_number() {
        return helpline_number;
    }

    public List<SliderDetails> getSlider_list() {
        return slider_list;
    }
}
