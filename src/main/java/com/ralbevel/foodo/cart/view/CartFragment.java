/*
 * Shows the user's cart as a list, passes quantity and size change requests on, and offers
 * checkout. On view creation the fragment binds its views, builds the adapter and then calls
 * initialise, which creates the two presenters and attaches the adapter. So the adapter must exist
 * first, and the presenters must exist before the first cart request. CartListPresenter fetches
 * the cart with the stored access token and answers through setProductData, showProgressbar and
 * showMessage. AddSubProductPresenter carries quantity and size changes and answers through the
 * updateAdapter overloads, each of which rewrites the total and item-count labels or the parent's
 * summary and refreshes the adapter.
 */
package com.ralbevel.foodo.cart.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.cart.model.RetrofitCartListProvider;
import com.ralbevel.foodo.cart.model.data.CartData;
import com.ralbevel.foodo.cart.model.data.CartProductQuantityUpdateData;
import com.ralbevel.foodo.cart.presenter.CartListPresenter;
import com.ralbevel.foodo.cart.presenter.CartListPresenterImpl;
import com.ralbevel.foodo.checkout.view.CheckOutActivity;
import com.ralbevel.foodo.helper.NetworkUtils;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.home.view.HomeActivity;
import com.ralbevel.foodo.no_internet_connection.view.NoInternetConnectionFragment;
import com.ralbevel.foodo.products.model.ProductListDetails;
import com.ralbevel.foodo.products.model.ProductQuantityUpdateData;
import com.ralbevel.foodo.products.model.ProductSizeUpdateData;
import com.ralbevel.foodo.products.presenter.AddSubProductPresenter;
import com.ralbevel.foodo.products.presenter.AddSubProductPresenterImpl;
import com.ralbevel.foodo.products.provider.RetrofitProductQuantityUpdator;
import com.ralbevel.foodo.products.view.ProductListView;
import com.ralbevel.foodo.sub_category.view.SubCategoryFragment;

import java.util.List;

/**
 * Implements both view interfaces so one instance receives callbacks from both presenters; the
 * list-based setProductData from ProductListView is left empty here.
 */
