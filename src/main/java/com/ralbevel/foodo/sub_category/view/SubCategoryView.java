/*
 * Screen operations for the sub-category screen: toggle loading, show a message, and build tabs
 * from SubCategoryData; SubCategoryFragment implements them.
 */
package com.ralbevel.foodo.sub_category.view;

import com.ralbevel.foodo.sub_category.model.SubCategoryData;

public interface SubCategoryView {


    void showProgressBar(boolean show);

    void showMessage(String message);

    void setTabs(SubCategoryData subCategoryData);

}
