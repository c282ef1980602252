/*
 * Shows the signed-in user's notifications in a vertical RecyclerView, with a progress bar while
 * loading and a toolbar whose navigation icon acts as back. onCreateView binds the views and
 * creates the adapter. It then builds a NotificationsListPresenterImpl around a
 * RetrofitNotificationsListProvider and asks it for the list, using the access token stored in
 * SharedPrefs. The presenter answers through the NotificationsView methods showProgressBar,
 * setNotificationsList and showMessage, and it is handed its teardown in onDestroyView.
 */
package com.ralbevel.foodo.notifications.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.notifications.model.RetrofitNotificationsListProvider;
import com.ralbevel.foodo.notifications.model.data.NotificationsListDataDetails;
import com.ralbevel.foodo.notifications.presenter.NotificationsListPresenter;
import com.ralbevel.foodo.notifications.presenter.NotificationsListPresenterImpl;

import java.util.List;

/**
 * The user's notifications; with none, no_notification_layout is shown instead of the list.
 */
public class NotificationsFragment extends Fragment implements NotificationsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.no_notification_layout)
    RelativeLayout no_notification_layout;

    private NotificationsListAdapter notificationsListAdapter;
    private NotificationsListPresenter notificationsListPresenter;
    /**
     * Captured once in onCreateView and reused for the adapter, the layout manager and toasts.
     */
    private Context context;

    public NotificationsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        context = getContext();
        ButterKnife.bind(this, view);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // The adapter must be attached before the request starts, since setNotificationsList
        // writes into it.
        notificationsListAdapter = new NotificationsListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(notificationsListAdapter);

        notificationsListPresenter = new NotificationsListPresenterImpl(this, new RetrofitNotificationsListProvider());
        // A request goes out on every view creation, e.g. each time the fragment's view is rebuilt
        // on returning from the back stack.
        notificationsListPresenter.getNotificationsList(new SharedPrefs(context).getAccessToken());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the request started in onCreateView, so each view creation and destruction
        // come as a matched pair for the presenter.
        notificationsListPresenter.onDestroy();
    }

    @Override
    public void showProgressBar(boolean showProgress) {
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNotificationsList(List<NotificationsListDataDetails> notificationsList) {
        // Null and empty are both treated as no notifications; the adapter keeps whatever list it
        // had, and the list is only hidden.
        if (notificationsList == null || notificationsList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            no_notification_layout.setVisibility(View.VISIBLE);
            return;
        }
        // Both visibilities are set on every call, so a later non-empty list undoes an earlier
        // empty one, e.g. an empty reply followed by one with 3 items shows the list again.
        no_notification_layout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        notificationsListAdapter.setNotificationsDetailsList(notificationsList);
        notificationsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        // Uses the context captured in onCreateView rather than calling getContext() again.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
