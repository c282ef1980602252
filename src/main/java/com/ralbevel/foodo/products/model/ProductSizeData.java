/*
 * Holds one size option of a product: its id, price and discounted price as ints, and unit and
 * size as strings, all fixed at construction. ProductListDetails holds a list of these.
 */
package com.ralbevel.foodo.products.model;

public class ProductSizeData {
    private int product_size_id;
    private int price;
    private int discounted_price;
    private String unit;
    private String size;

    public ProductSizeData(int product_size_id, int price, int discounted_price, String unit, String size) {
        this.product_size_id = product_size_id;
        this.price = price;
        this.discounted_price = discounted_price;
        this.unit = unit;
        this.size = size;
    }

    public int getProduct_size_id() {
        return product_size_id;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscounted_price() {
        return discounted_price;
    }

    public String getUnit() {
        return unit;
    }

    public String getSize() {
        return size;
    }
}
