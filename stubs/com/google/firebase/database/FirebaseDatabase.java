// Replacement for Firebase Realtime Database: the entry point. All instances and processes on this
// machine share one tree, kept in database.json under the folder named by the system property
// "firebase.stub.dir" (default: <java.io.tmpdir>/firebase-stub); see LocalTree.
package com.google.firebase.database;

import java.util.ArrayList;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() { }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new ArrayList<>());
    }
}
