package com.ralbevel.foodo.products.presenter;

import android.view.View;

public interface AddSubProductPresenter {
    void requestProductUpdate(View view,String token,int category_id, int product_id, int product_size_id, int product_quantity, int position, boolean override);
    void requestProductSizeUpdate(String token,int category_id,int current_size_id,int new_size_id);
    void onDestroy();
}
