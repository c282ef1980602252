/*
 * Sends an OTP verification request made of the OTP, mobile, name and refer code through Retrofit.
 * It reports the parsed OtpData, or the error message, to an OtpVerificationCallback. The
 * constructor prepares one Retrofit instance with OkHttp, Gson and an RxJava adapter.
 * getOtpResponse creates the RequestOtpVerify service, stores the call and enqueues it, and
 * onDestroy cancels the stored call if there is one.
 */
package com.ralbevel.foodo.otp_verify.provider;

import com.ralbevel.foodo.helper.Urls;
import com.ralbevel.foodo.otp_verify.OtpVerificationCallback;
import com.ralbevel.foodo.otp_verify.api.RequestOtpVerify;
import com.ralbevel.foodo.otp_verify.model.OtpData;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitOtpVerifyHelper implements OtpVerifyHelperClass {
    private Retrofit retrofit;
    /**
     * Only the latest verify call is kept, so onDestroy can cancel a request that is still in
     * flight.
     */
    private Call<OtpData> otpDataCall;

    public RetrofitOtpVerifyHelper() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // The OTP and the returned access token must not be logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        retrofit = new Retrofit.Builder()
                .baseUrl(Urls.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Override
    public void getOtpResponse(String otp, String mobile, String name, String refCode, final OtpVerificationCallback otpVerificationCallback) {
        RequestOtpVerify requestOtpVerify = retrofit.create(RequestOtpVerify.class);
        otpDataCall = requestOtpVerify.verifyOtp(otp, mobile, name, refCode);
        otpDataCall.enqueue(new Callback<OtpData>() {
            @Override
            public void onResponse(Call<OtpData> call, Response<OtpData> response) {
                // The parsed OtpData is handed on without looking at its success flag; that
                // decision is left to the callback.
                otpVerificationCallback.onOtpVerified(response.body());
            }

            @Override
            public void onFailure(Call<OtpData> call, Throwable t) {
                t.printStackTrace();
                // A call cancelled by onDestroy also ends here, so the callback can receive a
                // failure after teardown.
                otpVerificationCallback.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        if (otpDataCall != null) {
            otpDataCall.cancel();
        }
    }
}
