/*
 * Writes the name-ascending sort key into a one-element array shared with the dialog that owns the
 * radio group, whenever this radio becomes checked.
 */
package app.listeners;

import android.widget.CompoundButton;

/**
 * Click listener for the sort by name ascending radio (set on it by PersonSortDialogListener).
 *
 * <p>Set the sort array to name ascending.</p>
 */
public final class SortByNameAscListener implements CompoundButton.OnCheckedChangeListener {

  /**
   * Shared one-element array; slot 0 holds the sort key that is read when the sort is applied.
   */
  private final String[] sortArray;

  public SortByNameAscListener(final String[] sortArray) {
    this.sortArray = sortArray;
  }

  @Override
  public void onCheckedChanged(final CompoundButton radioButton, final boolean isChecked) {
    // Reads the button's own state instead of the isChecked argument; both report the new state,
    // so unchecking writes nothing.
    if (radioButton.isChecked()) {
      sortArray[0] = "nameasc";
    }
  }
}
