/*
 * Loads a category's sub-categories for the view. It shows the progress bar, asks the provider
 * with the access token and category id, and on callback hides the bar. A successful reply then
 * goes to setTabs, a reply flagged unsuccessful shows its message, and a transport failure shows
 * the app's generic failure text. onDestroy passes teardown on to the provider.
 */
package com.ralbevel.foodo.sub_category.presenter;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.MyApplication;
import com.ralbevel.foodo.sub_category.OnSubCategoryGetRequest;
import com.ralbevel.foodo.sub_category.model.SubCategoryData;
import com.ralbevel.foodo.sub_category.provider.SubCategoryDetailsProvider;
import com.ralbevel.foodo.sub_category.view.SubCategoryView;

public class SubCategoryPresenterImpl implements SubCategoryPresenter {

    private SubCategoryView subCategoryView;
    private SubCategoryDetailsProvider subCategoryDetailsProvider;

    public SubCategoryPresenterImpl(SubCategoryView subCategoryView, SubCategoryDetailsProvider subCategoryDetailsProvider) {
        this.subCategoryView = subCategoryView;
        this.subCategoryDetailsProvider = subCategoryDetailsProvider;
    }

    @Override
    public void requestSubCategoryDetails(String accessToken, int categoryId) {
        subCategoryView.showProgressBar(true);
        subCategoryDetailsProvider.requestSubCategoryDetails(accessToken, categoryId, new OnSubCategoryGetRequest() {
            @Override
            public void onSuccess(SubCategoryData subCategoryData) {
                subCategoryView.showProgressBar(false);
                if (subCategoryData.isSuccess()) {
                    // The whole reply goes to the view, which builds the tabs from it.
                    subCategoryView.setTabs(subCategoryData);
                } else {
                    subCategoryView.showMessage(subCategoryData.getMessage());
                }
            }

            @Override
            public void onFailure() {
                subCategoryView.showProgressBar(false);
                // No Context is held here, so the text is read through the application context.
                subCategoryView.showMessage(MyApplication.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    @Override
    public void onDestroy() {
        if (subCategoryDetailsProvider != null) {
            subCategoryDetailsProvider.onDestroy();
        }
    }
}
