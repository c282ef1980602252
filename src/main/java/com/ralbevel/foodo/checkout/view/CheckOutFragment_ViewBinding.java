/*
 * Links CheckOutFragment's ten view fields to views in the root that ButterKnife.bind receives in
 * onCreateView, and nulls them again on unbind. Each lookup throws when the ID is missing or the
 * view has another class, so fragment_checkout must contain all ten IDs. Construct once, then
 * unbind once; a second unbind throws.
 */
package com.ralbevel.foodo.checkout.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.foodo.R;

/**
 * T accepts CheckOutFragment or a subclass, because only fields declared on CheckOutFragment are
 * written.
 */
public class CheckOutFragment_ViewBinding<T extends CheckOutFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CheckOutFragment_ViewBinding(T target, View source) {
    // A failed lookup below aborts construction, leaving earlier fields assigned on the fragment.
    this.target = target;

    target.subtotal_amount = Utils.findRequiredViewAsType(source, R.id.subtotal_amount, "field 'subtotal_amount'", TextView.class);
    target.delivery_charges = Utils.findRequiredViewAsType(source, R.id.delivery_charges, "field 'delivery_charges'", TextView.class);
    target.delivery_charges_amount = Utils.findRequiredViewAsType(source, R.id.delivery_charges_amount, "field 'delivery_charges_amount'", TextView.class);
    target.packing_charges = Utils.findRequiredViewAsType(source, R.id.packing_charges, "field 'packing_charges'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.coupon_code = Utils.findRequiredViewAsType(source, R.id.coupon_code, "field 'coupon_code'", TextView.class);
    target.coupon_layout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'coupon_layout'", LinearLayout.class);
    target.coupon_edit_text = Utils.findRequiredViewAsType(source, R.id.coupon_edit_text, "field 'coupon_edit_text'", EditText.class);
    // The ID is coupon_botton while the field is coupon_button; renaming the layout ID means
    // changing this line.
    target.coupon_button = Utils.findRequiredViewAsType(source, R.id.coupon_botton, "field 'coupon_button'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target means unbind already ran, so the call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list must mirror the constructor's assignments one for one.
    target.subtotal_amount = null;
    target.delivery_charges = null;
    target.delivery_charges_amount = null;
    target.packing_charges = null;
    target.total = null;
    target.coupon_code = null;
    target.coupon_layout = null;
    target.coupon_edit_text = null;
    target.coupon_button = null;
    target.toolbar = null;

    // Cleared last so that a repeated unbind is caught by the check above.
    this.target = null;
  }
}
