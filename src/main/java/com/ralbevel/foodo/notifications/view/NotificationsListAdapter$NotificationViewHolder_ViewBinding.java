/*
 * ButterKnife binding for one notification row holder. The constructor copies the title, image,
 * message and image progress bar views from the row into the holder's fields, and unbind nulls
 * them. The holder constructor in NotificationsListAdapter triggers it through ButterKnife.bind.
 */
package com.ralbevel.foodo.notifications.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.foodo.R;

public class NotificationsListAdapter$NotificationViewHolder_ViewBinding<T extends NotificationsListAdapter.NotificationViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NotificationsListAdapter$NotificationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These ids must exist in the row layout the adapter inflates, or binding fails when the
    // holder is created.
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationImage = Utils.findRequiredViewAsType(source, R.id.notification_image, "field 'notificationImage'", ImageView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'notificationMessage'", TextView.class);
    target.imageProgressBar = Utils.findRequiredViewAsType(source, R.id.imageProgressBar, "field 'imageProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.notificationTitle = null;
    target.notificationImage = null;
    target.notificationMessage = null;
    target.imageProgressBar = null;

    this.target = null;
  }
}
