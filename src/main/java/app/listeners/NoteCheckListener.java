package app.listeners;

import android.widget.CompoundButton;

/**
 * Writes "notedesc" into the shared one-slot array when checked. Unchecking leaves the earlier
 * value in place.
 */
public final class NoteCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final String[] notePick;

    public NoteCheckListener(String[] notePick) {
        this.notePick = notePick;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            notePick[0] = "notedesc";
        }
    }
}
