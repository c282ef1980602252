/*
 * Entry point the view calls to start loading referral data for an access token.
 */
package com.ralbevel.foodo.referral.presenter;

public interface ReferralPresenter {
    void requestRefferalData(String accessToken);
}
