/*
 * ButterKnife binding that assigns HomeActivity's four view fields by id when constructed and
 * clears them in unbind. findRequiredViewAsType throws, naming the field, when a view is missing
 * or of the wrong type, so a layout without one of these ids fails at bind time. unbind may run
 * only once, because a second call finds target null and throws IllegalStateException.
 */
package com.ralbevel.foodo.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.foodo.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.home_address_layout = Utils.findRequiredViewAsType(source, R.id.home_address_layout, "field 'home_address_layout'", LinearLayout.class);
    target.tv_home_colony = Utils.findRequiredViewAsType(source, R.id.tv_home_colony, "field 'tv_home_colony'", TextView.class);
    target.tv_home_city = Utils.findRequiredViewAsType(source, R.id.tv_home_city, "field 'tv_home_city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.home_address_layout = null;
    target.tv_home_colony = null;
    target.tv_home_city = null;

    this.target = null;
  }
}
