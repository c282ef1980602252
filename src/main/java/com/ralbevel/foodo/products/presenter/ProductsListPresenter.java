package com.ralbevel.foodo.products.presenter;

public interface ProductsListPresenter {
    void requestProductList(String token, String query, int category_id);
    void onDestroy();
}
