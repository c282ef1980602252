/*
 * Declares what the product list screen must offer its presenters: setting the list, updating the
 * adapter after a quantity or size change, and showing alerts, messages, a progress dialog and a
 * progress bar.
 */
package com.ralbevel.foodo.products.view;

import android.view.View;

import com.ralbevel.foodo.products.model.ProductListDetails;
import com.ralbevel.foodo.products.model.ProductQuantityUpdateData;
import com.ralbevel.foodo.products.model.ProductSizeUpdateData;

import java.util.List;

public interface ProductListView {
    void setProductData(List<ProductListDetails> productListDetailsList);
    /**
     * AddSubProductPresenterImpl passes op as +1 for the plus button and -1 for any other view.
     */
    void updateAdapter(ProductQuantityUpdateData productQuantityUpdateData,int op);
    void updateAdapter(ProductSizeUpdateData productSizeUpdateData );
    void showAlertDialog(View view,String token,int product_id, int product_size_id, int product_quantity, int update_type, int position, String message);
    void showMessage(String message);
    void showProgressDialog(boolean show,String message);
    void showProgressbar(boolean show);
}
