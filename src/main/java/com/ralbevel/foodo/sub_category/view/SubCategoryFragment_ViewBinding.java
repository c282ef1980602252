/*
 * Connects SubCategoryFragment's @BindView fields to views in an inflated layout. The constructor
 * looks up each id in the source view and assigns it to the matching field, and unbind sets the
 * same fields back to null. ButterKnife.bind(this, root) in SubCategoryFragment reaches this class
 * by its name. The fields are package-private so that this class, in the same package, can write
 * them.
 */
package com.ralbevel.foodo.sub_category.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.foodo.R;

public class SubCategoryFragment_ViewBinding<T extends SubCategoryFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; afterwards it is null, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public SubCategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.layout_not_available = Utils.findRequiredViewAsType(source, R.id.layout_not_available, "field 'layout_not_available'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinate_subcategory, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.checkout_layout = Utils.findRequiredViewAsType(source, R.id.checkout_layout, "field 'checkout_layout'", LinearLayout.class);
    target.cartTextView = Utils.findRequiredViewAsType(source, R.id.item_cart, "field 'cartTextView'", TextView.class);
    target.cartImg = Utils.findRequiredViewAsType(source, R.id.cart_image, "field 'cartImg'", ImageView.class);
    target.total_bill = Utils.findRequiredViewAsType(source, R.id.total_bill, "field 'total_bill'", TextView.class);
    target.cart_count = Utils.findRequiredViewAsType(source, R.id.number_of_items, "field 'cart_count'", TextView.class);
    target.minAmtTextView = Utils.findRequiredViewAsType(source, R.id.min_amt_text_view, "field 'minAmtTextView'", TextView.class);
    target.cartImage = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cartImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.layout_not_available = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.progressBar = null;
    target.coordinatorLayout = null;
    target.checkout_layout = null;
    target.cartTextView = null;
    target.cartImg = null;
    target.total_bill = null;
    target.cart_count = null;
    target.minAmtTextView = null;
    target.cartImage = null;

    // Cleared last, so the null check above catches any repeat call.
    this.target = null;
  }
}
