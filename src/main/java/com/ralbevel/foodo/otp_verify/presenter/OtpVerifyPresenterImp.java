/*
 * Drives OTP verification between a view and a helper. It shows a progress indicator, passes the
 * four inputs to the helper, and turns the helper's callback into view updates and Answers
 * analytics events. A non-null reply flagged as success goes to the view. A non-null reply without
 * the flag, or a null reply, shows a message. A transport failure shows a fixed string resource.
 * Every callback branch hides the progress indicator, and onDestroy passes teardown to the helper.
 */
package com.ralbevel.foodo.otp_verify.presenter;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.MyApplication;
import com.ralbevel.foodo.otp_verify.OtpVerificationCallback;
import com.ralbevel.foodo.otp_verify.model.OtpData;
import com.ralbevel.foodo.otp_verify.provider.OtpVerifyHelperClass;
import com.ralbevel.foodo.otp_verify.view.OtpView;

public class OtpVerifyPresenterImp implements OtpVerifyPresenter {
    private OtpView otpView;
    private OtpVerifyHelperClass otpVerifyHelperClass;


    public OtpVerifyPresenterImp(OtpView otpView,OtpVerifyHelperClass otpVerifyHelperClass){
        this.otpView=otpView;
        this.otpVerifyHelperClass=otpVerifyHelperClass;

    }

    /**
     * The parameters are final so the anonymous callback can read mobile and name for the
     * analytics events.
     */
    @Override
    public void verifyOtp(final String otp,final String mobile, final String name, final String refCode) {
        // The indicator is shown before the request, and each callback branch below hides it
        // again; a new branch must also hide it, or the indicator stays visible.
        otpView.showProgressBar(true);

        otpVerifyHelperClass.getOtpResponse(otp,mobile,name,refCode, new OtpVerificationCallback() {
            @Override
            public void onOtpVerified(OtpData otpData) {
                if(otpData!=null){
                    // Only a server success flag moves the view forward through onOtpVerified.
                    // Otherwise the server's own message is shown.
                    if(otpData.isSuccess()){
                        otpView.onOtpVerified(otpData);
                        Answers.getInstance().logCustom(new CustomEvent("Login-Otp Verified Successfully").putCustomAttribute("Mobile",mobile).putCustomAttribute("Name",name));
                        Answers.getInstance().logLogin(new LoginEvent().putMethod("OTP").putSuccess(true));


                    }else{
                        Answers.getInstance().logCustom(new CustomEvent("Login-Otp Verification Failed").putCustomAttribute("Mobile",mobile).putCustomAttribute("Name",name));
                        Answers.getInstance().logLogin(new LoginEvent().putMethod("OTP").putSuccess(false));
                        otpView.showMessage(otpData.getMessage());
                    }
                    // This runs after both a success and a server-reported failure, so on success
                    // the view gets the data before the indicator is hidden.
                    otpView.showProgressBar(false);

                }else{
                    otpView.showProgressBar(false);
                    otpView.showMessage("Please try again!");
                    // A null reply is logged with the method "OTP Data Null" instead of "OTP", and
                    // no custom event is logged for it.
                    Answers.getInstance().logLogin(new LoginEvent().putMethod("OTP Data Null").putSuccess(false));
                }

            }

            @Override
            public void onFailure(String message) {
                otpView.showProgressBar(false);
                // The helper's message is not shown; the user sees a fixed string resource read
                // through the application context.
                otpView.showMessage(MyApplication.getContext().getResources().getString(R.string.failure_message));
            }
        });

    }

    @Override
    public void onDestroy() {
        // Teardown is passed on only when a helper was supplied.
        if(otpVerifyHelperClass!=null){
            otpVerifyHelperClass.onDestroy();

        }

    }
}
