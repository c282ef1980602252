/*
 * Contract through which the checkout screen asks for an order to be placed with its chosen
 * delivery details.
 */
package com.ralbevel.foodo.checkout.presenter;

public interface OrderPlacePresenter {
    void requestPlaceOrder(String accessToken, String houseNo, String locality, String area, String city, String slot,
                           String couponCode, boolean isExpressDelivery, String paymentMode, String demoCouponCode);
}
