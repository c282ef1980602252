/*
 * Screen that hosts the address editing fragment: on creation it sets its layout and places a
 * newly built address fragment into its container.
 */
package com.ralbevel.foodo.address.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.ralbevel.foodo.R;

public class AddressActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        AddressFragment addressFragment = AddressFragment.newInstance("Address", "disable");
        setFragment(addressFragment, "Change Address");
    }

    public void setFragment(Fragment fragment, String title) {
        // A null fragment leaves the container as it was.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace removes any fragment already in the container, so after repeated calls only
            // the newest one is shown.
            transaction.replace(R.id.container_body_address, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
