/*
 * Screen contract for about-us: show the loaded data, show a text message, and turn a loading
 * indicator on or off.
 */
package com.ralbevel.foodo.about_us.view;

import com.ralbevel.foodo.about_us.model.data.AboutUsData;

public interface AboutUsView {
    void setData(AboutUsData aboutUsData);
    void showMessage(String message);
    void showLoader(boolean showLoadingState);
}
