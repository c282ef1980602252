/*
 * Loads a product list through a ProductListDetailsProvider and drives a ProductListView with the
 * result. It shows the progress bar and makes the request. On either outcome it hides the bar
 * first, then passes on the products or a message. onDestroy forwards to the provider, which is
 * given the chance to drop its pending request.
 */
package com.ralbevel.foodo.products.presenter;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.MyApplication;
import com.ralbevel.foodo.products.OnProductListGetRequest;
import com.ralbevel.foodo.products.model.ProductListData;
import com.ralbevel.foodo.products.provider.ProductListDetailsProvider;
import com.ralbevel.foodo.products.view.ProductListView;

public class ProductsListPresenterImpl implements ProductsListPresenter {

    private ProductListView productListView;
    private ProductListDetailsProvider productListDetailsProvider;

    public ProductsListPresenterImpl(ProductListView productListView, ProductListDetailsProvider productListDetailsProvider) {
        this.productListView = productListView;
        this.productListDetailsProvider = productListDetailsProvider;
    }

    @Override
    public void requestProductList(String token, String query, int sub_category_id) {
        // Shown before the request and hidden first thing in both callbacks.
        productListView.showProgressbar(true);
        productListDetailsProvider.requestProductList(token, query, sub_category_id, new OnProductListGetRequest() {
            @Override
            public void onSuccess(ProductListData productListData) {
                productListView.showProgressbar(false);
                if (productListData.isSuccess()) {
                    // The list is passed on even when it is empty, so the view replaces what it
                    // showed before.
                    productListView.setProductData(productListData.getProduct_list());
                    // An empty list comes with the server's reason, e.g. nothing found for a search
                    if (productListData.getProduct_list().isEmpty()) {
                        productListView.showMessage(productListData.getMessage());
                    }
                } else {
                    // With success false only the server's message is shown and the displayed list
                    // is left as it was.
                    productListView.showMessage(productListData.getMessage());
                }
            }

            @Override
            public void onFailure() {
                productListView.showProgressbar(false);
                // The application context supplies the string whether or not the view is still
                // attached.
                productListView.showMessage(MyApplication.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    @Override
    public void onDestroy() {
        if (productListDetailsProvider != null) {
            productListDetailsProvider.onDestroy();
        }
    }
}
