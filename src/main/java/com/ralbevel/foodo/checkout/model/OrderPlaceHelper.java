/*
 * Contract for placing an order: the caller passes the token, address parts, slot, coupons,
 * express flag and payment mode, and gets the outcome through OrderPlaceCallback.
 */
package com.ralbevel.foodo.checkout.model;

import com.ralbevel.foodo.checkout.OrderPlaceCallback;

public interface OrderPlaceHelper {
    void requestPlaceOrder(String accessToken, String houseNo, String locality, String area,
                           String city, String slot, String couponCode,
                           boolean isExpressDelivery, String paymentMode, String demoCouponCode,
                           OrderPlaceCallback orderPlaceCallback);
}
