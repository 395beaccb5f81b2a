/*
 * When its button turns checked, stores costasc in slot 0 of the shared one-element sort array;
 * turning unchecked leaves the slot unchanged.
 */
package app.ui.dialog;

import android.widget.CompoundButton;

public final class CostAscSortListener
        implements CompoundButton.OnCheckedChangeListener {

    public final String[] sortValues;

    public CostAscSortListener(String[] sortValues) {
        this.sortValues = sortValues;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        if (btn.isChecked()) {
            sortValues[0] = "costasc";
        }
    }
}
