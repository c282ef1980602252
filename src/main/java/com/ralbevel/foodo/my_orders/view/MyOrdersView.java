/*
 * Receives my-orders results from the presenter: progress state, a non-empty order list, or a
 * message.
 */
package com.ralbevel.foodo.my_orders.view;

import com.ralbevel.foodo.my_orders.model.data.MyOrderDetails;

import java.util.List;

public interface MyOrdersView {
    void showProgressBar(boolean showProgress);

    void setOrdersList(List<MyOrderDetails> orderList);

    void showMessage(String message);
}
