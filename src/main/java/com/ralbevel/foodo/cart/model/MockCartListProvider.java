/*
 * Provider stub whose methods have empty bodies, so requestCartList never invokes the given
 * callback and onDestroy releases nothing.
 */
package com.ralbevel.foodo.cart.model;

import com.ralbevel.foodo.cart.CartListRequestCallback;

public class MockCartListProvider implements CartListProvider {

    @Override
    public void requestCartList(String access_token, CartListRequestCallback callback) {

    }

    @Override
    public void onDestroy() {

    }
}
