package com.ralbevel.foodo.no_internet_connection.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.NetworkUtils;

/**
 * Offline screen pushed onto HomeActivity's back stack by Cart and Sub-categories. Retry pops it
 * once the network is back.
 */
public class NoInternetConnectionFragment extends Fragment {

    @BindView(R.id.retry)
    Button retry;
    @BindView(R.id.codeNicelyLogo)
    ImageView code_nicely_logo;
    @BindView(R.id.vegworld_logo)
    ImageView veg_world_logo;

    public NoInternetConnectionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same views as NoInternetConnectionActivity's screen.
        View view = inflater.inflate(R.layout.activity_no_internet_connection, container, false);
        ButterKnife.bind(this, view);

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While offline the click does nothing.
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    getFragmentManager().popBackStack();
                }
            }
        });
        return view;
    }
}
