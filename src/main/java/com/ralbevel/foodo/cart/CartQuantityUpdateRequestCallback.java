/*
 * Callback that receives the server's reply to a cart quantity change, or a failure signal with no
 * detail.
 */
package com.ralbevel.foodo.cart;

import com.ralbevel.foodo.cart.model.data.CartProductQuantityUpdateData;

public interface CartQuantityUpdateRequestCallback {

    void onFailure();
    void onSuccess(CartProductQuantityUpdateData cartProductQuantityUpdateData);
}
