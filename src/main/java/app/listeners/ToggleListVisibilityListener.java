/*
 * Flips a ListView between VISIBLE and GONE on every check change and ignores the new checked
 * state. A list that starts INVISIBLE is treated as shown and becomes GONE.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

public final class ToggleListVisibilityListener implements CompoundButton.OnCheckedChangeListener
{
    public final ListView listView;

    public ToggleListVisibilityListener(ListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {

        if (listView.getVisibility() == View.GONE)
        {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }
}
