/*
 * Shows or hides one list each time a compound button changes state. The list's current visibility
 * decides the result, not the new checked value.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

/** @noinspection ClassCanBeRecord*/
public final class ListVisibilityFlipListener implements CompoundButton.OnCheckedChangeListener {
    private final ListView listView;

    public ListVisibilityFlipListener(ListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // GONE becomes VISIBLE, and both VISIBLE and INVISIBLE become GONE. Each event flips the
        // list even if it is out of step with the checkbox.
        if (listView.getVisibility() == View.GONE) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }
}
