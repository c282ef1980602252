/*
 * Verifies an OTP from four inputs and reports through the supplied callback; the presenter's
 * onDestroy calls this onDestroy.
 */
package com.ralbevel.foodo.otp_verify.provider;

import com.ralbevel.foodo.otp_verify.OtpVerificationCallback;

public interface OtpVerifyHelperClass {
    void getOtpResponse(String otp,String mobile,String name, String refCode, OtpVerificationCallback otpVerificationCallback);

    void onDestroy();

}
