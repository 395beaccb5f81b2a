/*
 * Click handler that finishes the CalendarActivity it was built with, whatever view was clicked,
 * returning to the screen below it in the back stack.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.CalendarActivity;

public final class CalendarCloseListener implements View.OnClickListener {

    public final CalendarActivity activity;

    public CalendarCloseListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
