/*
 * Contract for loading about-us data asynchronously into a callback and stopping that work when
 * the screen is destroyed.
 */
package com.ralbevel.foodo.about_us.model;

import com.ralbevel.foodo.about_us.AboutUsCallBack;

public interface AboutUsProvider {
    void requestAboutUs(AboutUsCallBack aboutUsCallBack);
    void onDestroy();
}
