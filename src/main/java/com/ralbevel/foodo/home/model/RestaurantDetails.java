/*
 * Data for one restaurant in HomeData's restaurant list. It holds an id, a name, an image, a start
 * and end time, order and delivery amounts, a rating and two integer settings. The constructor
 * sets every field, each has a getter, and there are no setters.
 */
package com.ralbevel.foodo.home.model;


public class RestaurantDetails {
    private int restaurant_id;
    private String name;
    private String image;
    /**
     * Both times are kept as strings and nothing here parses or compares them, so their format is
     * whatever the source supplies.
     */
    private String start_time;
    private String end_time;
    /**
     * The minimum order, delivery charges and rating are stored as text exactly as received. Any
     * arithmetic or sorting on them needs parsing first, and parsing fails on empty or non-numeric
     * text.
     */
    private String min_order;
    private String delivery_charges;
    private String rating;
    private int heavy_orders_flag;
    private int default_sorting_order;
    private String description;

    /**
     * Assigns the fields in parameter order. Several neighbouring parameters are all Strings, so
     * passing two of them in swapped order still compiles.
     */
    public RestaurantDetails(int restaurant_id, String name, String image, String start_time, String end_time,
                             String min_order, String delivery_charges, String rating,
                             int heavy_orders_flag, int default_sorting_order, String description) {
        this.restaurant_id = restaurant_id;
        this.name = name;
        this.image = image;
        this.start_time = start_time;
        this.end_time = end_time;
        this.min_order = min_order;
        this.delivery_charges = delivery_charges;
        this.rating = rating;
        this.heavy_orders_flag = heavy_orders_flag;
        this.default_sorting_order = default_sorting_order;
        this.description = description;
    }


    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getMin_order() {
        return min_order;
    }

    public String getDelivery_charges() {
        return delivery_charges;
    }

    public String getRating() {
        return rating;
    }

    public int getHeavy_orders_flag() {
        return heavy_orders_flag;
    }

    public int getDefault_sorting_order() {
        return default_sorting_order;
    }

    public int getRestaurant_id() {
        return restaurant_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
