/*
 * Provider that builds a fixed list in memory and hands it straight to the callback, ignoring the
 * token and the category id; nothing is fetched.
 */
package com.ralbevel.foodo.sub_category.provider;

import android.util.Log;

import com.ralbevel.foodo.sub_category.OnSubCategoryGetRequest;
import com.ralbevel.foodo.sub_category.model.SubCategoryData;
import com.ralbevel.foodo.sub_category.model.SubCategoryDetails;

import java.util.ArrayList;
import java.util.List;

public class MockSubCategoryDetailsProvider implements SubCategoryDetailsProvider {
    @Override
    public void requestSubCategoryDetails(String accessToken, int categoryId, OnSubCategoryGetRequest onSubCategoryGetRequest) {
        List<SubCategoryDetails> subCategoryDetailsList = new ArrayList<>();
        // The list gets eleven entries, all named Fruits: id 1 first, then ids 0 to 9 from the
        // loop, so id 1 appears twice.
        subCategoryDetailsList.add(new SubCategoryDetails(1, "Fruits", "http://images.example/stores/wp-content/uploads/2016/04/123.png", "hg"));
        for (int i = 0; i < 10; i++) {
            subCategoryDetailsList.add(new SubCategoryDetails(i, "Fruits", "http://images.example/stores/wp-content/uploads/2016/04/123.png", "hb"));
        }
        // success is true and every total is 0, so a cart_count of 0 makes
        // SubCategoryFragment.setTabs hide the checkout bar.
        SubCategoryData subCategoryData = new SubCategoryData("", true, 0, 0, 0, subCategoryDetailsList);
        Log.i("GifHeaderParser", "Response : " + subCategoryData.getSub_category_list().size());
        // The callback runs on the caller's thread, before this method returns.
        onSubCategoryGetRequest.onSuccess(subCategoryData);
    }

    /**
     * Nothing to release, because no request is ever left pending.
     */
    @Override
    public void onDestroy() {

    }
}
