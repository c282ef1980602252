package com.ralbevel.foodo.otp_verify.view;

import com.ralbevel.foodo.otp_verify.model.OtpData;

/**
 * Screen side of the OTP flow. The presenter calls onOtpVerified only when verification succeeded.
 */
public interface OtpView {

    void showProgressBar(boolean status);

    void showMessage(String message);

    void onOtpVerified(OtpData otpData);

}
