/*
 * Reply to a quantity update. It carries a success flag and message, the product, size and new
 * quantity, a list position, and the refreshed totals and cart count.
 */
package com.ralbevel.foodo.cart.model.data;

public class CartProductQuantityUpdateData {

    private boolean success;
    private String message;
    private int product_id;
    private int quantity;
    /**
     * The same position value is also sent in the request. The presenter passes this whole object
     * to the view together with a +1 or -1 step.
     */
    private int position;
    private int total;
    private int cart_count;
    private int total_discounted;
    private int product_size_id;

    public CartProductQuantityUpdateData(boolean success, String message, int product_id, int quantity, int position, int total, int cart_count, int total_discounted, int product_size_id) {
        this.success = success;
        this.message = message;
        this.product_id = product_id;
        this.quantity = quantity;
        this.position = position;
        this.total = total;
        this.cart_count = cart_count;
        this.total_discounted = total_discounted;
        this.product_size_id = product_size_id;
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

    public int getQuantity() {
        return quantity;
    }

    public int getPosition() {
        return position;
    }

    public int getTotal() {
        return total;
    }

    public int getCart_count() {
        return cart_count;
    }

    public int getTotal_discounted() {
        return total_discounted;
    }

    public int getProduct_size_id() {
        return product_size_id;
    }

    /**
     * The only setter; every other field stays fixed once Gson has built the object.
     */
    public void setProduct_size_id(int product_size_id) {
        this.product_size_id = product_size_id;
    }
}
