/*
 * Relays quantity and size changes from the product list to a ProductQuantityUpdator and turns
 * each callback into view calls. The view and the updator are both supplied through the
 * constructor and kept for the presenter's lifetime. A successful quantity reply updates the
 * adapter with a sign taken from the tapped view. A refused reply shows either an alert or a plain
 * message, and any failure shows the shared failure string. Size changes are wrapped in a progress
 * dialog that is hidden on every outcome.
 */
package com.ralbevel.foodo.products.presenter;

import android.view.View;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.MyApplication;
import com.ralbevel.foodo.products.OnProductQuantityUpdateRequest;
import com.ralbevel.foodo.products.OnProductSizeUpdated;
import com.ralbevel.foodo.products.model.ProductQuantityUpdateData;
import com.ralbevel.foodo.products.model.ProductSizeUpdateData;
import com.ralbevel.foodo.products.provider.ProductQuantityUpdator;
import com.ralbevel.foodo.products.view.ProductListView;

public class AddSubProductPresenterImpl implements AddSubProductPresenter{

    private ProductQuantityUpdator productQuantityUpdator;
    private ProductListView productListView;

    public AddSubProductPresenterImpl(ProductListView productListView, ProductQuantityUpdator productQuantityUpdator) {
        this.productListView = productListView;
        this.productQuantityUpdator = productQuantityUpdator;
    }

    /**
     * Passes every argument straight to the updator; the clicked view is used only to pick the
     * adapter sign and to hand it back to the alert.
     */
    @Override
    public void requestProductUpdate(final View v,final String token, final int product_id, final int product_size_id, final int product_quantity, final int update_type, final int position, final boolean clear_cart) {
        //request for product quantity update
        productQuantityUpdator.requestProductQuantityUpdate(token, product_id, product_size_id, product_quantity, update_type,position,clear_cart, new OnProductQuantityUpdateRequest(){

            @Override
            public void onSuccess(ProductQuantityUpdateData productQuantityUpdateData) {
                if(productQuantityUpdateData.isSuccess()) {
                    // Only the plus button's id gives +1, so a tap from any other view passes -1
                    // to updateAdapter.
                    if(v.getId() == R.id.plus)
                    productListView.updateAdapter(productQuantityUpdateData, +1);
                    else
                        productListView.updateAdapter(productQuantityUpdateData, -1);
                }
                else {
                    // The alert gets the original request arguments except clear_cart, together
                    // with the server's message.
                    if(productQuantityUpdateData.isAlert_dialog()){
                        productListView.showAlertDialog(v,token,product_id,product_size_id,product_quantity,update_type,position,productQuantityUpdateData.getMessage());
                    }
                    else {
                        productListView.showMessage(productQuantityUpdateData.getMessage());
                    }

                }
            }

            // Reached both for transport errors and for replies without a body, so the generic
            // resource string is shown rather than a server message.
            @Override
            public void onFailure() {
                productListView.showMessage(MyApplication.getContext().getResources().getString(R.string.failure_message));
            }

        });
    }

    @Override
    public void requestProductSizeUpdate(String token, int product_id, int product_size_id, int position) {
        // Shown before the request is sent so it covers the whole round trip; both callbacks below
        // hide it again.
        productListView.showProgressDialog(true,"Changing Size");
        productQuantityUpdator.requestProductSizeUpdate(token, product_id, product_size_id, position, new OnProductSizeUpdated(){

            @Override
            public void onSuccess(ProductSizeUpdateData productSizeUpdateData) {
                if(productSizeUpdateData.isSuccess())
                    productListView.updateAdapter(productSizeUpdateData);
                else
                    productListView.showMessage(productSizeUpdateData.getMessage());
                // Runs after either branch, so a refused size change does not leave the dialog on
                // screen.
                productListView.showProgressDialog(false,"");
            }

            @Override
            public void onFailure() {
                productListView.showMessage(MyApplication.getContext().getResources().getString(R.string.failure_message));
                productListView.showProgressDialog(false,"");
            }
        });
    }

    /**
     * Cancels pending calls through the updator; the null check covers an updator passed as null
     * to the constructor.
     */
    @Override
    public void onDestroy() {
        if(productQuantityUpdator!=null){
            productQuantityUpdator.onDestroy();
        }
    }
}
