/*
 * Source of cart contents that reports back asynchronously through a callback and is released with
 * onDestroy.
 */
package com.ralbevel.foodo.cart.model;

import com.ralbevel.foodo.cart.CartListRequestCallback;

public interface CartListProvider {

    void requestCartList(String access_token,CartListRequestCallback callback);
    void onDestroy();
}
