/*
 * Callback for an order placement: parsed order data on success, no details on failure.
 */
package com.ralbevel.foodo.checkout;

import com.ralbevel.foodo.checkout.model.data.OrderPlaceData;

public interface OrderPlaceCallback {
    void onSuccess(OrderPlaceData orderPlaceData);

    void onFailure();
}
