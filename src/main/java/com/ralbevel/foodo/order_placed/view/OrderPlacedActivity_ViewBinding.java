/*
 * ButterKnife binding for OrderPlacedActivity. The constructor, run by ButterKnife.bind in
 * onCreate, copies the four text views and the continue button from the root into the activity's
 * fields. unbind sets them back to null.
 */
package com.ralbevel.foodo.order_placed.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.foodo.R;

public class OrderPlacedActivity_ViewBinding<T extends OrderPlacedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderPlacedActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here, naming the field in the error.
    target.order_id = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'order_id'", TextView.class);
    target.total_bill = Utils.findRequiredViewAsType(source, R.id.totalBill, "field 'total_bill'", TextView.class);
    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurantName, "field 'restaurantName'", TextView.class);
    target.restaurantMobile = Utils.findRequiredViewAsType(source, R.id.restaurantMobile, "field 'restaurantMobile'", TextView.class);
    target.continue_shopping = Utils.findRequiredViewAsType(source, R.id.continue_shopping, "field 'continue_shopping'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.order_id = null;
    target.total_bill = null;
    target.restaurantName = null;
    target.restaurantMobile = null;
    target.continue_shopping = null;

    this.target = null;
  }
}
