/*
 * Writes "dateasc" into slot 0 of a shared one-element array when its button becomes checked.
 * Unchecking leaves the slot alone, so a value written by another listener stays.
 */
package app.ui.dialog;

import android.widget.CompoundButton;

public final class DateAscCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final String[] selection;

    public DateAscCheckListener(final String[] selectionFilter) {
        this.selection = selectionFilter;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        if (compoundButton.isChecked()) {
            selection[0] = "dateasc";
        }
    }
}
