package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.ContactActivity;
import com.drasato.debtreceivablebalance.VersionActivity;

/**
 * Click listener for open version on contact activity.
 *
 * <p>Open the version activity when clicking the view.</p>
 */
public final class OpenContactVersionListener implements View.OnClickListener {

  private final ContactActivity contactActivity;

  public OpenContactVersionListener(ContactActivity contactActivity) {
    this.contactActivity = contactActivity;
  }

  @Override
  public void onClick(View v) {
    // Opens the version screen on top of the contact screen, which stays on the back stack, so
    // back returns to it.
    final Intent versionFree = new Intent(
        contactActivity, VersionActivity.class);
    contactActivity.startActivity(versionFree);
  }
}
