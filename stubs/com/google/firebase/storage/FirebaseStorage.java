// Replacement for Firebase Storage: the entry point. Objects are plain files under
// <folder>/storage/<path>, where <folder> is named by the system property "firebase.stub.dir"
// (default <java.io.tmpdir>/firebase-stub), so a file one user uploads another can download.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() { }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    static File root() {
        return new File(System.getProperty("firebase.stub.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-stub").getPath()), "storage");
    }
}
