package app.listeners;

import android.widget.CompoundButton;

/**
 * Listener for the filter by receivable option. Stores "receivable" in the filter holder when checked.
 */
public final class FilterReceivableListener implements CompoundButton.OnCheckedChangeListener {
    public final String[] filterHolder;

    public FilterReceivableListener(final String[] filterHolder_passed){
        filterHolder = filterHolder_passed;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // This acts only when the button becomes checked, so the button being unchecked cannot
        // overwrite the holder.
        if (compoundButton.isChecked()){
            filterHolder[0] = "receivable";
        }
    }
}
