/*
 * Implements the product list provider by posting an empty task to a Handler 500 milliseconds
 * after each request; its onDestroy does nothing.
 */
package com.ralbevel.foodo.products.provider;

import android.os.Handler;

import com.ralbevel.foodo.products.OnProductListGetRequest;

public class MockProductListDetailsProvider implements ProductListDetailsProvider {
    @Override
    public void requestProductList(String token, String query, int sub_category_id, OnProductListGetRequest onProductListGetRequest) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        },500);
    }

    @Override
    public void onDestroy() {

    }
}
