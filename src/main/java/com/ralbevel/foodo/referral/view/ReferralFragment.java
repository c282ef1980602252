/*
 * Android screen showing the user's referral code, referral count and earn conditions, with a
 * button to share the code. onCreateView binds the views, builds the presenter with a
 * Retrofit-backed provider and starts the request at once with the stored access token. The
 * presenter then calls back through the ReferralView methods, which fill the text views and wire
 * the share button. The share button gets its click listener only after data arrives, so tapping
 * it before then does nothing.
 */
package com.ralbevel.foodo.referral.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.referral.data.ReferralResponse;
import com.ralbevel.foodo.referral.model.RetrofitRefferalDataProvider;
import com.ralbevel.foodo.referral.presenter.ReferralPresenter;
import com.ralbevel.foodo.referral.presenter.ReferralPresenterImpl;

//this fragment presents the details of referral code,share code to a friend and new conditions
public class ReferralFragment extends Fragment implements ReferralView {


    /**
     * ButterKnife.bind in onCreateView fills these fields, so they are null until then. They must
     * not be private, because the generated binding assigns them directly.
     */
    @BindView(R.id.fab)
    FloatingActionButton shareButton;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.referralCount)
    TextView tvReferralCount;
    @BindView(R.id.referCode)
    TextView tvreferCode;
    @BindView(R.id.refer_and_earn_conditions_textview)
    TextView refer_and_earn_conditions_textview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    SharedPrefs sharedPrefs;

    private OnFragmentInteractionListener mListener;

    private ReferralPresenter referralPresenter;

    /**
     * Stored in onCreateView and used later to build toasts in showMessage.
     */
    private Context context;

    public ReferralFragment() {
        // Required empty public constructor
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment ReferralFragment.
     */
    public static ReferralFragment newInstance() {
        ReferralFragment fragment = new ReferralFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_referral, container, false);
        // Read before the presenter is built so SharedPrefs below and later toasts have a context.
        context = getContext();
        // Must run before the toolbar is touched on the next line, since the fields are null until
        // bound.
        ButterKnife.bind(this , view);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation icon acts like the host activity's back key.
                getActivity().onBackPressed();
            }
        });
        sharedPrefs = new SharedPrefs(context);
        // The fragment passes itself as the view, so presenter callbacks update these widgets.
        referralPresenter = new ReferralPresenterImpl(ReferralFragment.this , new RetrofitRefferalDataProvider());
        // The request is sent on every view creation, and its results come back through
        // showProgressbar, showMessage and onRefferalDataRecieved.
        referralPresenter.requestRefferalData(sharedPrefs.getAccessToken());


        return view;
    }


    public void onButtonPressed(Uri uri) {
        // Does nothing while no listener is set, and onDetach clears it.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void showProgressbar(boolean visible) {
        // GONE, not INVISIBLE, so the hidden spinner gives up its layout space.
        if(visible) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefferalDataRecieved(ReferralResponse response) {
        // Built once per response and captured by the click listener below, so sharing sends the
        // code and the new-coupon amount from that response.
        final String sharetext = "Confused about buying grocery online ? Not anymore! Now buy groceries anytime, anywhere with this amazing App. Download app from https://download.example/app now and sign up using my referral code "+response.getRefer_code() +" and get free coupon worth Rs " + response.getDiscount_amount_coupon_new();

        // setText clears the old text and the appends build one sentence. For example, "3" and
        // "50" give "For every 3 downloads from your referral link,earn coupon worth Rs 50".
        refer_and_earn_conditions_textview.setText("For every ");
        refer_and_earn_conditions_textview.append(response.getNo_of_people_for_referral() +"");
        refer_and_earn_conditions_textview.append(" downloads from your referral link,earn coupon worth Rs ");
        refer_and_earn_conditions_textview.append(response.getDiscount_amount_coupon_old() + "");



        tvreferCode.setText(response.getRefer_code());

        // The shown count is invoices plus redemptions, so 2 and 1 display 3. Signups are not
        // counted.
        int count = response.getCount_invoice() + response.getCount_redeemed();
        tvReferralCount.setText(count + "");


        // Replaces any earlier listener, so after repeated loads only the newest share text is
        // sent.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
                // accepts shared text.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, sharetext);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
            }
        });
    }

    /**
     * Lets a host receive the URIs passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
