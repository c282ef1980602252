/*
 * Presenter contract for loading the cart with an access token and for releasing pending work.
 */
package com.ralbevel.foodo.cart.presenter;

public interface CartListPresenter {

    void getCartList(String access_token);

    void onDestroy();
}
