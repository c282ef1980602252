/*
 * Presenter contract: verifyOtp starts verification, and onDestroy is called at teardown.
 */
package com.ralbevel.foodo.otp_verify.presenter;

public interface OtpVerifyPresenter {

    void verifyOtp(String otp,String mobile, String name, String refCode);

    void onDestroy();

}
