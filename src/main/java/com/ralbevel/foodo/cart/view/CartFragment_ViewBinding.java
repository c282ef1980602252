/*
 * Fills CartFragment's bound view fields from a root view and later clears them. The constructor
 * looks up each required view by id and type and stores it in the matching field. unbind nulls
 * every field and then the target, so a second unbind throws.
 */
package com.ralbevel.foodo.cart.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.foodo.R;

/**
 * Generic over CartFragment subclasses so the same binding serves any of them.
 */
public class CartFragment_ViewBinding<T extends CartFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CartFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.checkout_layout = Utils.findRequiredViewAsType(source, R.id.checkout_layout, "field 'checkout_layout'", LinearLayout.class);
    target.checkOutText = Utils.findRequiredViewAsType(source, R.id.item_cart, "field 'checkOutText'", TextView.class);
    target.layout_not_available = Utils.findRequiredViewAsType(source, R.id.layout_not_available, "field 'layout_not_available'", LinearLayout.class);
    target.checkoutImg = Utils.findRequiredViewAsType(source, R.id.cart_image, "field 'checkoutImg'", ImageView.class);
    target.total_bill = Utils.findRequiredViewAsType(source, R.id.total_bill, "field 'total_bill'", TextView.class);
    target.cart_count = Utils.findRequiredViewAsType(source, R.id.number_of_items, "field 'cart_count'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.explore_products = Utils.findRequiredViewAsType(source, R.id.explore_products, "field 'explore_products'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressBar = null;
    target.checkout_layout = null;
    target.checkOutText = null;
    target.layout_not_available = null;
    target.checkoutImg = null;
    target.total_bill = null;
    target.cart_count = null;
    target.toolbar = null;
    target.explore_products = null;

    this.target = null;
  }
}
