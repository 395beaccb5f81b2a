/*
 * Writes datedesc into slot 0 of the one-element array it shares with its creator when its button
 * becomes checked; unchecking writes nothing.
 */
package app.ui.dialog;

import android.widget.CompoundButton;

public final class DateDescFilterListener
        implements CompoundButton.OnCheckedChangeListener {

    public final String[] sortValues;

    public DateDescFilterListener(String[] sortValues) {
        this.sortValues = sortValues;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        if (btn.isChecked()) {
            sortValues[0] = "datedesc";
        }
    }
}
