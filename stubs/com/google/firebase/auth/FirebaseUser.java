// Stand-in for Firebase Auth: the signed-in user, with the e-mail address and id ("sub" claim)
// taken from the Google ID token it signed in with.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
