/*
 * Holds the checkout summary parsed by Gson from the checkout endpoint: charges, bill totals,
 * delivery slots and server messages. The presenter reads success to choose between showing the
 * data and showing message, and reads total_bill for analytics.
 */
package com.ralbevel.foodo.checkout.model.data;

import java.util.List;

public class CheckoutData {
    private boolean success;
    private String message;
    /**
     * Delivery and packing charges are whole numbers, while the bill totals below are floats.
     */
    private int delivery_charges;
    private int packing_charges;
    /**
     * Stays null if the response has no slots key, because Gson leaves missing fields at their
     * defaults.
     */
    private List<String> slots;
    private String free_delivery_message;
    private float total_bill;
    private float express_delivery_charges;
    private String express_delivery_message;
    private String restaurant_name;
    private float total_express_bill;
    private float total;
    private float total_discounted;
    private float total_gst;
    private int cart_count;

    /**
     * Gson does not call this constructor when parsing, because there is no no-argument
     * constructor. It allocates the object and sets fields directly, so absent keys leave zero,
     * false or null.
     */
    public CheckoutData(boolean success, String message, int delivery_charges, int packing_charges, List<String> slots, String free_delivery_message,
                        float total_bill, float express_delivery_charges, String express_delivery_message, String restaurant_name,
                        float total_express_bill, float total, float total_discounted, float total_gst, int cart_count) {
        this.success = success;
        this.message = message;
        this.delivery_charges = delivery_charges;
        this.packing_charges = packing_charges;
        this.slots = slots;
        this.free_delivery_message = free_delivery_message;
        this.total_bill = total_bill;
        this.express_delivery_charges = express_delivery_charges;
        this.express_delivery_message = express_delivery_message;
        this.restaurant_name = restaurant_name;
        this.total_express_bill = total_express_bill;
        this.total = total;
        this.total_discounted = total_discounted;
        this.total_gst = total_gst;
        this.cart_count = cart_count;
    }

    public String getRestaurant_name() {
        return restaurant_name;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getDelivery_charges() {
        return delivery_charges;
    }

    public int getPacking_charges() {
        return packing_charges;
    }

    public List<String> getSlots() {
        return slots;
    }

    public String getFree_delivery_message() {
        return free_delivery_message;
    }

    /**
     * Widened to double when logged as a purchase price, so a value such as 10.1f is recorded as
     * 10.100000381469727.
     */
    public float getTotal_bill() {
        return total_bill;
    }

    public float getExpress_delivery_charges() {
        return express_delivery_charges;
    }

    public String getExpress_delivery_message() {
        return express_delivery_message;
    }

    public float getTotal_express_bill() {
        return total_express_bill;
    }

    public float getTotal() {
        return total;
    }

    public float getTotal_discounted() {
        return total_discounted;
    }

    public float getTotal_gst() {
        return total_gst;
    }

    public int getCart_count() {
        return cart_count;
    }
}
