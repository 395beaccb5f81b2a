/*
 * When its button turns checked, stores costdesc in slot 0 of the shared one-element sort array;
 * turning unchecked leaves the slot unchanged.
 */
package app.ui.dialog;

import android.widget.CompoundButton;

public final class CostDescSortListener
        implements CompoundButton.OnCheckedChangeListener {

    public final String[] sortValues;

    public CostDescSortListener(String[] sortValues) {
        this.sortValues = sortValues;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button.isChecked()) {
            sortValues[0] = "costdesc";
        }
    }
}
