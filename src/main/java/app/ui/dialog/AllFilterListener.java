/*
 * Writes the "All" filter key into a one-element array shared with the code that created this
 * listener, so that code can read the chosen filter later.
 */
package app.ui.dialog;

import android.widget.CompoundButton;

public final class AllFilterListener implements CompoundButton.OnCheckedChangeListener {
    public final String[] selectedFilter;

    public AllFilterListener(String[] selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked transition writes, and uncheck events change nothing.
        if (buttonView.isChecked()) {
            selectedFilter[0] = "All";
        }
    }
}
