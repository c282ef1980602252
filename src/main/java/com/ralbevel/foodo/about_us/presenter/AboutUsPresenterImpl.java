/*
 * Mediates between the about-us view and a provider: requestAboutUs shows the loader and asks the
 * provider for data. On either outcome it hides the loader before showing the data, the server's
 * message or a stock failure text.
 */
package com.ralbevel.foodo.about_us.presenter;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.about_us.AboutUsCallBack;
import com.ralbevel.foodo.about_us.model.AboutUsProvider;
import com.ralbevel.foodo.about_us.model.data.AboutUsData;
import com.ralbevel.foodo.about_us.view.AboutUsView;
import com.ralbevel.foodo.helper.MyApplication;

public class AboutUsPresenterImpl implements AboutUsPresenter {

    private AboutUsView aboutUsView;
    private AboutUsProvider aboutUsProvider;

    public AboutUsPresenterImpl(AboutUsView aboutUsView, AboutUsProvider aboutUsProvider) {
        this.aboutUsView = aboutUsView;
        this.aboutUsProvider = aboutUsProvider;
    }

    @Override
    public void requestAboutUs() {
        aboutUsView.showLoader(true);
        aboutUsProvider.requestAboutUs(new AboutUsCallBack() {
            @Override
            public void onSuccess(AboutUsData aboutUsData) {
                aboutUsView.showLoader(false);
                // A reply that arrived but has success false is not a failed call; its own message
                // is shown instead of the data.
                if (aboutUsData.isSuccess()) {
                    aboutUsView.setData(aboutUsData);
                } else {
                    aboutUsView.showMessage(aboutUsData.getMessage());
                }
            }

            @Override
            public void onFailure() {
                aboutUsView.showLoader(false);
                aboutUsView.showMessage(MyApplication.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Passes teardown on to the provider so an unfinished request can be cancelled.
        if (aboutUsProvider != null) {
            aboutUsProvider.onDestroy();
        }
    }
}
