/*
 * Connects the check-out activity's view fields to views looked up by ID inside a given root view,
 * and clears those fields again on unbind. The constructor fills each field through ButterKnife's
 * findRequiredViewAsType, which throws if the ID is absent or the view is not of the requested
 * class. The layout must therefore hold every listed ID with a matching widget type. unbind nulls
 * the same fields and then drops the stored target, so the expected order is one construction
 * followed by exactly one unbind, both on the UI thread.
 */
package com.ralbevel.foodo.checkout.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.foodo.R;

/**
 * T lets the binder accept CheckOutActivity or any subclass, since it only writes fields declared
 * on CheckOutActivity.
 */
public class CheckOutActivity_ViewBinding<T extends CheckOutActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the bindings as already
   * cleared.
   */
  protected T target;

  @UiThread
  public CheckOutActivity_ViewBinding(T target, View source) {
    // The target is stored before any lookup. If a lookup throws, the constructor fails and fields
    // assigned before that point stay set on the activity.
    this.target = target;

    // The quoted text only feeds the error message: if R.id.subtotal_amount is missing, the
    // exception names field 'subtotal_amount'. Lookups run top to bottom and stop at the first
    // failure.
    target.subtotal_amount = Utils.findRequiredViewAsType(source, R.id.subtotal_amount, "field 'subtotal_amount'", TextView.class);
    target.discount_amount = Utils.findRequiredViewAsType(source, R.id.discount_amount, "field 'discount_amount'", TextView.class);
    target.subtotal_gst = Utils.findRequiredViewAsType(source, R.id.subtotal_gst, "field 'subtotal_gst'", TextView.class);
    target.delivery_charges_iv = Utils.findRequiredViewAsType(source, R.id.delivery_charges_iv, "field 'delivery_charges_iv'", ImageView.class);
    target.delivery_charges_amount = Utils.findRequiredViewAsType(source, R.id.delivery_charges_amount, "field 'delivery_charges_amount'", TextView.class);
    target.delivery_charges_showing = Utils.findRequiredViewAsType(source, R.id.delivery_charges_showing, "field 'delivery_charges_showing'", TextView.class);
    target.packing_charges_amount = Utils.findRequiredViewAsType(source, R.id.packing_charges_amount, "field 'packing_charges_amount'", TextView.class);
    // A TextView at this ID would fail the type check, because the field requires a CheckBox.
    target.express_delivery_checkbox = Utils.findRequiredViewAsType(source, R.id.express_delivery_checkbox, "field 'express_delivery_checkbox'", CheckBox.class);
    target.express_delivery_message = Utils.findRequiredViewAsType(source, R.id.express_delivery_message, "field 'express_delivery_message'", TextView.class);
    target.express_delivery_price = Utils.findRequiredViewAsType(source, R.id.express_delivery_price, "field 'express_delivery_price'", TextView.class);
    // Field names do not always match IDs. total_amount reads R.id.total_bill, coupon_button reads
    // R.id.coupon_botton, activity_parent reads R.id.activity_check_out, and place_order_button reads
    // R.id.place_order.
    // Renaming an ID in the layout means changing the matching line here.
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_bill, "field 'total_amount'", TextView.class);
    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurantName, "field 'restaurantName'", TextView.class);
    target.coupon_code = Utils.findRequiredViewAsType(source, R.id.coupon_code, "field 'coupon_code'", TextView.class);
    target.billLayout = Utils.findRequiredViewAsType(source, R.id.billLayout, "field 'billLayout'", LinearLayout.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.detailsLayout, "field 'detailsLayout'", LinearLayout.class);
    target.coupon_layout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'coupon_layout'", LinearLayout.class);
    target.coupon_applied_layout = Utils.findRequiredViewAsType(source, R.id.coupon_applied_layout, "field 'coupon_applied_layout'", RelativeLayout.class);
    target.coupon_discount_layout = Utils.findRequiredViewAsType(source, R.id.coupon_discount_layout, "field 'coupon_discount_layout'", RelativeLayout.class);
    target.coupon_discount_amount = Utils.findRequiredViewAsType(source, R.id.coupon_discount_amount, "field 'coupon_discount_amount'", TextView.class);
    // This field is bound as an ImageView, so the layout view at this ID must be an image, not a
    // text input.
    target.edit_coupon_code = Utils.findRequiredViewAsType(source, R.id.edit_coupon_code, "field 'edit_coupon_code'", ImageView.class);
    target.delivery_slot = Utils.findRequiredViewAsType(source, R.id.delivery_slot, "field 'delivery_slot'", TextView.class);
    target.delivery_address = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'delivery_address'", TextView.class);
    // Both coupon inputs must be EditText views for the cast to succeed.
    target.coupon_edit_text = Utils.findRequiredViewAsType(source, R.id.coupon_edit_text, "field 'coupon_edit_text'", EditText.class);
    target.et_demo_coupon_code = Utils.findRequiredViewAsType(source, R.id.et_demo_coupon_code, "field 'et_demo_coupon_code'", EditText.class);
    target.coupon_button = Utils.findRequiredViewAsType(source, R.id.coupon_botton, "field 'coupon_button'", Button.class);
    target.activity_parent = Utils.findRequiredViewAsType(source, R.id.activity_check_out, "field 'activity_parent'", RelativeLayout.class);
    target.slot_layout = Utils.findRequiredViewAsType(source, R.id.slot_layout, "field 'slot_layout'", RelativeLayout.class);
    target.address_layout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", RelativeLayout.class);
    // The class requested is the support-library Toolbar, so a platform Toolbar in the layout
    // would not match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.place_order_button = Utils.findRequiredViewAsType(source, R.id.place_order, "field 'place_order_button'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The two payment options are bound as LinearLayout containers, separate from their checkboxes
    // bound just below.
    target.ll_payment_paytm = Utils.findRequiredViewAsType(source, R.id.ll_payment_paytm, "field 'll_payment_paytm'", LinearLayout.class);
    target.payment_cash_on_delivery = Utils.findRequiredViewAsType(source, R.id.payment_cash_on_delivery, "field 'payment_cash_on_delivery'", LinearLayout.class);
    target.paytmDeliveryCheckbox = Utils.findRequiredViewAsType(source, R.id.paytmDeliveryCheckbox, "field 'paytmDeliveryCheckbox'", CheckBox.class);
    target.cashOnDeliveryCheckbox = Utils.findRequiredViewAsType(source, R.id.cashOnDeliveryCheckbox, "field 'cashOnDeliveryCheckbox'", CheckBox.class);
  }

  /**
   * Must be called at most once per binder; the caller is responsible for calling it when the
   * activity's views go away.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so a field added there must also be added
    // to this list.
    target.subtotal_amount = null;
    target.discount_amount = null;
    target.subtotal_gst = null;
    target.delivery_charges_iv = null;
    target.delivery_charges_amount = null;
    target.delivery_charges_showing = null;
    target.packing_charges_amount = null;
    target.express_delivery_checkbox = null;
    target.express_delivery_message = null;
    target.express_delivery_price = null;
    target.total_amount = null;
    target.restaurantName = null;
    target.coupon_code = null;
    target.billLayout = null;
    target.detailsLayout = null;
    target.coupon_layout = null;
    target.coupon_applied_layout = null;
    target.coupon_discount_layout = null;
    target.coupon_discount_amount = null;
    target.edit_coupon_code = null;
    target.delivery_slot = null;
    target.delivery_address = null;
    target.coupon_edit_text = null;
    target.et_demo_coupon_code = null;
    target.coupon_button = null;
    target.activity_parent = null;
    target.slot_layout = null;
    target.address_layout = null;
    target.toolbar = null;
    target.scrollView = null;
    target.place_order_button = null;
    target.progressBar = null;
    target.name = null;
    target.ll_payment_paytm = null;
    target.payment_cash_on_delivery = null;
    target.paytmDeliveryCheckbox = null;
    target.cashOnDeliveryCheckbox = null;

    // The target is dropped last so that the null check above detects any repeated unbind.
    this.target = null;
  }
}
