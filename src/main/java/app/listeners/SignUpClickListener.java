/*
 * Validates the sign-up form of a SignInActivity and, when every check passes, shows progress and
 * starts account creation through the activity's auth object. The listener holds the activity and
 * reads its three text fields on each click.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SignInActivity;
import com.google.android.material.snackbar.Snackbar;

public final class SignUpClickListener implements View.OnClickListener{
    public final SignInActivity activity;
    @Override
    public final void onClick(View e) {
        String username       = activity.registerUsernameField.getText().toString();
        String password       = activity.registerPasswordField.getText().toString();
        String confirmpassword= activity.confirmPasswordField.getText().toString();

        // Checks run in the order username, password, confirmation, so only the first empty field
        // gets an error and the click ends there.
        if(username.isEmpty()){
            activity.registerUsernameField.setError(activity.getString(R.string.cannot_empty));
            activity.registerUsernameField.setFocusable(true);
            return;
        } else if(password.isEmpty()){
            activity.registerPasswordField.setError(activity.getString(R.string.cannot_empty));
            activity.registerPasswordField.setFocusable(true);
            return;
        } else if(confirmpassword.isEmpty()){
            activity.confirmPasswordField.setError(activity.getString(R.string.cannot_empty));
            activity.confirmPasswordField.setFocusable(true);
            return;
        } else if(!password.equals(confirmpassword)){
            activity.confirmPasswordField.setText("");
            View currentFocus = activity.getCurrentFocus();
            Snackbar snackbar = Snackbar.make(currentFocus, currentFocus.getResources().getText(R.string.password_not_same), Snackbar.LENGTH_SHORT);
            snackbar.show();
            return;
        }
        // Reached only when all three fields are filled and match: a password and confirmation of
        // "abc" and "abc" pass, while "abc" and "abd" stop above.
        activity.registerProgress.setVisibility(View.VISIBLE);
        Snackbar sbar = Snackbar.make(activity.getCurrentFocus(), activity.getString(R.string.in_progress), Snackbar.LENGTH_SHORT);
        sbar.show();

        Log.d("EmailPassword", "createAccount:" + username);
        activity.registerCard.getVisibility();
        activity.registerProgress.setVisibility(View.VISIBLE);
        // The username field is sent as the email; the result arrives later in
        // SignUpCompleteListener, bound to the activity's lifecycle, which hides the progress
        // indicator.
        activity.auth.createUserWithEmailAndPassword(username, password).addOnCompleteListener(activity, new SignUpCompleteListener(activity));
    }

    /**
     * The activity's fields, progress view, card and auth are dereferenced on every click, so they
     * must be set before a click arrives.
     */
    public SignUpClickListener(SignInActivity activity) {
        this.activity = activity;
    }
}
