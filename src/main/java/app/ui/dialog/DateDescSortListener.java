/*
 * On each change to checked, sets slot 0 of the shared sort array to datedesc; a change to
 * unchecked writes nothing.
 */
package app.ui.dialog;

import android.widget.CompoundButton;

public final class DateDescSortListener
        implements CompoundButton.OnCheckedChangeListener {

    public final String[] sortValues;

    public DateDescSortListener(String[] sortValues) {
        this.sortValues = sortValues;
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        if (cb.isChecked()) {
            sortValues[0] = "datedesc";
        }
    }
}
