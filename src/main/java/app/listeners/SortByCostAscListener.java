package app.listeners;

import android.widget.CompoundButton;

/**
 * Click listener for sort by cost ascending listener.
 *
 * <p>Set the sort array to cost ascending.</p>
 */
public final class SortByCostAscListener implements CompoundButton.OnCheckedChangeListener {

  private final String[] sortArray;

  public SortByCostAscListener(final String[] sortArray) {
    this.sortArray = sortArray;
  }

  @Override
  public void onCheckedChanged(final CompoundButton radioButton, final boolean isChecked) {
    // The button's own state is read; unchecking leaves the stored key unchanged.
    if (radioButton.isChecked()) {
      sortArray[0] = "costasc";
    }
  }
}
