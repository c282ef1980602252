/*
 * Finds each view that a cart row's holder needs inside the row's inflated layout and stores it in
 * the matching holder field, then clears those fields again on unbind. The constructor fills all
 * eleven fields in one pass. unbind releases them and can succeed only once per binding.
 */
package com.ralbevel.foodo.cart.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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
 * Keeps the holder whose fields it filled, so that unbind can later reach the same fields.
 */
public class CartRecyclerAdapter$CartViewHolder_ViewBinding<T extends CartRecyclerAdapter.CartViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CartRecyclerAdapter$CartViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is missing from source or the view has the wrong class, the lookup throws, and the
    // quoted field name appears in that error.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.productDiscountedPrice, "field 'productDiscountedPrice'", TextView.class);
    target.productSize = Utils.findRequiredViewAsType(source, R.id.productSize, "field 'productSize'", TextView.class);
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.productQuantity, "field 'productQuantity'", TextView.class);
    // The layout ids plus and minus map to fields with different names, addButton and minusButton.
    target.addButton = Utils.findRequiredViewAsType(source, R.id.plus, "field 'addButton'", Button.class);
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minusButton'", Button.class);
    target.imageProgressBar = Utils.findRequiredViewAsType(source, R.id.imageProgressBar, "field 'imageProgressBar'", ProgressBar.class);
    target.product_card = Utils.findRequiredViewAsType(source, R.id.product_card, "field 'product_card'", CardView.class);
    target.productSingleSize = Utils.findRequiredViewAsType(source, R.id.productSingleSize, "field 'productSingleSize'", TextView.class);
    target.productSizeLayout = Utils.findRequiredViewAsType(source, R.id.productSizeLayout, "field 'productSizeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each view field to null stops the holder from keeping the inflated layout reachable.
    target.productImage = null;
    target.productName = null;
    target.productDiscountedPrice = null;
    target.productSize = null;
    target.productQuantity = null;
    target.addButton = null;
    target.minusButton = null;
    target.imageProgressBar = null;
    target.product_card = null;
    target.productSingleSize = null;
    target.productSizeLayout = null;

    // Clearing the target here is what makes the check above throw on any later call.
    this.target = null;
  }
}
