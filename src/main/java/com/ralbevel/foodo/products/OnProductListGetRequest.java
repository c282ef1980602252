/*
 * Receives a fetched product list, or a failure with no details.
 */
package com.ralbevel.foodo.products;

import com.ralbevel.foodo.products.model.ProductListData;

public interface OnProductListGetRequest {
    void onSuccess(ProductListData productListData);
    void onFailure();
}
