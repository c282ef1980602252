/*
 * Reports OTP verification: the response data, or a failure message.
 */
package com.ralbevel.foodo.otp_verify;

import com.ralbevel.foodo.otp_verify.model.OtpData;

public interface OtpVerificationCallback {
    void onOtpVerified(OtpData otpData);

    void onFailure(String message);
}
