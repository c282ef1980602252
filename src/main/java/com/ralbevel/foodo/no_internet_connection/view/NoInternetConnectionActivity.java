/*
 * Shows a screen the user can leave only once the network is back. The retry button and the back
 * key both call NetworkUtils.isNetworkAvailable, and each closes the activity only when that check
 * returns true. ButterKnife fills the view fields after the layout is set.
 */
package com.ralbevel.foodo.no_internet_connection.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.NetworkUtils;

public class NoInternetConnectionActivity extends AppCompatActivity {

    @BindView(R.id.retry)
    Button retry;
    @BindView(R.id.codeNicelyLogo)
    ImageView code_nicely_logo;
    @BindView(R.id.vegworld_logo)
    ImageView veg_world_logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_connection);
        // Binding must come after setContentView, since the views are looked up in the inflated
        // layout; otherwise retry would be null when its listener is set.
        ButterKnife.bind(this);

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(NoInternetConnectionActivity.this)) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is never called, so without a network the back key only shows a toast and the
        // activity stays open.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }
}
