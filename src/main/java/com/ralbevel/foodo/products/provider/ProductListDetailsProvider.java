/*
 * Contract for loading products for a query and sub-category and reporting them through an
 * OnProductListGetRequest callback, plus teardown.
 */
package com.ralbevel.foodo.products.provider;

import com.ralbevel.foodo.products.OnProductListGetRequest;

public interface ProductListDetailsProvider {
    void requestProductList(String token, String query, int sub_category_id, OnProductListGetRequest onProductListGetRequest);
    void onDestroy();
}
