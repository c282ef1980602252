/*
 * Small local replacement for the realtime database client's error type (not served). The
 * in-process tree never cancels a listener, so none is ever made; callers only name the type.
 */
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
