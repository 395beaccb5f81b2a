/*
 * Writes "costdesc" into the shared one-element sort array when its radio button becomes checked,
 * so a later apply step can read the choice from the same array.
 */
package app.listeners;

import android.widget.CompoundButton;

/** @noinspection ClassCanBeRecord*/
public final class CostDescCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final String[] sortValues;

    public CostDescCheckedListener(String[] sortValues) {
        this.sortValues = sortValues;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // An unchecked event changes nothing; the slot keeps its value until another listener
        // overwrites it.
        if (buttonView.isChecked()) {
            sortValues[0] = "costdesc";
        }
    }
}
