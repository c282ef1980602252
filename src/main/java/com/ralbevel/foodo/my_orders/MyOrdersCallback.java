package com.ralbevel.foodo.my_orders;

import com.ralbevel.foodo.my_orders.model.data.MyOrdersData;

/**
 * Result of a my-orders request: the parsed reply, or a failure without detail.
 */
public interface MyOrdersCallback {
    void onSuccess(MyOrdersData myOrdersData);

    void onFailure();
}
