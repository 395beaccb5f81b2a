/*
 * Deletes the debt or receivable row that SeeAllActivity is showing once the user confirms, then
 * refreshes the other screens, may show an interstitial ad, and closes both the dialog and the
 * activity. It relies on seeAllActivity.type and itemId being set before the tap. The row id goes
 * straight into the SQL text.
 */
package app.listeners;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import app.ui.dialog.CalendarFragment;
import app.ui.dialog.DebtFragment;
import app.ui.dialog.ReceivableFragment;
import com.drasato.debtreceivablebalance.MainActivity;
import com.drasato.debtreceivablebalance.SeeAllActivity;
import database.DatabaseHelper;
import helpers.AdHelper;

/**
 * Click listener for delete confirmation button.
 *
 * <p>Delete the selected item.</p>
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {

  private final SeeAllActivity seeAllActivity;
  private final Dialog deleteDialog;

  public DeleteConfirmClickListener(final SeeAllActivity seeAllActivity, final Dialog deleteDialog) {
    this.seeAllActivity = seeAllActivity;
    this.deleteDialog = deleteDialog;
  }

  @Override
  public void onClick(final View view) {

    // Delete the selected item.
    seeAllActivity.db = new DatabaseHelper(seeAllActivity);
    final SQLiteDatabase database = seeAllActivity.db.getReadableDatabase();
    // Any type other than "debt" is handled as a receivable.
    if (seeAllActivity.type.equals("debt")) {
      database.execSQL("DELETE FROM debt WHERE " + "id_debt" + "=" + seeAllActivity.itemId + ";");

      // Refresh debt list view if need.
      try {
        // Each refresh has its own try, so a screen whose static instance is absent or throws does
        // not stop the later refreshes or the close below.
        DebtFragment.instance.loadDebts();
      } catch (final Exception e) {
        e.toString();
      }
      try {
        CalendarFragment.instance.loadDebtList();
      } catch (final Exception e) {
        e.toString();
      }
      try {
        MainActivity.instance.showHomeFragment();
      } catch (final Exception e) {
        e.toString();
      }
    } else {
      database.execSQL("DELETE FROM receivable WHERE " + "id_receivable" + "=" + seeAllActivity.itemId + ";");

      // Refresh receivable list view if need.
      try {
        // These two calls share one try: if the receivable refresh throws, the calendar receivable
        // list is not reloaded. The receivable list is tried again in the next block.
        ReceivableFragment.instance.loadReceivables();
        CalendarFragment.instance.loadReceivableList();
      } catch (final Exception e) {
        e.toString();
      }
      try {
        ReceivableFragment.instance.loadReceivables();
      } catch (final Exception e) {
        e.toString();
      }
    }

    // Show the ads if need.
    if (seeAllActivity.interstitialAd != null && !AdHelper.isAdFree(seeAllActivity.getApplicationContext())) {
      seeAllActivity.interstitialAd.show(seeAllActivity);
    } else {
      Log.d("TAG", "The interstitial ad wasn't ready yet.");
    }

    // Close the dialog and close the seeall activity.
    deleteDialog.dismiss();
    // Finishing is needed because the item this screen showed no longer exists.
    seeAllActivity.finish();
  }
}
