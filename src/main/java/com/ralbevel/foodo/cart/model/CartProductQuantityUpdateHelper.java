/*
 * Sends a quantity change for one cart product and reports back through a callback. onDestroy
 * releases any pending request.
 */
package com.ralbevel.foodo.cart.model;

import com.ralbevel.foodo.cart.CartQuantityUpdateRequestCallback;

public interface CartProductQuantityUpdateHelper {

    void requestProductQuantityUpdate(String access_token,int product_id,int quantity,int operation_type,int position,int product_size_id,CartQuantityUpdateRequestCallback requestCallback);
    void onDestroy();
}
