/*
 * Reply to a restaurant search: a success flag, a server message and the matching restaurants, all
 * fixed at construction and read through getters.
 */
package com.ralbevel.foodo.search.model;

import com.ralbevel.foodo.home.model.RestaurantDetails;

import java.util.List;

public class RestaurantListData {
    private boolean success;
    private String message;
    /**
     * The getter returns this same list object, not a copy, so changes a caller makes to it also
     * change this object.
     */
    private List<RestaurantDetails> restaurant_list;

    public RestaurantListData(boolean success, String message, List<RestaurantDetails> restaurant_list) {
        this.success = success;
        this.message = message;
        this.restaurant_list = restaurant_list;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<RestaurantDetails> getRestaurant_list() {
        return restaurant_list;
    }
}
