/*
 * Handles the result of a Firebase email-and-password sign-in started from SignInActivity. On
 * success with a current user, it closes the sign-in screen and asks the MyAccountActivity
 * instance to refresh its account details. On failure, it logs the exception and shows a toast
 * asking the user to try again. The register and login progress views are hidden afterwards.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.MyAccountActivity;
import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SignInActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public final class SignInCompleteListener implements OnCompleteListener<AuthResult> {

    public final SignInActivity activity;

    public SignInCompleteListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("EmailPassword", "signInWithEmail:success");
            FirebaseUser user = activity.auth.getCurrentUser();
            // A successful task with no current user does nothing beyond hiding the progress
            // views.
            if (user != null) {

                activity.finish();
                // MyAccountActivity.instance must be non-null when a sign-in succeeds, since it is
                // called without a check.
                MyAccountActivity.instance.refreshAccountInfo();
            }
        } else {
            Log.w("EmailPassword", "signInWithEmail:failure", task.getException());
            Toast.makeText(
                            activity,
                            activity.getString(R.string.authentication_failed)
                                    + "\n"
                                    + activity.getString(R.string.try_again),
                            Toast.LENGTH_SHORT)
                    .show();
        }

        // The progress indicators are hidden in every outcome.
        if (activity.registerCard.getVisibility() == View.VISIBLE) {
            activity.registerProgress.setVisibility(View.GONE);
        } else {
            activity.registerProgress.setVisibility(View.GONE);
        }
        activity.loginProgress.setVisibility(View.GONE);
    }
}
