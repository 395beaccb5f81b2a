// Stand-in for Firebase Authentication (firebase-auth, not served): a signed-in e-mail/password user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Has no getUid() or isEmailVerified(), unlike Firebase's FirebaseUser.
 */
public class FirebaseUser {
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    /** E-mail/password accounts carry no display name until a profile update sets one. */
    public String getDisplayName() {
        return null;
    }

    public String getEmail() {
        return email;
    }

    /** No mail service here: the request is accepted as the service accepts it, and nothing is sent. */
    public Task<Void> sendEmailVerification() {
        return Tasks.forResult(null);
    }
}
