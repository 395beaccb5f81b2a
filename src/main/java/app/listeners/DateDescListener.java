/*
 * Checked-change handler that puts "datedesc" into slot 0 of the shared sort array once its button
 * is checked; becoming unchecked leaves the array untouched.
 */
package app.listeners;

import android.widget.CompoundButton;

public final class DateDescListener implements CompoundButton.OnCheckedChangeListener {

    public final String[] sortOrder;

    public DateDescListener(String[] sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.isChecked()) {
            sortOrder[0] = "datedesc";
        }
    }
}
