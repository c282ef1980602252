package com.ralbevel.foodo.products.provider;

import com.ralbevel.foodo.products.OnProductQuantityUpdateRequest;
import com.ralbevel.foodo.products.OnProductSizeUpdated;

public interface ProductQuantityUpdator {
    void requestProductQuantityUpdate(String token, int category_id, int product_id, int product_size_id, int product_quantity, int position, boolean dialog_needed,OnProductQuantityUpdateRequest onProductQuantityUpdateRequest);
    void requestProductSizeUpdate(String token, int category_id, int current_size_id, int new_size_id, OnProductSizeUpdated onProductSizeUpdated);
    void onDestroy();
}
