/*
 * Drives the start-up flow: onCreate builds a presenter over a Retrofit provider and sends the
 * stored push token, and the presenter answers with onVersionReceived or onFailed. Both answers
 * hide the progress bar, but only onVersionReceived can leave the screen. onDestroy cancels a
 * pending request through the presenter.
 */
package com.ralbevel.foodo.splash_screen.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.MyApplication;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.helper.ViewUtils;
import com.ralbevel.foodo.home.view.HomeActivity;
import com.ralbevel.foodo.otp_verify.view.OtpActivity;
import com.ralbevel.foodo.splash_screen.model.RetrofitSplashScreenProvider;
import com.ralbevel.foodo.splash_screen.model.data.SplashScreenData;
import com.ralbevel.foodo.splash_screen.presenter.SplashScreenPresenter;
import com.ralbevel.foodo.splash_screen.presenter.SplashScreenPresenterImpl;

/**
 * Launcher screen. It sends the push token, then checks the server's version against the installed
 * one and opens the OTP login (no access token yet) or Home.
 */
public class SplashScreenActivity extends AppCompatActivity implements SplashScreenView {

    private ProgressBar progressBar;
    private SplashScreenPresenter splashScreenPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        progressBar = findViewById(R.id.progressBar);

        splashScreenPresenter = new SplashScreenPresenterImpl(this, new RetrofitSplashScreenProvider());
        splashScreenPresenter.sendFcm(MyApplication.getFcm_token());
    }

    @Override
    public void onVersionReceived(SplashScreenData splashScreenData) throws PackageManager.NameNotFoundException {
        progressBar.setVisibility(View.GONE);
        // The versionCode of the running install, read from the package manager; this lookup is
        // what can throw NameNotFoundException.
        int installedVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        // An older install goes no further than the server's update message.
        if (splashScreenData.getVersion() > installedVersion) {
            // Example: server version 5 with installed 4 shows the dialog and keeps the splash
            // open; with installed 5 or higher the check passes.
            ViewUtils.showAlertDialog(this, getString(R.string.update_title), splashScreenData.getMessage());
            return;
        }
        // An empty stored token means no login yet, so the OTP screen comes next.
        if (new SharedPrefs(this).getAccessToken().equals("")) {
            startActivity(new Intent(this, OtpActivity.class));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        // Removes the splash from the back stack, so Back from the next screen does not return
        // here.
        finish();
    }

    @Override
    public void onFailed() {
        progressBar.setVisibility(View.GONE);
        // No retry is started; the screen stays with the progress bar hidden.
        Toast.makeText(this, R.string.failure_message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashScreenPresenter.onDestroy();
    }
}
