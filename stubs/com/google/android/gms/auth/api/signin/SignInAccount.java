// Stand-in for play-services-auth (served, but not added: its SignInAccount has only a hidden constructor, which app.auth.parcel.SignInAccountCreator calls): SignInAccount.
package com.google.android.gms.auth.api.signin;

/** A sign-in result: its e-mail, the Google account and the user id. */
public class SignInAccount {
    private final String email;
    private final GoogleSignInAccount googleSignInAccount;
    private final String userId;

    public SignInAccount(String email, GoogleSignInAccount googleSignInAccount, String userId) {
        this.email = email;
        this.googleSignInAccount = googleSignInAccount;
        this.userId = userId;
    }
}
