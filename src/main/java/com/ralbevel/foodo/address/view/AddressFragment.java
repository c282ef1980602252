/*
 * Edits the delivery address. onCreateView finds the views, fills the text fields and city spinner
 * from SharedPrefs, and wires the listeners. Each city selection asks the presenter for that
 * city's colonies, which come back through setColonyList into a spinner backed by a shared list.
 * Save copies the form into fields and sends them with the access token and the getFcm_token
 * value. Only onAddressUpdate writes those same fields to SharedPrefs, so a save that never
 * reaches it leaves the stored address as it was.
 */
package com.ralbevel.foodo.address.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.address.model.ColonyDetails;
import com.ralbevel.foodo.address.presenter.AddressPresenter;
import com.ralbevel.foodo.address.presenter.AddressPresenterImpl;
import com.ralbevel.foodo.address.provider.RetrofitAddressProvider;
import com.ralbevel.foodo.helper.MyApplication;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.home.view.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Delivery address form, prefilled from SharedPrefs. Choosing a city loads its colonies; a saved
 * address goes into SharedPrefs and closes the form (in HomeActivity it pops, AddressActivity
 * finishes).
 */
public class AddressFragment extends Fragment implements AddressView {
    /**
     * Bundle keys under which newInstance stores its two arguments; onCreateView reads the title
     * back to label the toolbar.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_PARAM = "param";

    private Toolbar toolbar;
    private EditText et_name;
    private EditText et_house_number;
    private EditText et_locality;
    private Spinner spinner_city;
    private Spinner spinner_colony;
    private ProgressBar progressBar;
    private Button btn_save;
    private ProgressDialog progressDialog;

    private AddressPresenter addressPresenter;
    private SharedPrefs sharedPrefs;
    private Context context;
    /**
     * Backing list of colonyAdapter; it is cleared and refilled in place, never replaced, because
     * the adapter keeps this same list object.
     */
    private List<String> colony_names = new ArrayList<>();
    private ArrayAdapter<String> colonyAdapter;
    /**
     * The values last sent to update_address/, stored once the server accepts them.
     */
    private String name, house_number, locality, colony_name, city;

    public AddressFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go through a Bundle rather than constructor parameters, since the framework
     * recreates fragments with the empty constructor and restores only the arguments.
     */
    public static AddressFragment newInstance(String title, String param) {
        AddressFragment fragment = new AddressFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, container, false);
        context = getContext();
        toolbar = view.findViewById(R.id.toolbar);
        et_name = view.findViewById(R.id.et_name);
        et_house_number = view.findViewById(R.id.et_house_number);
        et_locality = view.findViewById(R.id.et_locality);
        spinner_city = view.findViewById(R.id.spinner_city);
        spinner_colony = view.findViewById(R.id.spinner_colony);
        progressBar = view.findViewById(R.id.progressBar);
        btn_save = view.findViewById(R.id.btn_save);
        progressDialog = new ProgressDialog(context);
        sharedPrefs = new SharedPrefs(context);
        addressPresenter = new AddressPresenterImpl(this, new RetrofitAddressProvider());

        // Without arguments, as when built with the empty constructor, the toolbar keeps its
        // layout title.
        if (getArguments() != null) {
            toolbar.setTitle(getArguments().getString(ARG_TITLE));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        et_name.setText(sharedPrefs.getName());
        et_house_number.setText(sharedPrefs.getHouseNumber());
        et_locality.setText(sharedPrefs.getLocality());

        colonyAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, colony_names);
        spinner_colony.setAdapter(colonyAdapter);
        // City names come from the cities string array, and the spinner position indexes this same
        // list, so cities.get(position) is the chosen name.
        final List<String> cities = Arrays.asList(getResources().getStringArray(R.array.cities));
        spinner_city.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, cities));
        // A stored city not in the array, or none at all, leaves the spinner on its first entry:
        // stored "X" with cities [A, B] shows A.
        if (cities.contains(sharedPrefs.getCity())) {
            spinner_city.setSelection(cities.indexOf(sharedPrefs.getCity()));
        }
        // Also called for the first selection, so the shown city's colonies load at once.
        spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each change of city fetches a fresh colony list; the colony spinner keeps the
                // old names until setColonyList replaces them.
                addressPresenter.requestColonyList(sharedPrefs.getAccessToken(), cities.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values go into fields, not locals, because onAddressUpdate stores them after the
                // reply arrives; editing the form meanwhile does not change what is saved.
                name = et_name.getText().toString();
                house_number = et_house_number.getText().toString();
                locality = et_locality.getText().toString();
                // No colony chosen yet goes as "", for the server to refuse.
                colony_name = spinner_colony.getSelectedItem() == null ? "" : spinner_colony.getSelectedItem().toString();
                city = spinner_city.getSelectedItem().toString();
                addressPresenter.requestAddressUpdate(sharedPrefs.getAccessToken(), name, house_number, locality,
                        colony_name, city, MyApplication.getFcm_token());
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its provider, so a request still running when the fragment
        // goes away can be stopped.
        addressPresenter.onDestroy();
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.cancel();
        }
    }

    @Override
    public void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setColonyList(List<ColonyDetails> colonyDetailsList) {
        colony_names.clear();
        for (ColonyDetails colonyDetails : colonyDetailsList) {
            colony_names.add(colonyDetails.getColony_name());
        }
        // Tells the spinner its list changed in place; without this it would keep showing the
        // previous city's colonies.
        colonyAdapter.notifyDataSetChanged();
        // The saved colony is chosen when listed, else the first one.
        spinner_colony.setSelection(Math.max(colony_names.indexOf(sharedPrefs.getColonyName()), 0));
    }

    @Override
    public void onAddressUpdate() {
        // The stored address changes only here, from the values captured at save time, and before
        // the host activity is told.
        sharedPrefs.setName(name);
        sharedPrefs.setHouseNumber(house_number);
        sharedPrefs.setLocality(locality);
        sharedPrefs.setColonyName(colony_name);
        sharedPrefs.setCity(city);
        // In HomeActivity the host's address display is refreshed and its action bar shown again
        // before the fragment is popped.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).updateAddress();
            ((HomeActivity) getActivity()).getSupportActionBar().show();
            getFragmentManager().popBackStack();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Implemented by HomeActivity; AddressActivity does not, so attaching does not require it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
