/*
 * Shows the user's orders: on view creation it wires the toolbar back icon and a RecyclerView
 * adapter, then starts a presenter request with the saved access token. The presenter answers
 * through MyOrdersView, either with setOrdersList for a non-empty list or with showMessage
 * otherwise, and the two swap which of the list and the message text is visible. When the view is
 * destroyed, the pending request is cancelled.
 */
package com.ralbevel.foodo.my_orders.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.my_orders.model.RetrofitMyOrdersProvider;
import com.ralbevel.foodo.my_orders.model.data.MyOrderDetails;
import com.ralbevel.foodo.my_orders.presenter.MyOrdersPresenter;
import com.ralbevel.foodo.my_orders.presenter.MyOrdersPresenterImpl;

import java.util.List;

/**
 * The user's placed orders; with none, the server's message is shown instead.
 */
public class MyOrdersListFragment extends Fragment implements MyOrdersView {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView my_orders_message;
    private MyOrdersListAdapter myOrdersListAdapter;
    private MyOrdersPresenter myOrdersPresenter;

    public MyOrdersListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_orders_list, container, false);
        // Used only during setup; the adapter keeps this context for its string formatting.
        Context context = getContext();
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        my_orders_message = view.findViewById(R.id.my_orders_message);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is handed to the activity, so the icon behaves like the system back button.
                getActivity().onBackPressed();
            }
        });

        myOrdersListAdapter = new MyOrdersListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(myOrdersListAdapter);

        // A new presenter and provider are made for each view, so returning to this screen fetches
        // the list again.
        myOrdersPresenter = new MyOrdersPresenterImpl(this, new RetrofitMyOrdersProvider());
        // With no saved token, "" is sent as the access_token value.
        myOrdersPresenter.requestOrdersList(new SharedPrefs(context).getAccessToken());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here, while the views still exist, stops a reply arriving after the view is
        // gone from updating this screen; the cancel itself still runs the failure path.
        myOrdersPresenter.onDestroy();
    }

    @Override
    public void showProgressBar(boolean showProgress) {
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOrdersList(List<MyOrderDetails> orderList) {
        // Hides the message and shows the list, so only one of the two is visible at a time.
        my_orders_message.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        myOrdersListAdapter.setOrderList(orderList);
    }

    @Override
    public void showMessage(String message) {
        // The reverse of setOrdersList: the list is hidden while the message is shown.
        recyclerView.setVisibility(View.GONE);
        my_orders_message.setVisibility(View.VISIBLE);
        my_orders_message.setText(message);
    }

    /**
     * Implemented by the host activity (HomeActivity).
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
