/*
 * Writes "person" into slot 0 of the shared array when its button becomes checked. Unchecking
 * leaves the slot unchanged.
 */
package app.listeners;

import android.widget.CompoundButton;

public final class PersonFilterListener implements CompoundButton.OnCheckedChangeListener {
    public final String[] filterValues;

    public PersonFilterListener(String[] filterValues) {
        this.filterValues = filterValues;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            filterValues[0] = "person";
        }
    }
}
