/*
 * Small local replacement for the realtime database client's snapshot (not served): the value at a
 * path of the in-process tree when a listener is called. Only the members the app calls are here.
 */
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** A map for an inner node; String, Long, Double or Boolean (or what setValue stored) for a leaf. */
    public Object getValue() {
        return value;
    }
}
