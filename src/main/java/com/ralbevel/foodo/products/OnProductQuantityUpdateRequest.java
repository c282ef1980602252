/*
 * Receives a quantity update reply, or a failure carrying no details.
 */
package com.ralbevel.foodo.products;

import com.ralbevel.foodo.products.model.ProductQuantityUpdateData;

public interface OnProductQuantityUpdateRequest {
    void onSuccess(ProductQuantityUpdateData productQuantityUpdateData);
    void onFailure();
}
