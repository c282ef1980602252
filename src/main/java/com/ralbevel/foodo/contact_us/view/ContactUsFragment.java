/*
 * Builds the contact screen: it inflates the layout, sends the toolbar's navigation tap to the
 * activity's back handling and fills the helpline field from SharedPrefs.
 */
package com.ralbevel.foodo.contact_us.view;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.SharedPrefs;

/**
 * Contact details with the helpline number saved from Home.
 */
public class ContactUsFragment extends Fragment {

    public ContactUsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is left to the activity, so this icon follows the same back-stack rules as
                // the system back button.
                getActivity().onBackPressed();
            }
        });
        TextView helpline_number = view.findViewById(R.id.helpline_number);
        // The number is whatever HomeFragment last stored from a home reply; until one arrives
        // SharedPrefs returns "" and the field stays blank.
        helpline_number.setText(new SharedPrefs(getContext()).getHelplineNumber());
        return view;
    }

    /**
     * Implemented by the host activity (HomeActivity).
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
