/*
 * Screen operations the presenter drives: toggling the spinner, showing a text message and
 * displaying loaded referral data.
 */
package com.ralbevel.foodo.referral.view;

import com.ralbevel.foodo.referral.data.ReferralResponse;

public interface ReferralView {
    void showProgressbar(boolean visible);
    void showMessage(String msg);
    void onRefferalDataRecieved(ReferralResponse referralResponse);
}
