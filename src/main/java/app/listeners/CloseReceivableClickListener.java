package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.ReceivableActivity;

/**
 * Click listener for receivable list close view.
 *
 * <p>Close the receivable activity.</p>
 */
public final class CloseReceivableClickListener implements View.OnClickListener {

  private final ReceivableActivity receivableActivity;

  public CloseReceivableClickListener(ReceivableActivity receivableActivity) {
    this.receivableActivity = receivableActivity;
  }

  @Override
  public void onClick(final View view) {
    // Ends the activity, and the system returns to the screen below it on the back stack.
    receivableActivity.finish();
  }
}
