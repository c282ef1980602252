/*
 * Receives a product size update reply, or a detail-less failure.
 */
package com.ralbevel.foodo.products;

import com.ralbevel.foodo.products.model.ProductSizeUpdateData;

public interface OnProductSizeUpdated {
    void onSuccess(ProductSizeUpdateData productSizeUpdateData);
    void onFailure();
}
