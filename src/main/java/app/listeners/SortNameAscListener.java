/*
 * Puts the key "nameasc" into slot 0 of a shared one-element array when its radio button turns
 * checked.
 */
package app.listeners;

import android.widget.CompoundButton;

/**
 * RadioButton.OnCheckedChangeListener for the sort by name ascending option
 */
public final class SortNameAscListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Same array instance as the dialog's, so the write is seen by whoever applies the sort later.
     */
    public final String[] sortHolder;

    public SortNameAscListener(final String[] sortHolder_passed){
        sortHolder = sortHolder_passed;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // This writes only when checked, so the button being unchecked in the same group leaves
        // the stored key alone.
        if (compoundButton.isChecked()){
            sortHolder[0] = "nameasc";
        }
    }
}
