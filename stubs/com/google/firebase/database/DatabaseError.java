// Replacement for Firebase Realtime Database: the error handed to onCancelled when the local tree
// file cannot be read.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
