// Stand-in for Firebase Auth: the result type of signInWithCredential. The app only names it as
// Task<AuthResult> and reads the user from FirebaseAuth.getCurrentUser(), so it has no members.
package com.google.firebase.auth;

public interface AuthResult {
}
