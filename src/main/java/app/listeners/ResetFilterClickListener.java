package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.ReceivableActivity;

import app.ui.dialog.ReceivableFragment;

/**
 * Click listener for atur ulang date filter button.
 *
 * <p>Reset all selected date filter to default values.</p>
 */
public final class ResetFilterClickListener implements View.OnClickListener {

  private final ReceivableActivity receivableActivity;

  public ResetFilterClickListener(ReceivableActivity receivableActivity) {
    this.receivableActivity = receivableActivity;
  }

  /**
   * Restores every tab to the "all" state: only "all" gets the primary color, and the other three
   * go white.
   */
  @Override
  public void onClick(final View view) {

    // Select the all view and set the other views as unselected.
    receivableActivity.allTab.setBackgroundColor(
        receivableActivity.getResources().getColor(R.color.primary));
    receivableActivity.dailyTab.setBackgroundColor(Color.WHITE);
    receivableActivity.monthlyTab.setBackgroundColor(Color.WHITE);
    receivableActivity.annualTab.setBackgroundColor(Color.WHITE);

    // Reset the text views to default values.
    receivableActivity.allTab.setText(receivableActivity.getString(R.string.all));
    receivableActivity.monthlyTab.setText(receivableActivity.getString(R.string.monthly));
    receivableActivity.annualTab.setText(receivableActivity.getString(R.string.annual));
    // The daily tab may still show a date picked earlier; restoring its label clears that filter
    // from view.
    receivableActivity.dailyTab.setText(receivableActivity.getString(R.string.daily));

    // Refresh the receivable list view. ReceivableFilterTask reads these from
    // ReceivableFragment.instance, so it lists every period again.
    ReceivableFragment.instance.filterType = "semua";
    ReceivableFragment.instance.searchActive = false;
    receivableActivity.loadReceivables();
  }
}
