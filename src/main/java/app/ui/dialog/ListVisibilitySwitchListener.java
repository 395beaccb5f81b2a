/*
 * Shows or hides a list view each time its switch changes, flipping between VISIBLE and GONE.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

public final class ListVisibilitySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ListView listView;

    public ListVisibilitySwitchListener(ListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The new checked value plays no part. Only the current visibility decides, so INVISIBLE
        // also turns into GONE on the next change.
        ListView listView = this.listView;
        if (listView.getVisibility() == View.GONE) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }
}
