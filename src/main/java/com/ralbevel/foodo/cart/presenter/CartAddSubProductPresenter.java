/*
 * Presenter contract for changing a cart line's quantity from a tapped view and for releasing
 * pending work.
 */
package com.ralbevel.foodo.cart.presenter;

import android.view.View;

public interface CartAddSubProductPresenter {

    void updateCartProduct(View view, String access_token, int product_id, int quantity,int operation_type,int position,int product_size_id);

    void onDestroy();

}
