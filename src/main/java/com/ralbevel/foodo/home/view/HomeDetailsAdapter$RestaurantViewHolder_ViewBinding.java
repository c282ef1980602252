/*
 * Binds the ten widget fields of a restaurant card holder to views found by id in the card layout,
 * and clears them again. The constructor fills every field at once and keeps the holder. unbind
 * must come after it and only once, since it nulls the same fields and then drops the held
 * reference.
 */
package com.ralbevel.foodo.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.foodo.R;

public class HomeDetailsAdapter$RestaurantViewHolder_ViewBinding<T extends HomeDetailsAdapter.RestaurantViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeDetailsAdapter$RestaurantViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, quoting its string argument, when the id is missing from source or the
    // view is not of the given class. A layout change therefore fails at bind time rather than on
    // first use.
    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurantName, "field 'restaurantName'", TextView.class);
    target.restaurantRating = Utils.findRequiredViewAsType(source, R.id.restaurantRating, "field 'restaurantRating'", TextView.class);
    target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.categoryView, "field 'categoryImageView'", ImageView.class);
    target.restaurantDescription = Utils.findRequiredViewAsType(source, R.id.restaurantDescription, "field 'restaurantDescription'", TextView.class);
    target.tv_min_order = Utils.findRequiredViewAsType(source, R.id.tv_min_order, "field 'tv_min_order'", TextView.class);
    target.tv_delivery_charges = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charges, "field 'tv_delivery_charges'", TextView.class);
    target.tv_openClose = Utils.findRequiredViewAsType(source, R.id.tv_openClose, "field 'tv_openClose'", TextView.class);
    target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.categoryLayout, "field 'categoryLayout'", LinearLayout.class);
    target.imageProgressBar = Utils.findRequiredViewAsType(source, R.id.imageProgressBar, "field 'imageProgressBar'", ProgressBar.class);
    target.discount_text = Utils.findRequiredViewAsType(source, R.id.discount_text, "field 'discount_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.restaurantName = null;
    target.restaurantRating = null;
    target.categoryImageView = null;
    target.restaurantDescription = null;
    target.tv_min_order = null;
    target.tv_delivery_charges = null;
    target.tv_openClose = null;
    target.categoryLayout = null;
    target.imageProgressBar = null;
    target.discount_text = null;

    // Dropping the holder reference is what marks the bindings as cleared for the check above.
    this.target = null;
  }
}
