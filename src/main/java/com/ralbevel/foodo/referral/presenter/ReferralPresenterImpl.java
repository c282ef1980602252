/*
 * Sits between the view and the data provider. It shows the spinner and asks the provider for
 * data. Either callback then hides the spinner and either passes the response to the view or shows
 * a message.
 */
package com.ralbevel.foodo.referral.presenter;

import com.ralbevel.foodo.referral.OnReferralDataRecievedCallback;
import com.ralbevel.foodo.referral.data.ReferralResponse;
import com.ralbevel.foodo.referral.model.ReferralDataProvider;
import com.ralbevel.foodo.referral.view.ReferralView;

public class ReferralPresenterImpl implements ReferralPresenter {

    ReferralView referralView;
    ReferralDataProvider referralDataProvider;

    public ReferralPresenterImpl(ReferralView referralView,ReferralDataProvider referralDataProvider) {
        this.referralView = referralView;
        this.referralDataProvider = referralDataProvider;
    }

    @Override
    public void requestRefferalData(String accessToken) {

        // The spinner goes up before the request so it covers the whole wait, and both callbacks
        // take it down.
        referralView.showProgressbar(true);
        referralDataProvider.requestRefferalData(accessToken , new OnReferralDataRecievedCallback() {
            @Override
            public void onSuccess(ReferralResponse referralResponse) {
                referralView.showProgressbar(false);
                // A reply that arrived with success false is shown as the server's message, not as
                // data.
                if(referralResponse.isSuccess())
                    referralView.onRefferalDataRecieved(referralResponse);
                else
                    referralView.showMessage(referralResponse.getMessage());

            }

            @Override
            public void onFailure() {
                referralView.showProgressbar(false);
                // onFailure carries no details, so a fixed text is shown for any failed request.
                referralView.showMessage("Unable to connect to server");
            }
        });
    }


}
