/*
 * Stores "receivable" in the shared one-element filter array when its button is checked, so the
 * code that created the array can later read the picked filter.
 */
package app.ui.dialog;

import android.widget.CompoundButton;

public final class ReceivableFilterListener implements CompoundButton.OnCheckedChangeListener{
    public final String[] selectedFilter;

    public ReceivableFilterListener(String[] selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The decision comes from the button's current state, and uncheck events change nothing.
        if (buttonView.isChecked()) {
            this.selectedFilter[0] = "receivable";
        }
    }
}
