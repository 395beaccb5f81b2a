package app.listeners;

import android.widget.CompoundButton;

/**
 * Listener for the "All" filter option. Stores "All" in the filter holder when checked.
 */
public final class FilterAllListener implements CompoundButton.OnCheckedChangeListener {
    public final String[] filterHolder;

    public FilterAllListener(final String[] filterHolder_passed){
        filterHolder = filterHolder_passed;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // This acts only when the button becomes checked, so the button being unchecked in the
        // same group cannot overwrite the holder.
        if (compoundButton.isChecked()){
            filterHolder[0] = "All";
        }
    }
}
