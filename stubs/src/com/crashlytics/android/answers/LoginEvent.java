/*
 * Small local replacement for the Answers login event (not served), logged by Answers.
 */
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent {
    public LoginEvent putMethod(String method) {
        attributes.put("method", method);
        return this;
    }

    public LoginEvent putSuccess(boolean success) {
        attributes.put("success", success);
        return this;
    }
}
