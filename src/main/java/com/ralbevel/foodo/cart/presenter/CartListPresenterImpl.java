/*
 * Loads the cart for the view. It shows a progress bar and asks the provider for the cart. On
 * either outcome it hides the bar first, then shows the cart data or a message. The view and the
 * provider are both set in the constructor, and onDestroy hands cleanup to the provider.
 */
package com.ralbevel.foodo.cart.presenter;

import com.ralbevel.foodo.cart.CartListRequestCallback;
import com.ralbevel.foodo.cart.model.CartListProvider;
import com.ralbevel.foodo.cart.model.data.CartData;
import com.ralbevel.foodo.cart.view.CartListView;

public class CartListPresenterImpl implements CartListPresenter {
    private CartListProvider cartListProvider;
    private CartListView cartListView;

    public CartListPresenterImpl(CartListView cartListView, CartListProvider cartListProvider) {
        this.cartListProvider = cartListProvider;
        this.cartListView = cartListView;
    }

    @Override
    public void getCartList(String access_token) {
        cartListView.showProgressbar(true);
        cartListProvider.requestCartList(access_token, new CartListRequestCallback() {
            @Override
            public void onSuccess(CartData cartData) {
                cartListView.showProgressbar(false);
                // A parsed reply with success false gets a fixed text; the server's own message
                // field is not shown.
                if (cartData.isSuccess()) {
                    cartListView.setProductData(cartData);

                } else {
                    cartListView.showMessage("something went wrong !!");
                }
            }

            @Override
            public void onFailure() {
                // Transport failures get a separate connection message, so the user can tell them
                // apart from a refused request.
                cartListView.showProgressbar(false);
                cartListView.showMessage("Sorry we cant connect to our severs! please check your connection!");
            }
        });
    }


    @Override
    public void onDestroy() {
        // Any cancelling or releasing of pending work is left to the provider.
        if(cartListProvider!=null)
        cartListProvider.onDestroy();
    }
}
