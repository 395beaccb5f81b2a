package app.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

/**
 * Listener for toggling the visibility of a ListView. Shows the ListView if it's
 * currently hidden, and hides it if it's visible.
 */
public final class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final ListView listView;

    public ToggleVisibilityListener(final ListView listView_passed){
        listView = listView_passed;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The checked state is ignored and only the current visibility is flipped. INVISIBLE
        // counts as shown and becomes GONE.
        if (listView.getVisibility() == View.GONE){
            listView.setVisibility(View.VISIBLE);
        }else{
            listView.setVisibility(View.GONE);
        }
    }
}
