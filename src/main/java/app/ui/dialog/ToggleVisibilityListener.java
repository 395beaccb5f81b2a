/*
 * Flips a list between GONE and VISIBLE on every checked change, reading the list's current
 * visibility rather than isChecked.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

public final class ToggleVisibilityListener
        implements CompoundButton.OnCheckedChangeListener {

    public final ListView listView;

    public ToggleVisibilityListener(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        // Any state other than GONE, INVISIBLE included, becomes GONE.
        if (listView.getVisibility() == View.GONE) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }
}
