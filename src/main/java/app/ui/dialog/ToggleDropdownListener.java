/*
 * Shows or hides the CalendarFragment's calendar on each click and swaps the fragment's arrow icon
 * to match. The calendar's current visibility is the only state it reads.
 */
package app.ui.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.drasato.debtreceivablebalance.R;

public final class ToggleDropdownListener implements View.OnClickListener{
    public final CalendarFragment fragment;

    public ToggleDropdownListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ImageView icon;
        Drawable arrow;
        // The arrow points down while the calendar is hidden and up while it is shown.
        if (this.fragment.calendarView.getVisibility() == View.VISIBLE) {
            // GONE takes the calendar out of the layout, so the views below move up instead of
            // leaving a blank space.
            this.fragment.calendarView.setVisibility(View.GONE);
            icon = this.fragment.closeIcon;
            arrow = this.fragment.getResources().getDrawable(R.drawable.ic_baseline_arrow_drop_down_24);
            icon.setImageDrawable(arrow);
        } else {
            this.fragment.calendarView.setVisibility(View.VISIBLE);
            icon = this.fragment.closeIcon;
            arrow = this.fragment.getResources().getDrawable(R.drawable.ic_baseline_arrow_drop_up_24);
            icon.setImageDrawable(arrow);
        }

    }

}
