/*
 * Builds a static FAQ screen from its layout; the only code is the toolbar's navigation tap, which
 * is handed to the activity's back handling.
 */
package com.ralbevel.foodo.faqs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralbevel.foodo.R;

/**
 * Plain screen with the frequently asked questions.
 */
public class FAQsFragment extends Fragment {

    public FAQsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faqs, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going through onBackPressed keeps this icon in step with the system back button
                // and the activity's back stack.
                getActivity().onBackPressed();
            }
        });
        return view;
    }
}
