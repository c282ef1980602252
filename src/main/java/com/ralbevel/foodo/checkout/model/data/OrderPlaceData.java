/*
 * Result of placing an order, parsed by Gson. On success it carries the order id, the restaurant
 * contact and the final bill. Otherwise it carries a message that the presenter shows to the user.
 */
package com.ralbevel.foodo.checkout.model.data;

public class OrderPlaceData {
    private boolean success;
    private String message;
    private String restaurant_name;
    private String restaurant_mobile;
    /**
     * The order id is kept as text exactly as the server sends it, with no numeric parsing.
     */
    private String order_id;
    /**
     * A float, like the totals in CheckoutData.
     */
    private float total_bill;

    public OrderPlaceData(boolean success, String message, String restaurant_name, String restaurant_mobile, String order_id, float total_bill) {
        this.success = success;
        this.message = message;
        this.restaurant_name = restaurant_name;
        this.restaurant_mobile = restaurant_mobile;
        this.order_id = order_id;
        this.total_bill = total_bill;
    }

    public String getRestaurant_name() {
        return restaurant_name;
    }

    public String getRestaurant_mobile() {
        return restaurant_mobile;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_id() {
        return order_id;
    }

    public float getTotal_bill() {
        return total_bill;
    }
}
