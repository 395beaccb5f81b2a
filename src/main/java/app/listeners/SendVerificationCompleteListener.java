package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SignInActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.auth.FirebaseUser;

/**
 * Listener on complete for send account verification.
 *
 * <p>Display messages about the task complete.</p>
 */
public final class SendVerificationCompleteListener implements OnCompleteListener<Void> {

  private final SignInActivity signInActivity;
  private final FirebaseUser userAccount;

  public SendVerificationCompleteListener(SignInActivity signInActivity, FirebaseUser userAccount) {
    this.signInActivity = signInActivity;
    this.userAccount = userAccount;
  }

  @Override
  public void onComplete(Task<Void> completeTask) {
    // On success, userAccount.getEmail() is appended after a space; on failure, the exception is logged
    // and a fixed message shows.
    if (completeTask.isSuccessful()) {
      final String result;
      result = signInActivity.getString(R.string.verification_was_send_to_your_email)
          + " " + userAccount.getEmail();
      Toast.makeText(signInActivity, result, Toast.LENGTH_SHORT).show();
    } else {
      Log.e("EmailPassword", "sendEmailVerification",
          completeTask.getException());
      Toast.makeText(signInActivity, R.string.failed_to_send_email_verification,
          Toast.LENGTH_SHORT).show();
    }
  }
}
