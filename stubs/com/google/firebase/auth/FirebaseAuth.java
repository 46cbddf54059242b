// Stand-in for Firebase Auth: a plain in-process sign-in state, signed out when the process starts.
//
// How the Google account reaches the user: GoogleAuthProvider.getCredential(idToken, null) keeps
// the ID token of the GoogleSignInAccount (the only thing the app hands over; FragmentSetting passes
// just the token string). A Google ID token is a JWT, "header.payload.signature", whose payload is
// base64url JSON holding the account's "email" and "sub" (account id) claims, as Google issues it.
// signInWithCredential decodes that payload (the signature is not checked) and makes a user with
// that email and uid. A token that is missing or has no email fails the returned task.
// Tasks come from the real play-services-tasks, so listeners run on the main looper.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() { }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String[] parts = credential.idToken == null ? new String[0] : credential.idToken.split("\\.");
            if (parts.length < 2) {
                throw new IllegalArgumentException("ID token is not a JWT");
            }
            String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            JSONObject claims = new JSONObject(json);
            String email = claims.optString("email", "");
            if (email.isEmpty()) {
                throw new IllegalArgumentException("ID token has no email claim");
            }
            currentUser = new FirebaseUser(claims.optString("sub", email), email);
            return Tasks.forResult(new AuthResult() { });
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public void signOut() {
        currentUser = null;
    }
}
