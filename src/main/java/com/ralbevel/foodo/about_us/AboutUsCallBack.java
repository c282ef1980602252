/*
 * Callback for an about-us load, which either delivers the loaded data or reports a failure with
 * no detail.
 */
package com.ralbevel.foodo.about_us;

import com.ralbevel.foodo.about_us.model.data.AboutUsData;

public interface AboutUsCallBack {
    void onSuccess(AboutUsData aboutUsData);
    void onFailure();
}
