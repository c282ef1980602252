/*
 * Turns a my-orders request into view updates: it shows progress, asks the provider, then shows
 * either the list or a message. A reply that fails, carries success false, or has a null or empty
 * list ends in showMessage, so the view never receives an empty list.
 */
package com.ralbevel.foodo.my_orders.presenter;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.MyApplication;
import com.ralbevel.foodo.my_orders.MyOrdersCallback;
import com.ralbevel.foodo.my_orders.model.MyOrdersProvider;
import com.ralbevel.foodo.my_orders.model.data.MyOrdersData;
import com.ralbevel.foodo.my_orders.view.MyOrdersView;

public class MyOrdersPresenterImpl implements MyOrdersPresenter {

    private MyOrdersView myOrdersView;
    private MyOrdersProvider myOrdersProvider;

    public MyOrdersPresenterImpl(MyOrdersView myOrdersView, MyOrdersProvider myOrdersProvider) {
        this.myOrdersView = myOrdersView;
        this.myOrdersProvider = myOrdersProvider;
    }

    @Override
    public void requestOrdersList(String accessToken) {
        myOrdersView.showProgressBar(true);
        myOrdersProvider.requestOrdersList(accessToken, new MyOrdersCallback() {
            @Override
            public void onSuccess(MyOrdersData myOrdersData) {
                // The progress bar is hidden before the branch, so it goes away on every reply.
                myOrdersView.showProgressBar(false);
                // No orders yet shows the server's message instead of an empty list.
                if (myOrdersData.isSuccess() && myOrdersData.getOrder_list() != null
                        && !myOrdersData.getOrder_list().isEmpty()) {
                    myOrdersView.setOrdersList(myOrdersData.getOrder_list());
                } else {
                    myOrdersView.showMessage(myOrdersData.getMessage());
                }
            }

            @Override
            public void onFailure() {
                myOrdersView.showProgressBar(false);
                // The presenter holds no Context, so the application context supplies the string.
                myOrdersView.showMessage(MyApplication.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels through the provider; with a null provider there is nothing to cancel.
        if (myOrdersProvider != null) {
            myOrdersProvider.onDestroy();
        }
    }
}
