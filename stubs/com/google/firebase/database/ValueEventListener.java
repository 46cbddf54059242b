// Replacement for Firebase Realtime Database: the listener the app implements with anonymous
// classes. Both calls arrive on the Android main looper.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
