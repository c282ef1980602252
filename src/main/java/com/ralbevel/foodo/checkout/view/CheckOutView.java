/*
 * Callbacks a checkout screen receives for loaders, messages, coupon results and checkout data;
 * CheckOutFragment implements them with only showMessage doing anything.
 */
package com.ralbevel.foodo.checkout.view;

import com.ralbevel.foodo.checkout.model.data.CheckoutData;
import com.ralbevel.foodo.checkout.model.data.CouponApplyData;

public interface CheckOutView {
    void showProgressDialog(boolean show);

    void showMessage(String message);

    void showAlertDialog(String message);

    void onCouponApplied(CouponApplyData response);

    void showLoader(boolean show);

    void setData(CheckoutData response);

}
