/*
 * Collects mobile, name, refer code and OTP and passes them to an OtpVerifyPresenterImp backed by
 * RetrofitOtpVerifyHelper. It reacts to the presenter through the OtpView methods. A verified
 * reply saves the access token, name and mobile in SharedPrefs, opens HomeActivity and closes this
 * screen. While a request is running the verify button is disabled, and onDestroy hands teardown
 * to the presenter.
 */
package com.ralbevel.foodo.otp_verify.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.home.view.HomeActivity;
import com.ralbevel.foodo.otp_verify.model.OtpData;
import com.ralbevel.foodo.otp_verify.presenter.OtpVerifyPresenter;
import com.ralbevel.foodo.otp_verify.presenter.OtpVerifyPresenterImp;
import com.ralbevel.foodo.otp_verify.provider.RetrofitOtpVerifyHelper;

/**
 * Login screen: mobile, name, refer code and the OTP go to the server; a verified user is stored
 * and Home opens.
 */
public class OtpActivity extends AppCompatActivity implements OtpView {

    private EditText mobile, name, refer_code, otp;
    private Button verify_button;
    private ProgressBar progressBar;
    private OtpVerifyPresenter otpVerifyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        mobile = findViewById(R.id.mobile);
        name = findViewById(R.id.name);
        refer_code = findViewById(R.id.refer_code);
        otp = findViewById(R.id.otp);
        verify_button = findViewById(R.id.verify_button);
        progressBar = findViewById(R.id.progressBar);

        otpVerifyPresenter = new OtpVerifyPresenterImp(this, new RetrofitOtpVerifyHelper());
        verify_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Field values are read as typed, without trimming, and passed in the order otp,
                // mobile, name, refer code.
                otpVerifyPresenter.verifyOtp(otp.getText().toString(), mobile.getText().toString(),
                        name.getText().toString(), refer_code.getText().toString());
            }
        });
    }

    @Override
    public void showProgressBar(boolean status) {
        progressBar.setVisibility(status ? View.VISIBLE : View.GONE);
        // Disabling the button while busy stops a second tap from sending another verify request
        // before the first one answers.
        verify_button.setEnabled(!status);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOtpVerified(OtpData otpData) {
        SharedPrefs sharedPrefs = new SharedPrefs(this);
        sharedPrefs.setAccessToken(otpData.getAccess_token());
        // Name and mobile are read from the fields when the reply arrives, not when verify was
        // tapped, so any edits made in between are the ones saved.
        sharedPrefs.setName(name.getText().toString());
        sharedPrefs.setMobile(mobile.getText().toString());
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the login screen from the back stack, so pressing back from Home does
        // not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        otpVerifyPresenter.onDestroy();
    }
}
