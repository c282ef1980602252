/*
 * Holds the reply to a cart quantity update: a success flag, an alert_dialog flag and a message,
 * the product id and its quantity, plain and discounted totals, the cart count and a position.
 * Every value is set in the constructor and has only a getter.
 */
package com.ralbevel.foodo.products.model;

public class ProductQuantityUpdateData {
    private boolean success;
    private boolean alert_dialog;
    private String message;
    private int product_id;
    private int quantity;
    /**
     * Totals are int here, while ProductSizeUpdateData keeps its totals as float.
     */
    private int total;
    private int total_discounted;
    private int cart_count;
    private int position;

    public ProductQuantityUpdateData(boolean success, boolean alert_dialog, String message, int product_id, int quantity, int total, int total_discounted, int cart_count, int position) {
        this.success = success;
        this.alert_dialog = alert_dialog;
        this.message = message;
        this.product_id = product_id;
        this.quantity = quantity;
        this.total = total;
        this.total_discounted = total_discounted;
        this.cart_count = cart_count;
        this.position = position;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isAlert_dialog() {
        return alert_dialog;
    }

    public String getMessage() {
        return message;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getTotal() {
        return total;
    }

    public int getTotal_discounted() {
        return total_discounted;
    }

    public int getCart_count() {
        return cart_count;
    }

    public int getPosition() {
        return position;
    }
}
