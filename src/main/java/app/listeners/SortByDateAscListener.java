package app.listeners;

import android.widget.CompoundButton;

/**
 * Click listener for sort by date ascending listener.
 *
 * <p>Set the sort array to date ascending.</p>
 */
public final class SortByDateAscListener implements CompoundButton.OnCheckedChangeListener {

  private final String[] sortArray;

  public SortByDateAscListener(final String[] sortArray) {
    this.sortArray = sortArray;
  }

  @Override
  public void onCheckedChanged(final CompoundButton radioButton, final boolean isChecked) {
    // The button's own state is read; unchecking leaves the stored key unchanged.
    if (radioButton.isChecked()) {
      sortArray[0] = "dateasc";
    }
  }
}
