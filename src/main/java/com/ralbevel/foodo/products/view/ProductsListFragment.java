/*
 * Lists products in a vertical RecyclerView and lets each row change its quantity or size in the
 * cart. Two presenters use this fragment as their view: ProductsListPresenterImpl loads the list
 * and AddSubProductPresenterImpl applies cart changes, each backed by a Retrofit provider. The
 * mode depends only on whether arguments exist. With arguments the tab's products load at once;
 * without them the toolbar and search bar appear and each search makes a load. Replies come back
 * through the ProductListView methods.
 */
package com.ralbevel.foodo.products.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.helper.ViewUtils;
import com.ralbevel.foodo.products.model.ProductListDetails;
import com.ralbevel.foodo.products.model.ProductQuantityUpdateData;
import com.ralbevel.foodo.products.model.ProductSizeUpdateData;
import com.ralbevel.foodo.products.presenter.AddSubProductPresenter;
import com.ralbevel.foodo.products.presenter.AddSubProductPresenterImpl;
import com.ralbevel.foodo.products.presenter.ProductsListPresenter;
import com.ralbevel.foodo.products.presenter.ProductsListPresenterImpl;
import com.ralbevel.foodo.products.provider.RetrofitProductListDetailsProvider;
import com.ralbevel.foodo.products.provider.RetrofitProductQuantityUpdator;
import com.ralbevel.foodo.sub_category.view.SubCategoryFragment;

import java.util.List;

/**
 * Products of one sub-category tab (newInstance), or, created with no arguments (drawer "search
 * product"), a search field whose query lists search/ results. Both use the same rows, and the
 * rows' quantity and size changes come back through the ProductListView methods.
 */
public class ProductsListFragment extends Fragment implements ProductListView {

    /**
     * Argument keys written by newInstance; whether any arguments are present is what selects tab
     * mode in onCreateView.
     */
    private static final String ARG_SUB_CATEGORY_ID = "sub_category_id";
    private static final String ARG_NAME = "name";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    @BindView(R.id.search_query)
    EditText search_query;
    @BindView(R.id.search_button)
    Button search_button;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private ProductsRecyclerAdapter productsRecyclerAdapter;
    private ProductsListPresenter productsListPresenter;
    /**
     * Handles the + / - and size changes made from rows, kept separate from the presenter that
     * loads the list.
     */
    private AddSubProductPresenter addSubProductPresenter;
    private SharedPrefs sharedPrefs;
    /**
     * One dialog is reused for every cart update; showProgressDialog only retitles it and shows or
     * cancels it.
     */
    private ProgressDialog progressDialog;
    /**
     * Captured in onCreateView; showMessage checks it for null before making a toast.
     */
    private Context context;

    public ProductsListFragment() {
        // Required empty public constructor
    }

    /**
     * A tab listing the products of one sub-category.
     */
    public static ProductsListFragment newInstance(int sub_category_id, String name) {
        ProductsListFragment fragment = new ProductsListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SUB_CATEGORY_ID, sub_category_id);
        args.putString(ARG_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products_list, container, false);
        context = getContext();
        ButterKnife.bind(this, view);
        sharedPrefs = new SharedPrefs(context);
        progressDialog = new ProgressDialog(context);

