/*
 * Fetches a user's orders asynchronously and can cancel the pending fetch.
 */
package com.ralbevel.foodo.my_orders.model;

import com.ralbevel.foodo.my_orders.MyOrdersCallback;

public interface MyOrdersProvider {
    void requestOrdersList(String accessToken, MyOrdersCallback myOrdersCallback);

    void onDestroy();
}
