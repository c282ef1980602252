/*
 * Presenter contract: request sub-categories for an access token and a category id; onDestroy is
 * its teardown call.
 */
package com.ralbevel.foodo.sub_category.presenter;

public interface SubCategoryPresenter {
    void requestSubCategoryDetails(String accessToken, int categoryId);

    void onDestroy();
}
