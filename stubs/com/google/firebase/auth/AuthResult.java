// Stand-in for Firebase Authentication (firebase-auth, not served): the result of a sign-in or sign-up.
package com.google.firebase.auth;

/**
 * Lacks getUser() and getCredential(), which Firebase's AuthResult declares.
 */
public interface AuthResult {
}
