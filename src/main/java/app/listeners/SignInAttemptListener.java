/*
 * Checks the sign-in form and starts an email and password sign-in. The trimmed email is checked
 * first, then the password; an empty field gets an error and nothing is sent. Otherwise progress
 * views and a snackbar are shown, and the request is passed to the activity's auth object.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SignInActivity;
import com.google.android.material.snackbar.Snackbar;

public final class SignInAttemptListener implements View.OnClickListener {
    public SignInAttemptListener(SignInActivity activity) {
        this.activity = activity;
    }

    private final SignInActivity activity;

    @Override
    public final void onClick(View v) {
        // Trimming means text of only spaces counts as empty, so "  " becomes "" and gets the
        // error.
        String email = activity.usernameField.getText().toString().trim();
        String password = activity.passwordField.getText().toString().trim();

        // With both fields empty only the username gets an error, because the chain stops at the
        // first failing check.
        if (email.isEmpty()) {
            activity.usernameField.setError(activity.getString(R.string.cannot_empty));
            activity.usernameField.setFocusable(true);
        } else if (password.isEmpty()) {
            activity.passwordField.setError(activity.getString(R.string.cannot_empty));
            activity.passwordField.setFocusable(true);
        } else {
            activity.loginProgress.setVisibility(View.VISIBLE);
            // The snackbar is anchored to the view that currently has focus.
            View currentFocus = activity.getCurrentFocus();
            Snackbar.make(currentFocus, currentFocus.getResources().getText(R.string.in_progress), Snackbar.LENGTH_SHORT).show();

            Log.d("EmailPassword", "signIn:" + email);

            activity.registerCard.getVisibility();
            activity.registerProgress.setVisibility(View.VISIBLE);

            // The sign-in call returns at once; its result arrives later in
            // SignInCompleteListener, tied to the activity's lifecycle, which hides the progress
            // bar. The fields keep their text, so a failed attempt can be retried.
            activity.auth.signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener(activity, new SignInCompleteListener(activity));
        }
    }
}
