/*
 * Callback for a coupon redemption: parsed data on success, no details on failure.
 */
package com.ralbevel.foodo.checkout;

import com.ralbevel.foodo.checkout.model.data.CouponApplyData;

public interface CouponApplyCallback {
    void onSuccess(CouponApplyData couponApplyData);

    void onFailed();
}
