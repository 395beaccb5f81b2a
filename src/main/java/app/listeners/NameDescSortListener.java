/*
 * Radio-button listener that writes "namedesc" into slot 0 of a shared sort-order array when its
 * button becomes checked; uncheck events change nothing.
 */
package app.listeners;

import android.widget.CompoundButton;

public final class NameDescSortListener implements CompoundButton.OnCheckedChangeListener {
    public final String[] sortOrder;

    public NameDescSortListener(String[] sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button.isChecked()) {
            this.sortOrder[0] = "namedesc";
        }
    }
}
