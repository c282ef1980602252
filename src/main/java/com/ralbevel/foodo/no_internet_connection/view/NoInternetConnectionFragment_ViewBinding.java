/*
 * Fills and clears the retry button and two logo fields of a NoInternetConnectionFragment. The
 * constructor resolves each view by id inside source with the required type. unbind nulls them and
 * releases the target, so it may run only once.
 */
package com.ralbevel.foodo.no_internet_connection.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.foodo.R;

public class NoInternetConnectionFragment_ViewBinding<T extends NoInternetConnectionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NoInternetConnectionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted name labels the field in the error if the view is absent or of another type.
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", Button.class);
    target.code_nicely_logo = Utils.findRequiredViewAsType(source, R.id.codeNicelyLogo, "field 'code_nicely_logo'", ImageView.class);
    target.veg_world_logo = Utils.findRequiredViewAsType(source, R.id.vegworld_logo, "field 'veg_world_logo'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reaching here with a null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.retry = null;
    target.code_nicely_logo = null;
    target.veg_world_logo = null;

    // Dropping the target guards against reuse, so a repeated unbind throws.
    this.target = null;
  }
}
