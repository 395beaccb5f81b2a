package app.listeners;

import android.widget.CompoundButton;

/**
 * Listener for the filter by debt option. Stores "debt" in the filter holder when checked.
 */
public final class FilterDebtListener implements CompoundButton.OnCheckedChangeListener {
    public final String[] filterHolder;

    public FilterDebtListener(final String[] filterHolder_passed){
        filterHolder = filterHolder_passed;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // This acts only when the button becomes checked, so the button being unchecked cannot
        // overwrite the holder.
        if (compoundButton.isChecked()){
            filterHolder[0] = "debt";
        }
    }
}
