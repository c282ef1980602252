/*
 * Reports a referral request's outcome: a parsed response, or a failure with no details.
 */
package com.ralbevel.foodo.referral;

import com.ralbevel.foodo.referral.data.ReferralResponse;

public interface OnReferralDataRecievedCallback {
    void onSuccess(ReferralResponse referralResponse);
    void onFailure();
}
