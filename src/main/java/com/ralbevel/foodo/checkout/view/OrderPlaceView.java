/*
 * Callbacks for the order-placing step: loader and button visibility, the placed-order result, and
 * messages.
 */
package com.ralbevel.foodo.checkout.view;

import com.ralbevel.foodo.checkout.model.data.OrderPlaceData;

public interface OrderPlaceView {
    void showProgressLoader(boolean show);

    void onOrderPlaced(OrderPlaceData orderPlaceStatus);

    void showPlaceOrderButton(boolean show);

    void showMessage(String message);
}
