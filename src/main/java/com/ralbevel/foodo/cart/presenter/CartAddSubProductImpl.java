/*
 * Presenter that handles a plus or minus tap on a cart line. It shows a progress dialog and asks
 * the update helper to change the quantity. When the reply comes back, it hides the dialog and
 * then either updates the list adapter or shows a message. The tapped view is held for that
 * asynchronous reply, and its id sets the direction of the adapter update.
 */
package com.ralbevel.foodo.cart.presenter;

import android.view.View;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.cart.CartQuantityUpdateRequestCallback;
import com.ralbevel.foodo.cart.model.CartProductQuantityUpdateHelper;
import com.ralbevel.foodo.cart.model.data.CartProductQuantityUpdateData;
import com.ralbevel.foodo.cart.view.CartListView;

public class CartAddSubProductImpl implements CartAddSubProductPresenter {

    private CartListView cartListView;
    private CartProductQuantityUpdateHelper cartProductQuantityUpdateHelper;

    public CartAddSubProductImpl(CartListView cartListView, CartProductQuantityUpdateHelper cartProductQuantityUpdateHelper) {
        this.cartListView = cartListView;
        this.cartProductQuantityUpdateHelper = cartProductQuantityUpdateHelper;
    }

    @Override
    public void updateCartProduct(final View view, String access_token, int product_id, int quantity, int operation_type, int position,int product_size_id) {
        // Only the dialog label depends on operation_type: 1 shows Adding... and any other value
        // shows Removing....
        if(operation_type==1){
            cartListView.showProgressDialog(true,"Adding...");
        }else {
            cartListView.showProgressDialog(true,"Removing...");
        }

        cartProductQuantityUpdateHelper.requestProductQuantityUpdate(access_token, product_id, quantity, operation_type, position,product_size_id,new CartQuantityUpdateRequestCallback() {

            @Override
            public void onSuccess(CartProductQuantityUpdateData cartProductQuantityUpdateData) {
                cartListView.showProgressDialog(false,"");
                if (cartProductQuantityUpdateData.isSuccess()) {
                    // The direction comes from the tapped view, not from operation_type. R.id.plus
                    // gives +1 and any other id gives -1.
                    if(view.getId()==R.id.plus)
                    cartListView.updateAdapter(cartProductQuantityUpdateData,1);
                    else
                       cartListView.updateAdapter(cartProductQuantityUpdateData, -1);
                } else {
                    // A reply with success false shows the server's own message instead of
                    // updating the list.
                    cartListView.showMessage(cartProductQuantityUpdateData.getMessage());
                }

            }

            @Override
            public void onFailure() {
                cartListView.showProgressDialog(false,"");
                // Reached both on transport errors and when the reply has no body.
                cartListView.showMessage("Unable to reach our servers ! Please check your internet and try again");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Forwards to the helper, which cancels its pending call.
        if (cartProductQuantityUpdateHelper != null)
            cartProductQuantityUpdateHelper.onDestroy();
    }
}
