package com.ralbevel.foodo.products.presenter;

public interface ProductsListPresenter {
    void requestProductList(String token, String device_id, int category_id);
    void onDestroy();
}
