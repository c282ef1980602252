/*
 * Callback for a checkout load: parsed checkout data on success, no details on failure.
 */
package com.ralbevel.foodo.checkout;

import com.ralbevel.foodo.checkout.model.data.CheckoutData;

public interface OnCheckoutCallback {
    void onSuccess(CheckoutData checkoutData);

    void onFailed();
}
