package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.drasato.debtreceivablebalance.PersonActivity;

import helpers.AdHelper;

/**
 * Click listener for apply sort filter button.
 *
 * <p>Apply all filter sort to the person list view and close the dialog.</p>
 */
public final class ApplySortClickListener implements View.OnClickListener {

  private final PersonActivity personActivity;
  private final String[] sortArray;
  private final Dialog sortDialog;

  public ApplySortClickListener(final PersonActivity personActivity, final String[] sortArray, final Dialog sortDialog) {
    this.personActivity = personActivity;
    this.sortArray = sortArray;
    this.sortDialog = sortDialog;
  }

  @Override
  public void onClick(final View view) {

    // Start apply the selected sort filter.
    final String sort = sortArray[0];

    // Slot 0 must not be null, since a string switch on null throws. Keys other than the four name
    // and note keys leave both sort fields at their previous values.
    switch (sort) {
      case "nameasc" -> {
        // personSortOrder is column plus direction, matching the person table columns; sortChoice carries
        // the matching lower-case form.
        personActivity.personSortOrder = "name_person ASC";
        personActivity.sortChoice = "name asc";
      }
      case "namedesc" -> {
        personActivity.personSortOrder = "name_person DESC";
        personActivity.sortChoice = "name desc";
      }
      case "noteasc" -> {
        personActivity.personSortOrder = "note_person ASC";
        personActivity.sortChoice = "note asc";
      }
      case "notedesc" -> {
        personActivity.personSortOrder = "note_person DESC";
        personActivity.sortChoice = "note desc";
      }
      default -> {
      }
    }
    // Refresh the person list view.
    personActivity.loadPersons();

    // Dismiss the dialog.
    sortDialog.dismiss();

    // Show the interstitial ads.
    if (personActivity.interstitialAd != null && !AdHelper.isAdFree(personActivity.getApplicationContext())) {
      personActivity.interstitialAd.show(personActivity);
    } else {
      Log.d("TAG", "The interstitial ad wasn't ready yet.");
    }
  }
}
