/*
 * Stores "debt" in the shared one-element filter array when its button becomes checked, so the
 * code that created the array can read which filter was picked.
 */
package app.ui.dialog;

import android.widget.CompoundButton;

public final class DebtFilterListener implements CompoundButton.OnCheckedChangeListener{
    public final String[] selectedFilter;

    public DebtFilterListener(String[] selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uncheck events are ignored, so the value written by the newly checked button stays.
        if (buttonView.isChecked()) {
            this.selectedFilter[0] = "debt";
        }

    }
}
