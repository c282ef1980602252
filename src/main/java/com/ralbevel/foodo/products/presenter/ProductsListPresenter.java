/*
 * Contract for fetching a product list by search query and sub-category, with teardown.
 */
package com.ralbevel.foodo.products.presenter;

public interface ProductsListPresenter {
    void requestProductList(String token, String query, int sub_category_id);
    void onDestroy();
}
