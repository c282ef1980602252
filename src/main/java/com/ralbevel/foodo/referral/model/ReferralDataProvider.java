/*
 * Hides where referral data comes from. Results arrive through the callback, not as a return
 * value.
 */
package com.ralbevel.foodo.referral.model;

import com.ralbevel.foodo.referral.OnReferralDataRecievedCallback;

public interface ReferralDataProvider {
    void requestRefferalData(String accessToken, OnReferralDataRecievedCallback onReferralDataRecievedCallback);
}
