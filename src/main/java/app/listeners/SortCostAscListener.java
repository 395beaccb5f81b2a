/*
 * Records the ascending-amount sort choice: when its button becomes checked, it writes costasc
 * into slot 0 of the sort holder array passed to the constructor.
 */
package app.listeners;

import android.widget.CompoundButton;

/**
 * RadioButton.OnCheckedChangeListener for the sort by amount ascending option
 */
public final class SortCostAscListener implements CompoundButton.OnCheckedChangeListener {
    public final String[] sortHolder;

    public SortCostAscListener(final String[] sortHolder_passed){
        sortHolder = sortHolder_passed;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only a change to checked writes to the holder; unchecking writes nothing.
        if (compoundButton.isChecked()){
            sortHolder[0] = "costasc";
        }
    }
}
