/*
 * Feeds notification entries to a RecyclerView, one row each with a title, a message and an
 * optional image. Rows are inflated from a single layout and wrapped in a holder whose views
 * ButterKnife binds. onBindViewHolder fills them from the entry at that position. The list is
 * replaced wholesale through setNotificationsDetailsList, and images load through a Glide-backed
 * loader built from the adapter's context.
 */
package com.ralbevel.foodo.notifications.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.image_loader.GlideImageLoader;
import com.ralbevel.foodo.helper.image_loader.ImageLoader;
import com.ralbevel.foodo.notifications.model.data.NotificationsListDataDetails;

import java.util.ArrayList;
import java.util.List;

public class NotificationsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;

    /**
     * Starts empty, so the count is zero before any data arrives.
     */
    private List<NotificationsListDataDetails> notificationsDetailsList = new ArrayList<>();

    private ImageLoader imageLoader;

    private Context context;

    public NotificationsListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        imageLoader = new GlideImageLoader(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        View view = layoutInflater.inflate(R.layout.notification_list_item, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NotificationsListDataDetails notificationsListDataDetails = notificationsDetailsList.get(position);
        // The cast holds because onCreateViewHolder creates only this holder type.
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;

        notificationViewHolder.notificationImage.layout(0,0,0,0);
        notificationViewHolder.notificationTitle.setText(notificationsListDataDetails.getNotification_title());
        notificationViewHolder.notificationMessage.setText(notificationsListDataDetails.getNotification_message());
        String imageUrl = notificationsListDataDetails.getNotification_image();
        // Visibility is set on both branches because a recycled holder keeps the previous row's
        // state. An entry without an image field has no URL.
        if(imageUrl != null && !imageUrl.isEmpty())
        {
            notificationViewHolder.notificationImage.setVisibility(View.VISIBLE);

            // The row's progress bar is handed to the loader along with the target image view.
            imageLoader.loadImage(imageUrl, notificationViewHolder.notificationImage, notificationViewHolder.imageProgressBar);
        }
        else
            notificationViewHolder.notificationImage.setVisibility(View.GONE);

    }


    public void setNotificationsDetailsList(List<NotificationsListDataDetails> notificationsList) {
        // Keeps the caller's list reference as given. RecyclerView redraws only after a notify
        // call, and this method makes none.
        this.notificationsDetailsList = notificationsList;
    }

    @Override
    public int getItemCount() {
        // The setter can store null, so a null list reads as zero rows.
        if (notificationsDetailsList == null) return 0;
        return notificationsDetailsList.size();
    }

    /**
     * Non-static, so each holder also references the enclosing adapter.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {

        public NotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.notification_title)
        TextView notificationTitle;

        @BindView(R.id.notification_image)
        ImageView notificationImage;

        @BindView(R.id.notification_message)
        TextView notificationMessage;

        @BindView(R.id.imageProgressBar)
        ProgressBar imageProgressBar;

    }
}