public class CartFragment extends Fragment implements ProductListView, CartListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.checkout_layout)
    LinearLayout checkout_layout;
    @BindView(R.id.item_cart)
    TextView checkOutText;
    @BindView(R.id.layout_not_available)
    LinearLayout layout_not_available;
    @BindView(R.id.cart_image)
    ImageView checkoutImg;
    @BindView(R.id.total_bill)
    TextView total_bill;
    @BindView(R.id.number_of_items)
    TextView cart_count;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.explore_products)
    Button explore_products;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static int total=0;

    private CartRecyclerAdapter cartRecyclerAdapter;
    private AddSubProductPresenter addSubProductPresenter;
    private CartListPresenter cartListPresenter;
    private SharedPrefs sharedPrefs;


    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private ProgressDialog progressDialog;
    private Context context;


    public CartFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the arguments bundle, which the framework keeps across fragment
     * recreation; onCreate reads them back under the same keys.
     */
    public static CartFragment newInstance(String param1, String param2) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was made with the empty constructor, and then
        // both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        context = getContext();

        // Binding must happen before any @BindView field is touched below; the views come from the
        // layout inflated just above.
        ButterKnife.bind(this, view);

        // With no network, a NoInternetConnectionFragment is added through the host HomeActivity;
        // the cart request below is still made.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            NoInternetConnectionFragment noInternetConnectionFragment = new NoInternetConnectionFragment();
            ((HomeActivity) getActivity()).addFragment(noInternetConnectionFragment, "No Connection");
        }

        // The checkout bar stays hidden until a response reports a cart count above zero.
        checkout_layout.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        sharedPrefs = new SharedPrefs(context);

        // The action bar is hidden only when the host is a HomeActivity, leaving the fragment's
        // own toolbar as the visible bar.
        if(getActivity() instanceof HomeActivity)
        {
            ((HomeActivity) context).getSupportActionBar().hide();
        }

        cartRecyclerAdapter = new CartRecyclerAdapter(context,this);

        // initialise attaches cartRecyclerAdapter to the list, so the adapter has to be created on
        // the line above first.
        initialise();

        // First fetch of the cart; the result arrives later in setProductData.
        cartListPresenter.getCartList(sharedPrefs.getAccessToken());

        checkout_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CheckOutActivity.class);
                startActivity(intent);
            }
        });

        explore_products.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current activity is finished before HomeActivity starts, so back does not
                // return to this screen.
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                getActivity().finish();
                startActivity(intent);
            }
        });

        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        // Refetches the cart each time the fragment resumes, such as on coming back from
        // CheckOutActivity; the null check skips the request if initialise has not run, and any
        // exception is only printed.
        super.onResume();
        try {
            if (cartListPresenter != null) {
                cartListPresenter.getCartList(sharedPrefs.getAccessToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Public entry point for refetching the cart with the current access token; it needs
     * initialise to have run.
     */
    public void refreshCartList()
    {
        cartListPresenter.getCartList(sharedPrefs.getAccessToken());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

        // Each presenter is told to finish through onDestroy when the fragment leaves its
        // activity; the null checks cover a fragment detached before its view was created.
        if (addSubProductPresenter != null) {
            addSubProductPresenter.onDestroy();
        }
        if (cartListPresenter != null) {
            cartListPresenter.onDestroy();
        }

    }


    @Override
    public void showMessage(String message) {
        // getView is null once the view is destroyed, so a late message from a presenter is
        // dropped instead of crashing.
        if (getView() != null) {
            Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgressbar(boolean status) {
        if (status) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so nothing shifts
            // when it hides.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showProgressDialog(boolean status, String message) {
        if (status) {
            // Uses the dialog built in initialise; the message becomes the dialog title.
            progressDialog.setTitle(message);
            progressDialog.show();
        } else {
            progressDialog.cancel();
        }
    }

    @Override
    public void setProductData(List<ProductListDetails> data) {

    }

    @Override
    public void setProductData(CartData data) {

        // The empty-cart panel and the list swap visibility on whether the list is empty, while
        // the checkout bar depends separately on the reported cart count.
        if (data.getCart_list().size() == 0) {
            layout_not_available.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            layout_not_available.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (data.getCart_count() > 0) {
            checkout_layout.setVisibility(View.VISIBLE);
        } else {
            checkout_layout.setVisibility(View.GONE);
        }

        // Labels are rebuilt, not appended to: a total of 450 and a count of 3 show as "₹ 450" and
        // "3 Items".
        total_bill.setText("₹ ");
        total_bill.append(String.valueOf(data.getTotal_discounted()));
        cart_count.setText(String.valueOf(data.getCart_count()));
        cart_count.append(" Items");
        // The adapter receives the new list and redraws all rows.
        cartRecyclerAdapter.setData(data.getCart_list());
        cartRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateAdapter(ProductQuantityUpdateData data, int op) {

        // When nested inside a SubCategoryFragment, the parent's cart summary gets the new count
        // and total instead of this fragment's labels; the adapter row is updated either way.
        if(getParentFragment() instanceof SubCategoryFragment)
        {
            ((SubCategoryFragment)getParentFragment()).updateCartLayout(data.getCart_count(),data.getTotal_discounted());
        }
        else
        {
            total_bill.setText("₹ ");
            total_bill.append(String.valueOf(data.getTotal_discounted()));
            cart_count.setText(String.valueOf(data.getCart_count()));
            cart_count.append(" Items");
        }
        // The row to update and notify is the position carried in data; op is the +1 or -1 change.
        cartRecyclerAdapter.updateQuantityData(data, op);
        // notifyItemChanged redraws the changed row, and notifyDataSetChanged then redraws every
        // row.
        cartRecyclerAdapter.notifyItemChanged(data.getPosition());
        cartRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateAdapter(ProductSizeUpdateData data) {
        if(getParentFragment() instanceof SubCategoryFragment)
        {
            ((SubCategoryFragment)getParentFragment()).updateCartLayout(data.getCart_count(),data.getTotal_discounted());
        }
        else
        {
            total_bill.setText("₹ ");
            total_bill.append(String.valueOf(data.getTotal_discounted()));
            cart_count.setText(String.valueOf(data.getCart_count()));
            cart_count.append(" Items");
        }
        // Applies the new size to the adapter row at data.getPosition().
        cartRecyclerAdapter.updateSizeData(data);
        cartRecyclerAdapter.notifyItemChanged(data.getPosition());
        cartRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAlertDialog(View v, String access_token, int product_id,
                                int product_size_id, int product_quantity, int update_type,
                                int position, String message) {
        // A non-cancelable confirmation, so only "yes" or "no" closes it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog ad = builder.create();
        ad.setCancelable(false);
        ad.setTitle("Clear Cart ?");
        ad.setMessage(message);
        ad.setButton(AlertDialog.BUTTON_POSITIVE,"yes",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On "yes" the same update is sent again with the last argument true, where
                // requestProductQuantityUpdate sends false.
                addSubProductPresenter.requestProductUpdate(v,access_token,product_id,
                        product_size_id,product_quantity,update_type,position,true);
                ad.cancel();
            }
        });
        ad.setButton(AlertDialog.BUTTON_NEGATIVE,"no",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ad.cancel();
            }
        });
        ad.show();
    }

    public void initialise() {
        progressDialog = new ProgressDialog(context);
        // Each presenter gets this fragment as its view and a Retrofit-based provider for its
        // requests.
        cartListPresenter = new CartListPresenterImpl(this, new RetrofitCartListProvider());
        addSubProductPresenter = new AddSubProductPresenterImpl(this, new RetrofitProductQuantityUpdator());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size,
        // letting it skip full relayouts.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(cartRecyclerAdapter);
    }

    /**
     * Forwards a quantity change to AddSubProductPresenter with the last argument false; the
     * result returns through updateAdapter, and the "yes" button in showAlertDialog sends the same
     * request with true.
     */
    protected void requestProductQuantityUpdate(View view, String access_token, int product_id,
                                                int product_size_id, int product_quantity,
                                                int update_type,int position) {

        addSubProductPresenter.requestProductUpdate(view,access_token,product_id,product_size_id,
                product_quantity,update_type,position,false);
    }

    /**
     * Forwards a size change for the row at position; the result returns through
     * updateAdapter(ProductSizeUpdateData).
     */
    protected void requestProductSizeChange(String access_token, int product_id, int product_size_id, int position) {
        addSubProductPresenter.requestProductSizeUpdate(access_token, product_id, product_size_id,position);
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

    @Override
    public void updateAdapter(CartProductQuantityUpdateData data, int op) {
        // Unlike the other updateAdapter overloads, this one also hides the checkout bar when the
        // count drops to zero, such as after removing the last item.
        if (data.getCart_count() > 0) {
            checkout_layout.setVisibility(View.VISIBLE);
        } else {
            checkout_layout.setVisibility(View.GONE);
        }

            total_bill.setText("₹ ");
            total_bill.append(String.valueOf(data.getTotal_discounted()));
            cart_count.setText(String.valueOf(data.getCart_count()));
            cart_count.append(" Items");



        cartRecyclerAdapter.updateQuantityData(data, op);
        cartRecyclerAdapter.notifyItemChanged(data.getPosition());
        cartRecyclerAdapter.notifyDataSetChanged();
    }
}
