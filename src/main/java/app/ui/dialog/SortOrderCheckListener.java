/*
 * Writes costdesc into slot 0 of the held array when its button becomes checked. Unchecking leaves
 * the slot as it was.
 */
package app.ui.dialog;

import android.widget.CompoundButton;

public final class SortOrderCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final String[] sortOrder;

    public SortOrderCheckListener(String[] strArr) {
        this.sortOrder = strArr;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.isChecked()) {
            this.sortOrder[0] = "costdesc";
        }
    }
}
