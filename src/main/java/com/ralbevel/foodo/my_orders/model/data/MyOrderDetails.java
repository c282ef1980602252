/*
 * Holds one order as parsed from the my-orders reply and read by MyOrdersListAdapter for a row.
 * The fields are set once and have no setters.
 */
package com.ralbevel.foodo.my_orders.model.data;

/**
 * One placed order as the my-orders list shows it.
 */
public class MyOrderDetails {
    /**
     * Field names double as the JSON keys Gson fills by default, so renaming a field breaks
     * parsing of that value.
     */
    private String order_id;
    private String restaurant_name;
    /**
     * A float bill, which the adapter passes as a format argument to a string resource.
     */
    private float total_bill;
    private String status;
    private String created_at;
    private int items_count;

    public MyOrderDetails(String order_id, String restaurant_name, float total_bill, String status, String created_at, int items_count) {
        this.order_id = order_id;
        this.restaurant_name = restaurant_name;
        this.total_bill = total_bill;
        this.status = status;
        this.created_at = created_at;
        this.items_count = items_count;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getRestaurant_name() {
        return restaurant_name;
    }

    public float getTotal_bill() {
        return total_bill;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getItems_count() {
        return items_count;
    }
}
