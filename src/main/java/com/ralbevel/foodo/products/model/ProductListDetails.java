/*
 * Holds one product in a list: its name, id, current quantity, selected size id, available sizes,
 * image and a sold flag. After construction, only quantity and the selected size id can change,
 * through the two setters, so an existing item can reflect an update in place.
 */
package com.ralbevel.foodo.products.model;

import java.util.List;

public class ProductListDetails {
    private String name;
    private int product_id;
    private int quantity;
    private int product_size_id;
    private List<ProductSizeData> product_size_list;
    private String image;
    /**
     * This is a boxed Boolean, so it can be null; getSold returns it unchanged, and unboxing a
     * null into a boolean throws NullPointerException.
     */
    private Boolean sold;

    public ProductListDetails(String name, int product_id, int quantity, int product_size_id, List<ProductSizeData> product_size_list, String image, Boolean sold) {
        this.name = name;
        this.product_id = product_id;
        this.quantity = quantity;
        this.product_size_id = product_size_id;
        this.product_size_list = product_size_list;
        this.image = image;
        this.sold = sold;
    }

    public Boolean getSold() {
        return sold;
    }

    public String getName() {
        return name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getProduct_size_id() {
        return product_size_id;
    }

    public List<ProductSizeData> getProduct_size_list() {
        return product_size_list;
    }

    public String getImage() {
        return image;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * This only replaces the stored id; it does not check the id against product_size_list.
     */
    public void setProduct_size_id(int product_size_id) {
        this.product_size_id = product_size_id;
    }
}
