/*
 * Callback that receives either the parsed cart contents or a bare failure signal with no detail.
 */
package com.ralbevel.foodo.cart;

import com.ralbevel.foodo.cart.model.data.CartData;

public interface CartListRequestCallback {

    void onSuccess(CartData cartData);
    void onFailure();
}
