/*
 * Finds the twelve views of one product row inside a source view and stores each one in the
 * matching field of a ProductViewHolder. unbind clears the same twelve fields again. The
 * constructor does every lookup up front, and unbind sets the holder reference to null. So each
 * instance supports one bind and then one unbind.
 */
package com.ralbevel.foodo.products.view;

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

public class ProductsRecyclerAdapter$ProductViewHolder_ViewBinding<T extends ProductsRecyclerAdapter.ProductViewHolder> implements Unbinder {
  /**
   * The holder whose fields get filled. It is null after unbind, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Each lookup fails at once, with an error naming the field from its description string, if the
   * id is missing under source or the view has a different class. So a holder is never left half
   * bound. The plus and minus ids fill addButton and minusButton.
   */
  @UiThread
  public ProductsRecyclerAdapter$ProductViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.productDiscountedPrice, "field 'productDiscountedPrice'", TextView.class);
    target.productSize = Utils.findRequiredViewAsType(source, R.id.productSize, "field 'productSize'", TextView.class);
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.productQuantity, "field 'productQuantity'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.plus, "field 'addButton'", Button.class);
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minusButton'", Button.class);
    target.imageProgressBar = Utils.findRequiredViewAsType(source, R.id.imageProgressBar, "field 'imageProgressBar'", ProgressBar.class);
    target.product_card = Utils.findRequiredViewAsType(source, R.id.product_card, "field 'product_card'", CardView.class);
    target.soldOut = Utils.findRequiredViewAsType(source, R.id.soldOut, "field 'soldOut'", TextView.class);
    target.productSingleSize = Utils.findRequiredViewAsType(source, R.id.productSingleSize, "field 'productSingleSize'", TextView.class);
    target.productSizeLayout = Utils.findRequiredViewAsType(source, R.id.productSizeLayout, "field 'productSizeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the check and the clearing use one snapshot. Calling unbind a second
    // time finds null and throws instead of clearing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImage = null;
    target.productName = null;
    target.productDiscountedPrice = null;
    target.productSize = null;
    target.productQuantity = null;
    target.addButton = null;
    target.minusButton = null;
    target.imageProgressBar = null;
    target.product_card = null;
    target.soldOut = null;
    target.productSingleSize = null;
    target.productSizeLayout = null;

    // Dropping the holder reference here makes any later unbind call throw at the check above.
    this.target = null;
  }
}
