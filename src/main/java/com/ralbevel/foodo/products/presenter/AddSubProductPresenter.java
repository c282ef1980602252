/*
 * Declares the presenter contract for changing a product's cart quantity or size at a list
 * position, plus teardown.
 */
package com.ralbevel.foodo.products.presenter;

import android.view.View;

public interface AddSubProductPresenter {
    void requestProductUpdate(View view,String token,int product_id, int product_size_id, int product_quantity, int update_type, int position, boolean clear_cart);
    void requestProductSizeUpdate(String token,int product_id,int product_size_id,int position);
    void onDestroy();
}
