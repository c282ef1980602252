package com.ralbevel.foodo.otp_verify.model;

/**
 * Reply to an OTP check: the access token when success is true, else the server's message.
 */
public class OtpData {
    private boolean success;
    private String message;
    private String access_token;

    public OtpData(boolean success, String message, String access_token) {
        this.success = success;
        this.message = message;
        this.access_token = access_token;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getAccess_token() {
        return access_token;
    }
}
