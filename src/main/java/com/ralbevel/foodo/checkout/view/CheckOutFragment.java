package com.ralbevel.foodo.checkout.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.checkout.model.data.CheckoutData;
import com.ralbevel.foodo.checkout.model.data.CouponApplyData;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link CheckOutFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link CheckOutFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CheckOutFragment extends Fragment implements CheckOutView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.subtotal_amount)
    TextView subtotal_amount;
    @BindView(R.id.delivery_charges)
    TextView delivery_charges;
    @BindView(R.id.delivery_charges_amount)
    TextView delivery_charges_amount;
    @BindView(R.id.packing_charges)
    TextView packing_charges;

    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.coupon_code)
    TextView coupon_code;
    @BindView(R.id.coupon_layout)
    LinearLayout coupon_layout;
    @BindView(R.id.coupon_edit_text)
    EditText coupon_edit_text;
    @BindView(R.id.coupon_botton)
    Button coupon_button;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public CheckOutFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CheckOutFragment.
     */
    public static CheckOutFragment newInstance(String param1, String param2) {
        CheckOutFragment fragment = new CheckOutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the public constructor instead of
        // newInstance. Both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_checkout, container, false);
        // Must run before the listeners below. The @BindView fields are null until this call, and
        // a missing ID throws here.
        ButterKnife.bind(this, view);

        coupon_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the coupon label for the input row, and nothing in this class swaps it
                // back.
                coupon_code.setVisibility(View.GONE);
                coupon_layout.setVisibility(View.VISIBLE);

            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        coupon_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                // Only a zero-length entry is rejected, so whitespace counts as text. The snackbar
                // is anchored to the inflated root captured from onCreateView.
                if (coupon_edit_text.getText().toString().isEmpty()) {
                    Snackbar.make(view, "Invalid Coupon", Snackbar.LENGTH_SHORT).show();
                } else {
                    // Any non-empty code reaches this toast with no further checks in this method.
                    Toast.makeText(getContext(), "success", Toast.LENGTH_LONG).show();
                }
            }
        });
        return view;
    }

    public void onButtonPressed(Uri uri) {
        // mListener is only set between onAttach and onDetach, and outside that window the press
        // is dropped.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement OnFragmentInteractionListener, or attaching fails
        // with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released so the fragment keeps no reference to the activity after detaching.
        mListener = null;
    }

    @Override
    public void showProgressDialog(boolean show) {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAlertDialog(String message) {

    }

    @Override
    public void onCouponApplied(CouponApplyData response) {

    }

    @Override
    public void showLoader(boolean show) {

    }

    @Override
    public void setData(CheckoutData response) {

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
