package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.ReceivableActivity;
import com.drasato.debtreceivablebalance.VersionActivity;

/**
 * Click listener for open version on receivable activity.
 *
 * <p>Open the version activity when clicking the view.</p>
 */
public final class OpenReceivableVersionListener implements View.OnClickListener {

  private final ReceivableActivity receivableActivity;

  public OpenReceivableVersionListener(ReceivableActivity receivableActivity) {
    this.receivableActivity = receivableActivity;
  }

  @Override
  public void onClick(View v) {
    // Opens the version screen on top of the receivable screen, which stays on the back stack, so
    // back returns to it.
    final Intent versionFree = new Intent(receivableActivity, VersionActivity.class);
    receivableActivity.startActivity(versionFree);
  }
}
