package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.SeeAllActivity;

/**
 * Click listener for close view on see all activity.
 *
 * <p>Close the see all activity.</p>
 */
public final class CloseSeeAllClickListener implements View.OnClickListener {

  private final SeeAllActivity seeAllActivity;

  public CloseSeeAllClickListener(SeeAllActivity seeAllActivity) {
    this.seeAllActivity = seeAllActivity;
  }

  @Override
  public void onClick(final View view) {
    // Ends the activity, and the system returns to the screen below it on the back stack.
    seeAllActivity.finish();
  }
}
