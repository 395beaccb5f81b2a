// Stand-in for Firebase Authentication (firebase-auth, not served): e-mail/password accounts kept in memory for the process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** Passwords by e-mail address of the accounts created in this process. */
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** Creates the account and signs it in; fails if the address already has one. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        synchronized (passwords) {
            if (passwords.containsKey(email)) {
                // This stub uses a plain FirebaseException, where Firebase fails with its subclass
                // FirebaseAuthUserCollisionException.
                return Tasks.forException(new FirebaseException(
                        "The email address is already in use by another account."));
            }
            // Neither the address format nor the password length is checked here, while Firebase
            // rejects passwords under six characters.
            passwords.put(email, password);
        }
        return signIn(email);
    }

    /** Signs in only with the password the account was created with. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String stored;
        synchronized (passwords) {
            stored = passwords.get(email);
        }
        if (stored == null) {
            // Firebase fails with FirebaseAuthInvalidUserException here and
            // FirebaseAuthInvalidCredentialsException below, where this stub uses plain
            // FirebaseException.
            return Tasks.forException(new FirebaseException(
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!stored.equals(password)) {
            return Tasks.forException(new FirebaseException(
                    "The password is invalid or the user does not have a password."));
        }
        return signIn(email);
    }

    private Task<AuthResult> signIn(String email) {
        currentUser = new FirebaseUser(email);
        return Tasks.forResult(new AuthResult() {});
    }
}
