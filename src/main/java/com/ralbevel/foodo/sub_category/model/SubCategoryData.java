/*
 * Response holder for a sub-category list, filled once by the constructor and read through getters
 * with no setters. Besides the list it carries a message, a success flag, a total, a discounted
 * total and a cart count. SubCategoryFragment.setTabs reads these to build the tabs and the
 * checkout bar.
 */
package com.ralbevel.foodo.sub_category.model;

import java.util.List;

public class SubCategoryData {
    private String message;
    private boolean success;
    private int total;
    private int total_discounted;
    private int cart_count;
    private List<SubCategoryDetails> sub_category_list;

    public SubCategoryData(String message, boolean success, int total, int total_discounted, int cart_count, List<SubCategoryDetails> sub_category_list) {
        this.message = message;
        this.success = success;
        this.total = total;
        this.total_discounted = total_discounted;
        this.cart_count = cart_count;
        this.sub_category_list = sub_category_list;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getTotal() {
        return total;
    }

    /**
     * setTabs shows this after the rupee sign, so 250 appears as "₹ 250".
     */
    public int getTotal_discounted() {
        return total_discounted;
    }

    public int getCart_count() {
        return cart_count;
    }

    public List<SubCategoryDetails> getSub_category_list() {
        return sub_category_list;
    }
}
