/*
 * Callbacks a cart screen implements to show progress, messages, the loaded cart and
 * quantity-change results.
 */
package com.ralbevel.foodo.cart.view;

import com.ralbevel.foodo.cart.model.data.CartData;
import com.ralbevel.foodo.cart.model.data.CartProductQuantityUpdateData;

public interface CartListView {
    void showProgressbar(boolean isShown);

    void showProgressDialog(boolean status, String message);

    void setProductData(CartData data);

    void showMessage(String message);

    void updateAdapter(CartProductQuantityUpdateData data, int op);

}
