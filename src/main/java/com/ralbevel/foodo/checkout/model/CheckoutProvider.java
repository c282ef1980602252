/*
 * Model-side contract for loading the checkout summary and redeeming coupons. Results come back
 * through the callbacks rather than as return values.
 */
package com.ralbevel.foodo.checkout.model;

import com.ralbevel.foodo.checkout.CouponApplyCallback;
import com.ralbevel.foodo.checkout.OnCheckoutCallback;

public interface CheckoutProvider {
    void requestCheckout(String accessToken, OnCheckoutCallback onCheckoutCallback);

    void applyCoupon(String accessToken, String couponCode, CouponApplyCallback couponApplyCallback);
}
