/*
 * Connects the checkout screen to the checkout model. Each request first shows a loading
 * indicator, then calls the provider, and hides the indicator in every callback path before
 * showing a result. Checkout results are also logged to Answers as purchase events, marked
 * successful or not by the server's success flag. Transport failures show a generic string
 * resource.
 */
package com.ralbevel.foodo.checkout.presenter;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.ralbevel.foodo.R;
import com.ralbevel.foodo.checkout.CouponApplyCallback;
import com.ralbevel.foodo.checkout.OnCheckoutCallback;
import com.ralbevel.foodo.checkout.model.CheckoutProvider;
import com.ralbevel.foodo.checkout.model.data.CheckoutData;
import com.ralbevel.foodo.checkout.model.data.CouponApplyData;
import com.ralbevel.foodo.checkout.view.CheckOutView;
import com.ralbevel.foodo.helper.MyApplication;

import java.math.BigDecimal;
import java.util.Currency;

public class CheckOutPresenterImpl implements CheckoutPresenter {
    private CheckOutView checkOutView;
    private CheckoutProvider checkoutProvider;

    public CheckOutPresenterImpl(CheckOutView checkOutView, CheckoutProvider checkoutProvider) {
        this.checkOutView = checkOutView;
        this.checkoutProvider = checkoutProvider;
    }

    @Override
    public void requestCheckout(String accessToken) {
        // Shown before the request, and hidden again in both onSuccess and onFailed, so it cannot
        // stay on screen.
        checkOutView.showLoader(true);
        checkoutProvider.requestCheckout(accessToken, new OnCheckoutCallback() {
            @Override
            public void onSuccess(CheckoutData checkoutData) {
                checkOutView.showLoader(false);
                // onSuccess only means a body arrived. The server's own success flag decides
                // whether the data is shown or its message is shown.
                if (checkoutData.isSuccess()) {
                    // The purchase event is logged when checkout data loads, not when an order is
                    // placed. The price is the float total_bill widened to double, and the
                    // currency is fixed to INR.
                    Answers.getInstance().logPurchase(new PurchaseEvent()
                            .putItemPrice(BigDecimal.valueOf(checkoutData.getTotal_bill()))
                            .putCurrency(Currency.getInstance("INR"))
                            .putItemName("Groceries and Daily needs")
                            .putSuccess(true));
                    checkOutView.setData(checkoutData);
                } else {
                    Answers.getInstance().logPurchase(new PurchaseEvent()
                            .putItemPrice(BigDecimal.valueOf(checkoutData.getTotal_bill()))
                            .putCurrency(Currency.getInstance("INR"))
                            .putItemName("Groceries and Daily needs")
                            .putSuccess(false));
                    // Reached for a 2xx reply with success=false. The failed purchase event above
                    // is logged first.
                    checkOutView.showMessage(checkoutData.getMessage());
                }
            }

            @Override
            public void onFailed() {
                checkOutView.showLoader(false);
                // A generic string resource is used, because the failure callback carries no
                // details. The string is read through the application-wide context.
                checkOutView.showMessage(MyApplication.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    @Override
    public void applyCoupon(String accessToken, String couponCode) {
        // Coupon redemption uses a progress dialog rather than the page loader that checkout uses.
        checkOutView.showProgressDialog(true);
        checkoutProvider.applyCoupon(accessToken, couponCode, new CouponApplyCallback() {
            @Override
            public void onSuccess(CouponApplyData couponApplyData) {
                checkOutView.showProgressDialog(false);
                if (couponApplyData.isSuccess()) {
                    checkOutView.onCouponApplied(couponApplyData);
                } else {
                    // A rejected coupon is shown in an alert dialog with the server's text, while
                    // transport failures below use the plain message.
                    checkOutView.showAlertDialog(couponApplyData.getMessage());
                }
            }

            @Override
            public void onFailed() {
                checkOutView.showProgressDialog(false);
                checkOutView.showMessage(MyApplication.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }
}
