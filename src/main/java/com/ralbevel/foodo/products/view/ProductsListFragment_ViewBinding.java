/*
 * Connects ProductsListFragment's six view fields to views in its inflated layout and disconnects
 * them on unbind. The constructor looks up each id in the source view and casts the view to the
 * field's type. ButterKnife's findRequiredViewAsType throws when an id is missing or the view has
 * the wrong type. unbind nulls every field and then the target, so a second unbind fails.
 */
package com.ralbevel.foodo.products.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.foodo.R;

public class ProductsListFragment_ViewBinding<T extends ProductsListFragment> implements Unbinder {
  /**
   * Held until unbind; a null target means the bindings have already been cleared.
   */
  protected T target;

  @UiThread
  public ProductsListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    target.search_query = Utils.findRequiredViewAsType(source, R.id.search_query, "field 'search_query'", EditText.class);
    target.search_button = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'search_button'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.search_layout = null;
    target.search_query = null;
    target.search_button = null;
    target.recyclerView = null;
    target.progressBar = null;

    // Cleared last, so calling unbind again throws IllegalStateException instead of touching a
    // released fragment.
    this.target = null;
  }
}
