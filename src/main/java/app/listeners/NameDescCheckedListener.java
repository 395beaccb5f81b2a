/*
 * Writes "namedesc" into the shared one-element sort array once its radio button becomes checked,
 * so a later apply step can read it.
 */
package app.listeners;

import android.widget.CompoundButton;

/** @noinspection ClassCanBeRecord*/
public final class NameDescCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final String[] sortValues;

    public NameDescCheckedListener(String[] sortValues) {
        this.sortValues = sortValues;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking leaves the slot as it was; only a newly checked button overwrites it.
        if (buttonView.isChecked()) {
            sortValues[0] = "namedesc";
        }
    }
}
