/*
 * ButterKnife binding for ReferralFragment. The constructor finds each annotated view by id in the
 * inflated layout and stores it in the matching fragment field, and unbind sets those fields back
 * to null. Each lookup passes a description naming the field, which appears in the error raised
 * when a required view is missing or has the wrong type. Because the fields are assigned directly,
 * they cannot be private in the fragment.
 */
package com.ralbevel.foodo.referral.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.foodo.R;

public class ReferralFragment_ViewBinding<T extends ReferralFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReferralFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.refer_and_earn_conditions_textview = Utils.findRequiredViewAsType(source, R.id.refer_and_earn_conditions_textview, "field 'refer_and_earn_conditions_textview'", TextView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'shareButton'", FloatingActionButton.class);
    target.tvReferralCount = Utils.findRequiredViewAsType(source, R.id.referralCount, "field 'tvReferralCount'", TextView.class);
    target.tvreferCode = Utils.findRequiredViewAsType(source, R.id.referCode, "field 'tvreferCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, not silently ignored, since the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.progressBar = null;
    target.refer_and_earn_conditions_textview = null;
    target.shareButton = null;
    target.tvReferralCount = null;
    target.tvreferCode = null;

    // Clearing target marks this binding as used up, which the check above relies on.
    this.target = null;
  }
}
