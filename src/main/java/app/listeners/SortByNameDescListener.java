package app.listeners;

import android.widget.CompoundButton;

/**
 * Click listener for sort by name descending listener.
 *
 * <p>Set the sort array to name descending.</p>
 */
public final class SortByNameDescListener implements CompoundButton.OnCheckedChangeListener {

  /**
   * Shared one-element array; slot 0 holds the sort key that is read when the sort is applied.
   */
  private final String[] sortArray;

  public SortByNameDescListener(final String[] sortArray) {
    this.sortArray = sortArray;
  }

  @Override
  public void onCheckedChanged(final CompoundButton radioButton, final boolean isChecked) {
    if (radioButton.isChecked()) {
      sortArray[0] = "namedesc";
    }
  }
}
