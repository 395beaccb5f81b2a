/*
 * Reacts to a day picked in a CalendarView by storing it as a zero-padded year-month-day string on
 * CalendarFragment.instance, then asking the activity to reload its receivable list and its
 * calendar list.
 */
package app.listeners;

import android.widget.CalendarView;

import com.drasato.debtreceivablebalance.CalendarActivity;

import app.ui.dialog.CalendarFragment;

public final class CalendarDateListener implements CalendarView.OnDateChangeListener {

    public final CalendarActivity activity;

    public CalendarDateListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        String bulan;
        // CalendarView months are zero-based, so month 0 with day 5 becomes "01" and "05" after
        // the shift and padding below.
        int imonth = month + 1;
        if (imonth < 10) {
            bulan = "0" + imonth;
        } else {
            bulan = "" + imonth;
        }
        String hari;
        if (dayOfMonth < 10) {
            hari = "0" + dayOfMonth;
        } else {
            hari = "" + dayOfMonth;
        }
        // The lists' tasks read the date from CalendarFragment.instance.
        CalendarFragment.instance.selectedDate = year + "-" + bulan + "-" + hari;
        // Both reloads run only after the date field is set.
        activity.loadReceivableList();
        activity.loadCalendarList();
    }
}
