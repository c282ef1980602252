/*
 * One slider entry for the home screen: an image url and a search query, plus an optional
 * sub-category list and product and sub-category ids.
 */
package com.ralbevel.foodo.home.model;

import com.ralbevel.foodo.sub_category.model.SubCategoryDetails;

import java.util.List;

public class SliderDetails {
    private String image_url;
    private String search_query;
    private List<SubCategoryDetails> sub_category_details_list;
    private int product_id;
    private int sub_category_id;

    /**
     * This constructor leaves sub_category_details_list null and both ids at 0.
     * getSub_category_details_list can therefore return null, and an id of 0 cannot be told apart
     * from one that was never set.
     */
    public SliderDetails(String image_url, String search_query) {
        this.image_url = image_url;
        this.search_query = search_query;
    }

    public SliderDetails(String image_url, String search_query, List<SubCategoryDetails> sub_category_details_list, int product_id, int sub_category_id) {
        this.image_url = image_url;
        this.search_query = search_query;
        this.sub_category_details_list = sub_category_details_list;
        this.product_id = product_id;
        this.sub_category_id = sub_category_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getSub_category_id() {
        return sub_category_id;
    }

    public List<SubCategoryDetails> getSub_category_details_list() {
        return sub_category_details_list;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getSearch_query() {
        return search_query;
    }
}
