/*
 * One cart line as parsed from the server. It holds the product id, the chosen size id, the
 * product's available sizes, the quantity, the name and the image.
 */
package com.ralbevel.foodo.cart.model.data;

import com.ralbevel.foodo.products.model.ProductSizeData;

import java.util.List;

public class CartDataDetails {

    private String name;
    private int product_id;
    private int product_size_id;
    /**
     * Unlike the snake_case fields, Gson fills this one from a JSON key spelled
     * productSizeDataList.
     */
    private List<ProductSizeData> productSizeDataList;
    private int quantity;
    private String image;

    public CartDataDetails(String name, int product_id, int product_size_id, List<ProductSizeData> productSizeDataList, int quantity, String image) {
        this.name = name;
        this.product_id = product_id;
        this.product_size_id = product_size_id;
        this.productSizeDataList = productSizeDataList;
        this.quantity = quantity;
        this.image = image;
    }

    /**
     * The size id and the quantity are the only fields with setters, so a line can be changed in
     * place after parsing.
     */
    public void setProduct_size_id(int product_size_id) {
        this.product_size_id = product_size_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public List<ProductSizeData> getProductSizeDataList() {
        return productSizeDataList;
    }

    public int getProduct_size_id() {
        return product_size_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
