/*
 * Small local replacement for the Answers custom event (not served): a name and the attributes the
 * app puts, logged by Answers.
 */
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent {
    public CustomEvent(String eventName) {
        attributes.put("eventName", eventName);
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }
}
