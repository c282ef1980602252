/*
 * Callback for a sub-category request: onSuccess carries SubCategoryData, and onFailure carries
 * nothing.
 */
package com.ralbevel.foodo.sub_category;

import com.ralbevel.foodo.sub_category.model.SubCategoryData;

public interface OnSubCategoryGetRequest {
    void onSuccess(SubCategoryData subCategoryData);

    void onFailure();
}
