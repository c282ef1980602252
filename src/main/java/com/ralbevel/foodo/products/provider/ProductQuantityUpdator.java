/*
 * Contract for sending quantity and size changes for a product at a list position. Each request
 * reports back through its own callback type, and onDestroy is the teardown hook.
 */
package com.ralbevel.foodo.products.provider;

import com.ralbevel.foodo.products.OnProductQuantityUpdateRequest;
import com.ralbevel.foodo.products.OnProductSizeUpdated;

public interface ProductQuantityUpdator {
    void requestProductQuantityUpdate(String token, int product_id, int product_size_id, int product_quantity, int update_type, int position, boolean clear_cart,OnProductQuantityUpdateRequest onProductQuantityUpdateRequest);
    void requestProductSizeUpdate(String token, int product_id, int product_size_id, int position, OnProductSizeUpdated onProductSizeUpdated);
    void onDestroy();
}
