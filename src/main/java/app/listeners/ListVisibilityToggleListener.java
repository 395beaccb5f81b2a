/*
 * Flips one list between shown and GONE on each check change of a compound button, ignoring
 * whether the button is now checked.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

/** @noinspection ClassCanBeRecord*/
public final class ListVisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final ListView listView;
    public ListVisibilityToggleListener(ListView listView) {
        this.listView = listView;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The test is on the list itself, so a list that starts GONE opens on the first change and
        // closes on the second.
        if (listView.getVisibility() == View.GONE) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }
}
