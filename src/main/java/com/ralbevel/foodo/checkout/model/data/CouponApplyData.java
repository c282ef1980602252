/*
 * Result of a coupon redemption: a success flag, a server message, and the discount granted.
 */
package com.ralbevel.foodo.checkout.model.data;

public class CouponApplyData {
    private boolean success;
    private String message;
    /**
     * This field is boxed, so it is null when the reply lacks the key. Unboxing it to int would
     * then throw a NullPointerException.
     */
    private Integer coupon_discount;

    public CouponApplyData(boolean success, String message, Integer coupon_discount) {
        this.success = success;
        this.message = message;
        this.coupon_discount = coupon_discount;
    }

    public Integer getCoupon_discount() {
        return coupon_discount;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
