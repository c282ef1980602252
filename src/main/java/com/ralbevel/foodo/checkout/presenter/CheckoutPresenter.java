/*
 * Presenter contract for the checkout screen: load the checkout summary and apply a coupon.
 */
package com.ralbevel.foodo.checkout.presenter;

public interface CheckoutPresenter {
    void requestCheckout(String accessToken);

    void applyCoupon(String accessToken, String coupon);
}
