/*
 * Small local replacement for the Answers event base (not served): the attributes an event was
 * given, in order, for the log line Answers writes.
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

abstract class AnswersEvent {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    @Override
    public String toString() {
        return getClass().getSimpleName() + attributes;
    }
}
