// Stand-in for Firebase Auth: the credential that GoogleAuthProvider.getCredential builds. It only
// carries the Google ID token on to FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
