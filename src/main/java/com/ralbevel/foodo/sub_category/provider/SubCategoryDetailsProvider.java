/*
 * Data-source contract for sub-categories: results arrive through OnSubCategoryGetRequest, and
 * onDestroy is the teardown call.
 */
package com.ralbevel.foodo.sub_category.provider;

import com.ralbevel.foodo.sub_category.OnSubCategoryGetRequest;

public interface SubCategoryDetailsProvider {
    void requestSubCategoryDetails(String accessToken, int categoryId, OnSubCategoryGetRequest onSubCategoryGetRequest);

    void onDestroy();
}
