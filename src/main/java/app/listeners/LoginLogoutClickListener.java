package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.MyAccountActivity;
import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SignInActivity;

/**
 * Click listener for the my account login / logout button.
 *
 * <p>Open the sign in screen if the user is logged out, otherwise log the user out.</p>
 */
public final class LoginLogoutClickListener implements View.OnClickListener {

  private final MyAccountActivity accountActivity;

  public LoginLogoutClickListener(final MyAccountActivity accountActivity) {
    this.accountActivity = accountActivity;
  }

  @Override
  public void onClick(final View view) {
    // The label text decides the branch: only an exact match with the login string opens sign in.
    // Any other text, including an empty label, takes the other branch.
    if (accountActivity.loginText.getText().toString().equals(accountActivity.getString(R.string.login))) {
      final Intent i = new Intent(accountActivity, SignInActivity.class);
      accountActivity.startActivity(i);
    } else {
      accountActivity.auth.signOut();
      accountActivity.refreshAccountInfo();
      Toast.makeText(accountActivity, R.string.your_account_was_logout, Toast.LENGTH_SHORT).show();
    }
  }
}
