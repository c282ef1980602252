/*
 * Runs the home screen: it builds its views, then asks a HomePresenter backed by a Retrofit
 * provider for home data using the token, colony and city saved in SharedPrefs. The presenter
 * answers through HomeView: the progress bar and toast messages, or setData. setData fills the
 * restaurant list, updates the host's cart badge, saves the helpline number for the contact screen
 * and rebuilds one slider image per slider. The fragment casts its host to HomeActivity, so it
 * only works inside that activity.
 */
package com.ralbevel.foodo.home.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.MyApplication;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.helper.image_loader.GlideImageLoader;
import com.ralbevel.foodo.helper.image_loader.ImageLoader;
import com.ralbevel.foodo.home.model.RestaurantDetails;
import com.ralbevel.foodo.home.model.SliderDetails;
import com.ralbevel.foodo.home.presenter.HomePresenter;
import com.ralbevel.foodo.home.presenter.HomePresenterImpl;
import com.ralbevel.foodo.home.provider.RetrofitHomeDetailsProvider;

import java.util.List;

/**
 * Home screen of HomeActivity: the sliders above the restaurants of the saved colony and city.
 * A slider tap searches restaurants with the slider's query.
 */
public class HomeFragment extends Fragment implements HomeView {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Container the slider images are inflated into; setData clears it first.
     */
    private LinearLayout slider_layout;

    private HomeDetailsAdapter homeDetailsAdapter;
    private HomePresenter homePresenter;
    private ImageLoader imageLoader;
    private SharedPrefs sharedPrefs;
    /**
     * Cached from getContext(); it is the host activity, which is why it can be cast to
     * HomeActivity.
     */
    private Context context;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        context = getContext();
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        slider_layout = view.findViewById(R.id.slider_layout);

        // The adapter gets this fragment as well as the context, so rows can call back into it.
        homeDetailsAdapter = new HomeDetailsAdapter(context, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(homeDetailsAdapter);
        imageLoader = new GlideImageLoader(context);
        sharedPrefs = new SharedPrefs(context);

        // Asked again on every view creation, so a changed address shows its own restaurants.
        homePresenter = new HomePresenterImpl(this, new RetrofitHomeDetailsProvider());
        // The push token comes straight from Firebase and may not exist yet on a first launch.
        // Missing prefs go out as "".
        homePresenter.requestHomeData(sharedPrefs.getAccessToken(), MyApplication.getFcm_token(),
                sharedPrefs.getColonyName(), sharedPrefs.getCity());
        return view;
    }

    /**
     * Screens opened from home hide the action bar; it comes back when home itself is resumed,
     * not when its view is only built under another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) context).getSupportActionBar().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending home request so that a late reply can't reach views that are gone.
        homePresenter.onDestroy();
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
    public void setData(List<RestaurantDetails> restaurantDetailsList, int cart_count, String helpline_number,
                        List<SliderDetails> sliderDetailsList) {
        homeDetailsAdapter.setData(restaurantDetailsList);
        // The adapter's setData doesn't redraw by itself, so the list is refreshed here.
        homeDetailsAdapter.notifyDataSetChanged();
        ((HomeActivity) context).setCartCount(cart_count);
        // Saving here is what ContactUsFragment later reads; the number persists across launches
        // until the next reply overwrites it.
        sharedPrefs.setHelplineNumber(helpline_number);

        // Clearing first keeps a repeated setData from stacking a second set of sliders below the
        // first.
        slider_layout.removeAllViews();
        for (final SliderDetails sliderDetails : sliderDetailsList) {
            // Inflating with attachToRoot false still applies the container's layout params; the
            // view is then added explicitly.
            ImageView sliderImage = (ImageView) LayoutInflater.from(context)
                    .inflate(R.layout.home_slider_item, slider_layout, false);
            slider_layout.addView(sliderImage);
            imageLoader.loadImage(sliderDetails.getImage_url(), sliderImage, null);
            // sliderDetails is final per iteration, so each image opens the search with its own
            // query. For example, with three sliders, tapping the second searches with the second
            // slider's query.
            sliderImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivity) getActivity()).showSearchFragmentWithSliderSearchQuery(sliderDetails.getSearch_query());
                }
            });
        }
    }
}
