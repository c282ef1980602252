/*
 * Holds the reply to a product size change: a success flag, a message, the product and size ids,
 * totals, a position and the cart count, all set once in the constructor. The totals are float,
 * unlike the int totals in ProductQuantityUpdateData, so reading code must not assume whole
 * amounts.
 */
package com.ralbevel.foodo.products.model;

public class ProductSizeUpdateData {
    private boolean success;
    private String message;
    private int product_id;
    private int product_size_id;
    private float total;
    private float total_discounted;
    private int position;
    private int cart_count;

    /**
     * The argument order puts position before cart_count; swapping these two ints still compiles
     * without any error.
     */
    public ProductSizeUpdateData(boolean success, String message, int product_id, int product_size_id, float total, float total_discounted, int position, int cart_count) {
        this.success = success;
        this.message = message;
        this.product_id = product_id;
        this.product_size_id = product_size_id;
        this.total = total;
        this.total_discounted = total_discounted;
        this.position = position;
        this.cart_count = cart_count;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getProduct_size_id() {
        return product_size_id;
    }

    public float getTotal() {
        return total;
    }

    public float getTotal_discounted() {
        return total_discounted;
    }

    public int getPosition() {
        return position;
    }

    public int getCart_count() {
        return cart_count;
    }
}
