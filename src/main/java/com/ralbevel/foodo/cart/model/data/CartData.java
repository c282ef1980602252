/*
 * Holds the cart list reply as Gson parses it: a success flag and message, the plain and
 * discounted totals, an item count and the list of cart lines.
 */
package com.ralbevel.foodo.cart.model.data;

import java.util.List;

public class CartData {

    /**
     * Gson matches these field names directly to the JSON keys, because no annotations rename
     * them.
     */
    private boolean success;
    private String message;
    private int total;
    private int total_discounted;
    private int cart_count;
    private List<CartDataDetails> cart_list;

    public CartData(boolean success, String message, int total, int total_discounted, int cart_count, List<CartDataDetails> cart_list) {
        this.success = success;
        this.message = message;
        this.total = total;
        this.total_discounted = total_discounted;
        this.cart_count = cart_count;
        this.cart_list = cart_list;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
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

    public List<CartDataDetails> getCart_list() {
        return cart_list;
    }
}
