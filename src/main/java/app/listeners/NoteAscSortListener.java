/*
 * Radio-button listener that writes "noteasc" into slot 0 of a shared sort-order array when its
 * button becomes checked; uncheck events change nothing.
 */
package app.listeners;

import android.widget.CompoundButton;

public final class NoteAscSortListener implements CompoundButton.OnCheckedChangeListener {
    public final String[] sortOrder;

    public NoteAscSortListener(String[] sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button.isChecked()) {
            this.sortOrder[0] = "noteasc";
        }
    }
}
