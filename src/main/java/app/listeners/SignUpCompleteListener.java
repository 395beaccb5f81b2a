/*
 * Handles the result of creating a Firebase email-and-password account from SignInActivity. On
 * success, it shows a long snackbar about the verification email, asks Firebase to send that email
 * to the new user and hides the register card. On failure, it logs the exception and shows a retry
 * toast. Either outcome then hides the registration progress view.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SignInActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public final class SignUpCompleteListener implements OnCompleteListener<AuthResult> {

    public final SignInActivity activity;

    public SignUpCompleteListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("EmailPassword", "createUserWithEmail:success");
            // Success is expected to leave the new account signed in, because user is used below
            // without a null check.
            FirebaseUser user = activity.auth.getCurrentUser();
            // The snackbar anchors to the focused view, which must exist; Snackbar searches up
            // from it for a suitable parent layout.
            View currentFocus = activity.getCurrentFocus();
            Snackbar.make(
                    currentFocus,
                    currentFocus.getResources().getText(R.string.we_has_to_send_email_verification_to_your_email),
                    Snackbar.LENGTH_LONG
            ).show();

            // The verification email's result goes to SendVerificationCompleteListener, which is
            // tied to the activity's lifecycle.
            user.sendEmailVerification()
                    .addOnCompleteListener(
                            activity,
                            new SendVerificationCompleteListener(activity, user));
            // The card is hidden as soon as the send is queued, not once the email has gone out.
            activity.registerCard.setVisibility(View.GONE);
        } else {
            Log.w("EmailPassword", "createUserWithEmail:failure", task.getException());
            Toast.makeText(activity, activity.getString(R.string.authentication_failed) + "\n" +
                    activity.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        }


        // The progress indicator ends up hidden whatever the task result.
        if (activity.registerCard.getVisibility() == View.VISIBLE) {
            activity.registerProgress.setVisibility(View.GONE);
        } else {
            activity.registerProgress.setVisibility(View.GONE);
        }
    }
}
