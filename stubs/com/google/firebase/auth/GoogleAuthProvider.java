// Stand-in for Firebase Auth: turns the ID token of a Google Sign-In account into a credential.
// The access token is not used (the app passes null).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() { }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
