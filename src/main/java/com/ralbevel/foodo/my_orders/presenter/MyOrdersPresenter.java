/*
 * Starts a my-orders load for a token and cancels any pending load.
 */
package com.ralbevel.foodo.my_orders.presenter;

public interface MyOrdersPresenter {
    void requestOrdersList(String accessToken);

    void onDestroy();
}