        // The adapter is given this fragment so that rows can call back into it, as the quantity
        // and size methods below are called.
        productsRecyclerAdapter = new ProductsRecyclerAdapter(context, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(productsRecyclerAdapter);

        productsListPresenter = new ProductsListPresenterImpl(this, new RetrofitProductListDetailsProvider());
        addSubProductPresenter = new AddSubProductPresenterImpl(this, new RetrofitProductQuantityUpdator());

        // Tab mode: an empty query makes the provider use the sub-category listing rather than
        // search.
        if (getArguments() != null) {
            productsListPresenter.requestProductList(sharedPrefs.getAccessToken(), "", getArguments().getInt(ARG_SUB_CATEGORY_ID));
        } else {
            toolbar.setVisibility(View.VISIBLE);
            search_layout.setVisibility(View.VISIBLE);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().onBackPressed();
                }
            });
            search_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is trimmed, so a query of only spaces counts as empty and sends
                    // nothing.
                    String query = search_query.getText().toString().trim();
                    if (query.isEmpty()) {
                        return;
                    }
                    ViewUtils.hideKeyboard(search_query);
                    // Every search is sent with sub-category id 0; the non-empty query is what
                    // selects the search service.
                    productsListPresenter.requestProductList(sharedPrefs.getAccessToken(), query, 0);
                }
            });
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Runs after the view is gone; the null checks cover a detach that happens before
        // onCreateView ever created the presenters.
        super.onDetach();
        if (productsListPresenter != null) {
            productsListPresenter.onDestroy();
        }
        if (addSubProductPresenter != null) {
            addSubProductPresenter.onDestroy();
        }
    }

    /**
     * Called by the rows' + and - buttons; clear_cart is false, the clear-cart dialog resends with
     * true.
     */
    public void requestProductQuantityUpdate(View view, String token, int product_id, int product_size_id,
                                             int product_quantity, int update_type, int position, boolean clear_cart) {
        // All values are passed through unchanged; the outcome comes back through the
        // ProductListView methods below.
        addSubProductPresenter.requestProductUpdate(view, token, product_id, product_size_id, product_quantity,
                update_type, position, clear_cart);
    }

    /**
     * Called by a row's size picker for a product already in the cart.
     */
    public void requestProductSizeChange(String token, int product_id, int product_size_id, int position) {
        addSubProductPresenter.requestProductSizeUpdate(token, product_id, product_size_id, position);
    }

    public void answersLog(ProductListDetails productListDetails) {
        // Logs an "Add To Cart" custom event; the product id is sent as text, e.g. 42 becomes
        // "42".
        Answers.getInstance().logCustom(new CustomEvent("Add To Cart")
                .putCustomAttribute("Product Name", productListDetails.getName())
                .putCustomAttribute("Product Id", String.valueOf(productListDetails.getProduct_id())));
    }

    @Override
    public void setProductData(List<ProductListDetails> productListDetailsList) {
        // Replaces the whole list and redraws every row, including when the list is empty.
        productsRecyclerAdapter.setData(productListDetailsList);
        productsRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Updates the row; inside SubCategoryFragment the parent's checkout bar shows the new count and
     * total.
     */
    @Override
    public void updateAdapter(ProductQuantityUpdateData productQuantityUpdateData, int op) {
        // Only a SubCategoryFragment parent has a checkout bar to refresh; under any other host
        // only the row is updated.
        if (getParentFragment() instanceof SubCategoryFragment) {
            ((SubCategoryFragment) getParentFragment()).updateCartLayout(productQuantityUpdateData.getCart_count(), productQuantityUpdateData.getTotal_discounted());
        }
        productsRecyclerAdapter.updateQuantityData(productQuantityUpdateData, op);
        // Only the changed row is redrawn, located by the position the update carried back.
        productsRecyclerAdapter.notifyItemChanged(productQuantityUpdateData.getPosition());
    }

    @Override
    public void updateAdapter(ProductSizeUpdateData productSizeUpdateData) {
        if (getParentFragment() instanceof SubCategoryFragment) {
            ((SubCategoryFragment) getParentFragment()).updateCartLayout(productSizeUpdateData.getCart_count(), productSizeUpdateData.getTotal_discounted());
        }
        productsRecyclerAdapter.updateSizeData(productSizeUpdateData);
        productsRecyclerAdapter.notifyItemChanged(productSizeUpdateData.getPosition());
    }

    /**
     * The server refused a product of another restaurant: "yes" clears the cart and adds it.
     */
    @Override
    public void showAlertDialog(final View view, final String token, final int product_id, final int product_size_id,
                                final int product_quantity, final int update_type, final int position, String message) {
        final AlertDialog ad = new AlertDialog.Builder(context).create();
        // Not cancelable, so only the yes or no buttons close it.
        ad.setCancelable(false);
        ad.setTitle("Clear Cart ?");
        ad.setMessage(message);
        ad.setButton(AlertDialog.BUTTON_POSITIVE, "yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The same update is sent again with clear_cart set to true, e.g. a first tap sent
                // false, got this dialog, and yes resends with true.
                addSubProductPresenter.requestProductUpdate(view, token, product_id, product_size_id, product_quantity,
                        update_type, position, true);
                ad.cancel();
            }
        });
        ad.setButton(AlertDialog.BUTTON_NEGATIVE, "no", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No leaves the cart and the row as they were, and no request is sent.
                ad.cancel();
            }
        });
        ad.show();
    }

    @Override
    public void showMessage(String message) {
        if (context != null)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog(boolean show, String message) {
        if (show) {
            // The message becomes the dialog's title, not its body.
            progressDialog.setTitle(message);
            progressDialog.show();
        } else {
            progressDialog.cancel();
        }
    }

    @Override
    public void showProgressbar(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
