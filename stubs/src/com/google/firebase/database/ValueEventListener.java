/*
 * Small local replacement for the realtime database client's listener interface (not served).
 * FirebaseDatabase calls it on the main thread.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
