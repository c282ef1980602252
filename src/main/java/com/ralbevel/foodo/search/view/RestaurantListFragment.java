/*
 * Search results screen: newInstance stores the query in the arguments, and onCreateView reads it
 * back for the toolbar title and the request. onCreateView wires the list to a HomeDetailsAdapter,
 * builds a presenter over a Retrofit provider and starts the request with the token from
 * SharedPrefs. The presenter later calls back into showProgressBar, showMessage and setData.
 * onDestroy hands teardown to the presenter so a pending request is cancelled.
 */
package com.ralbevel.foodo.search.view;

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
import android.widget.Toast;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.Keys;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.home.model.RestaurantDetails;
import com.ralbevel.foodo.home.view.HomeDetailsAdapter;
import com.ralbevel.foodo.search.presenter.RestaurantListPresenter;
import com.ralbevel.foodo.search.presenter.RestaurantListPresenterImpl;
import com.ralbevel.foodo.search.provider.RetrofitRestaurantListProvider;

import java.util.List;

/**
 * Restaurants matching the search query in the arguments (Keys.KEY_SEARCH_QUERY), shown as home's
 * restaurant cards.
 */
public class RestaurantListFragment extends Fragment implements RestaurantListView {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    private HomeDetailsAdapter homeDetailsAdapter;
    private RestaurantListPresenter restaurantListPresenter;
    /**
     * Captured in onCreateView and used by showMessage, so toasts use the context stored at view
     * creation.
     */
    private Context context;

    public RestaurantListFragment() {
        // Required empty public constructor
    }

    /**
     * Fragments must be recreatable through the empty constructor, so the query travels in the
     * arguments Bundle, which the system restores with the fragment.
     */
    public static RestaurantListFragment newInstance(String search_query) {
        RestaurantListFragment fragment = new RestaurantListFragment();
        Bundle args = new Bundle();
        args.putString(Keys.KEY_SEARCH_QUERY, search_query);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_restaurant_list, container, false);
        context = getContext();
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        Toolbar toolbar = view.findViewById(R.id.toolbar);

        String search_query = getArguments().getString(Keys.KEY_SEARCH_QUERY);
        toolbar.setTitle(search_query);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow behaves like the system Back button.
                getActivity().onBackPressed();
            }
        });

        homeDetailsAdapter = new HomeDetailsAdapter(context, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(homeDetailsAdapter);

        // A new presenter and provider are made on each view creation, so every time onCreateView
        // runs, the search is sent again.
        restaurantListPresenter = new RestaurantListPresenterImpl(this, new RetrofitRestaurantListProvider());
        restaurantListPresenter.requestRestaurantList(search_query, new SharedPrefs(context).getAccessToken());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the in-flight search call through the presenter and the provider.
        restaurantListPresenter.onDestroy();
    }

    @Override
    public void showProgressBar(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setData(List<RestaurantDetails> restaurantDetailsList) {
        homeDetailsAdapter.setData(restaurantDetailsList);
        // Redraws every row because the whole list is replaced.
        homeDetailsAdapter.notifyDataSetChanged();
    }
}
