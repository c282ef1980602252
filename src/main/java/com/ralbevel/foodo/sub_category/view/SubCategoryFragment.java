/*
 * Shows a category's sub-categories as swipeable tabs, each page a ProductsListFragment, with a
 * checkout bar for the cart and a live minimum-order label. onCreateView binds the views and wires
 * the toolbar, pager and cart click. It then attaches a Firebase listener under
 * MinAmount/<city>/<category name> and asks a SubCategoryPresenter, given this fragment as its
 * view and a Retrofit provider, for the list. setTabs turns the returned SubCategoryData into
 * pages and cart totals, and updateCartLayout refreshes the totals later. onDestroyView removes
 * the Firebase listener, and onDetach tears down the presenter.
 */
package com.ralbevel.foodo.sub_category.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralbevel.foodo.R;
import com.ralbevel.foodo.cart.view.CartFragment;
import com.ralbevel.foodo.helper.Keys;
import com.ralbevel.foodo.helper.NetworkUtils;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.home.view.HomeActivity;
import com.ralbevel.foodo.no_internet_connection.view.NoInternetConnectionFragment;
import com.ralbevel.foodo.products.view.ProductsListFragment;
import com.ralbevel.foodo.sub_category.model.SubCategoryData;
import com.ralbevel.foodo.sub_category.model.SubCategoryDetails;
import com.ralbevel.foodo.sub_category.presenter.SubCategoryPresenter;
import com.ralbevel.foodo.sub_category.presenter.SubCategoryPresenterImpl;
import com.ralbevel.foodo.sub_category.provider.RetrofitSubCategoryDetailsProvider;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryFragment extends Fragment implements SubCategoryView {

    /**
     * These keys are used only by newInstance and onCreate; onCreateView reads other argument
     * keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The sub-category to open first, read from the arguments in onCreateView; a missing key reads
     * as 0.
     */
    int sub_category_id;
    @BindView(R.id.layout_not_available)
    LinearLayout layout_not_available;
    @BindView(R.id.checkout_layout)
    LinearLayout checkout_layout;
    @BindView(R.id.min_amt_text_view)
    TextView minAmtTextView;
    @BindView(R.id.total_bill)
    TextView total_bill;
    @BindView(R.id.number_of_items)
    TextView cart_count;
    @BindView(R.id.item_cart)
    TextView cartTextView;
    @BindView(R.id.cart_image)
    ImageView cartImg;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.coordinate_subcategory)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cart)
    ImageView cartImage;
    /**
     * Created once per view in onCreateView; setTabs replaces its pages and titles.
     */
    private ViewPagerAdapter viewPagerAdapter;
    private String mParam1;
    private String mParam2;
    /**
     * Holds the list last received by setTabs.
     */
    private List<SubCategoryDetails> subCategoryDetailsList;
    private OnFragmentInteractionListener mListener;
    private SubCategoryPresenter subCategoryPresenter;
    private Context context;
    private SharedPrefs sharedPrefs;

    /**
     * Set from each Firebase update just before it is written into minAmtTextView.
     */
    private int minAmt;
    /**
     * Both fields are kept so onDestroyView can detach exactly the listener that onCreateView
     * attached.
     */
    private DatabaseReference minAmountReference;
    private ValueEventListener minAmountListener;
    /**
     * setTabs appends one image string per sub-category and never clears the list, so a second
     * call adds after the first.
     */
    private List<String> images = new ArrayList<>();

    public SubCategoryFragment() {
    }

    /**
     * Stores only the two strings under ARG_PARAM1 and ARG_PARAM2. onCreateView also needs
     * non-null arguments holding category_id, category_name and sub_category_id, which this
     * factory does not set.
     */
    public static SubCategoryFragment newInstance(String param1, String param2) {
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard covers a fragment built with the no-argument constructor, which has no
        // arguments.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_sub_category, container, false);

        context = getContext();
        // Fills the @BindView fields through SubCategoryFragment_ViewBinding; every bound view is
        // null before this line.
        ButterKnife.bind(this, root);

        // With no network it stacks NoInternetConnectionFragment on the host, but it still builds
        // this screen and sends the request.
        if (!NetworkUtils.isNetworkAvailable(getContext()))
            ((HomeActivity) getActivity()).addFragment(new NoInternetConnectionFragment(), "No Connection");
        // The bar stays hidden until setTabs or updateCartLayout sees a positive item count.
        checkout_layout.setVisibility(View.GONE);
        sharedPrefs = new SharedPrefs(getContext());

        // The host's action bar is hidden only when the host is HomeActivity, since this layout
        // carries its own Toolbar.
        if (getActivity() instanceof HomeActivity)
            ((HomeActivity) getContext()).getSupportActionBar().hide();

        checkout_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cart_count is always written as "<n> Items", so a leading '0' means an empty
                // cart. "0 Items" stops here, "10 Items" starts with '1' and passes, and empty
                // text skips the check.
                if (cart_count.getText().length() != 0 && cart_count.getText().charAt(0) == '0') {
                    Toast.makeText(getContext(), "No Products in cart", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The cart opens only when the host is HomeActivity.
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getContext()).addFragment(new CartFragment(), "Cart");
                    ((HomeActivity) getContext()).getSupportActionBar().hide();
                }
            }
        });

        // The presenter gets this fragment as its SubCategoryView and
        // RetrofitSubCategoryDetailsProvider as its data source.
        subCategoryPresenter = new SubCategoryPresenterImpl(this, new RetrofitSubCategoryDetailsProvider());

        toolbar.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.white));
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_back_white_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to the activity, so its back-stack handling decides what appears next.
                getActivity().onBackPressed();
            }
        });

        // Uses the child fragment manager because the pages are ProductsListFragments nested
        // inside this fragment.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(viewPagerAdapter);
        // Tab titles come from the adapter and stay empty until setTabs fills it.
        tabLayout.setupWithViewPager(viewPager);

        // getArguments() must be non-null here. Bundle.getInt returns 0 for an absent key, so a
        // missing category_id requests category 0.
        Bundle arguments = getArguments();
        int categoryId = arguments.getInt("category_id");
        String category_name = arguments.getString("category_name");
        sub_category_id = arguments.getInt("sub_category_id");
        Log.d("SubCategoryFragment", "onCreateView: " + category_name);
        // addValueEventListener fires once now and again on every change until onDestroyView, so
        // the text follows the database. The value must be a whole number for Integer.parseInt. 150
        // shows "Minimum order amount: Rs. 150", while "150.5" throws NumberFormatException.
        minAmountReference = FirebaseDatabase.getInstance().getReference("MinAmount").child(sharedPrefs.getCity()).child(category_name);
        minAmountListener = minAmountReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node shows the no-minimum text without parsing anything, and minAmt
                // keeps its previous value.
                if (dataSnapshot.exists()) {
                    minAmt = Integer.parseInt(dataSnapshot.getValue().toString());
                    minAmtTextView.setText("Minimum order amount: Rs. ".concat(String.valueOf(minAmt)));
                } else {
                    minAmtTextView.setText("No minimum order amount");
                }
            }

            // A cancelled read leaves both the label and minAmt unchanged.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Sent with the access token stored in SharedPrefs and the category id taken from the
        // arguments.
        subCategoryPresenter.requestSubCategoryDetails(sharedPrefs.getAccessToken(), categoryId);
        toolbar.setTitle(category_name);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        AppBarLayout appBarLayout = root.findViewById(R.id.appBarLayout);
        // scrollRange is read once, on the first callback. The bar is fully collapsed when
        // scrollRange + verticalOffset == 0, for example a range of 240 with an offset of -240.
        // isShow tracks that state, and both branches set the title to category_name.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    toolbar.setTitle(category_name);
                    isShow = true;
                } else if (isShow) {
                    toolbar.setTitle(category_name);
                    isShow = false;
                }
            }
        });
        return root;
    }

    /**
     * Removes the MinAmount listener together with the view it writes to; onCreateView adds it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having run, because both fields are assigned there.
        minAmountReference.removeEventListener(minAmountListener);
    }

    /**
     * Forwards the uri only while mListener is set; onDetach clears it.
     */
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
    public void onDetach() {
        // The presenter is torn down only if onCreateView created one.
        super.onDetach();
        mListener = null;
        if (subCategoryPresenter != null)
            subCategoryPresenter.onDestroy();
        onDestroy();
    }

    /**
     * Returns a new list of seven "a" strings on each call.
     */
    public List<String> getData() {
        List<String> strings = new ArrayList<>();

        strings.add("a");
        strings.add("a");
        strings.add("a");
        strings.add("a");
        strings.add("a");
        strings.add("a");
        strings.add("a");

        return strings;
    }

    @Override
    public void showProgressBar(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        if (context != null)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setTabs(SubCategoryData subCategoryData) {
        if (subCategoryData.isSuccess()) {
            if (subCategoryData.getSub_category_list().size() == 0) {
                layout_not_available.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                return;
            } else {
                layout_not_available.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
            }
        }

        subCategoryDetailsList = subCategoryData.getSub_category_list();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Selected once the pager has the pages: it ignores a position while its adapter is empty.
        int requested_position = -1;

        // Each entry adds a page, a title and an image at the same index. If several ids equal
        // sub_category_id, the last one wins: ids 1, 0, 1 with 1 requested select index 2.
        for (int i = 0; i < subCategoryDetailsList.size(); i++) {
            fragments.add(ProductsListFragment.newInstance(subCategoryDetailsList.get(i).getId(), subCategoryDetailsList.get(i).getName()));

            if (subCategoryDetailsList.get(i).getId() == sub_category_id) {
                requested_position = i;
            }
            titles.add(subCategoryDetailsList.get(i).getName());
            images.add(subCategoryDetailsList.get(i).getImage());
        }

        // The pages are set before notifyDataSetChanged so that the pager and the tabs see the new
        // count.
        viewPagerAdapter.setTabData(fragments, titles);
        viewPagerAdapter.notifyDataSetChanged();
        if (requested_position != -1)
            viewPager.setCurrentItem(requested_position);

        // The checkout bar appears only when cart_count is positive.
        if (subCategoryData.getCart_count() > 0) {
            checkout_layout.setVisibility(View.VISIBLE);
        } else {
            checkout_layout.setVisibility(View.GONE);
        }
        // total_discounted 250 and cart_count 3 give "₹ 250" and "3 Items"; the "<n> Items" form
        // is what the checkout click checks.
        total_bill.setText("₹ ");
        total_bill.append(String.valueOf(subCategoryData.getTotal_discounted()));
        cart_count.setText(String.valueOf(subCategoryData.getCart_count()));
        cart_count.append(" Items");
        // A limit equal to the page count keeps every page alive off-screen; with 6
        // sub-categories, all 6 stay created.
        viewPager.setOffscreenPageLimit(subCategoryData.getSub_category_list().size());

        // When both saved Keys values differ from -1 and the saved sub-category id matches this
        // one, the saved position replaces the one chosen above.
        if (Keys.sub_category_position != -1 && Keys.product_id != -1) {
            if (Keys.sub_category_id == sub_category_id) {
                Log.d("sub_id", String.valueOf(sub_category_id));
                viewPager.setCurrentItem(Keys.sub_category_position);
            }
        }
    }

    /**
     * Refreshes the checkout bar after cart changes: 0 items hides it, and the float total prints
     * with a decimal, so 250f shows "₹ 250.0".
     */
    public void updateCartLayout(int no_of_items, float total) {
        if (no_of_items > 0) {
            checkout_layout.setVisibility(View.VISIBLE);
        } else {
            checkout_layout.setVisibility(View.GONE);
        }
        total_bill.setText("₹ ");
        total_bill.append(String.valueOf(total));
        cart_count.setText(String.valueOf(no_of_items));
        cart_count.append(" Items");
    }

    /**
     * Hosts may implement this to receive the uris passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
