/*
 * Connects the order screen to the order model. It shows a progress loader, forwards every order
 * field to the helper, and hides the loader when either callback fires. Only the failure paths
 * call showPlaceOrderButton(true), so after a successful order the button stays as the view left
 * it.
 */
package com.ralbevel.foodo.checkout.presenter;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.checkout.OrderPlaceCallback;
import com.ralbevel.foodo.checkout.model.OrderPlaceHelper;
import com.ralbevel.foodo.checkout.model.data.OrderPlaceData;
import com.ralbevel.foodo.checkout.view.OrderPlaceView;
import com.ralbevel.foodo.helper.MyApplication;

public class OrderPlacePresenterImpl implements OrderPlacePresenter {
    private OrderPlaceView orderPlaceView;
    private OrderPlaceHelper orderPlaceHelper;

    public OrderPlacePresenterImpl(OrderPlaceView orderPlaceView, OrderPlaceHelper orderPlaceHelper) {
        this.orderPlaceView = orderPlaceView;
        this.orderPlaceHelper = orderPlaceHelper;
    }

    @Override
    public void requestPlaceOrder(String accessToken, String houseNo, String locality, String area, String city, String slot,
                                  String couponCode, boolean isExpressDelivery, String paymentMode, String demoCouponCode) {
        orderPlaceView.showProgressLoader(true);
        orderPlaceHelper.requestPlaceOrder(accessToken, houseNo, locality, area, city, slot, couponCode, isExpressDelivery, paymentMode, demoCouponCode, new OrderPlaceCallback() {
            @Override
            public void onSuccess(OrderPlaceData orderPlaceData) {
                orderPlaceView.showProgressLoader(false);
                if (orderPlaceData.isSuccess()) {
                    // The view receives the whole result, including the order id and the
                    // restaurant contact.
                    orderPlaceView.onOrderPlaced(orderPlaceData);
                } else {
                    // On a server-side rejection, the message is shown and the place-order button
                    // returns so the user can retry.
                    orderPlaceView.showMessage(orderPlaceData.getMessage());
                    orderPlaceView.showPlaceOrderButton(true);
                }
            }

            @Override
            public void onFailure() {
                orderPlaceView.showProgressLoader(false);
                // The failure callback carries no details, so a generic string resource is shown
                // and the button is restored for a retry.
                orderPlaceView.showMessage(MyApplication.getContext().getResources().getString(R.string.failure_message));
                orderPlaceView.showPlaceOrderButton(true);
            }
        });
    }
}
