/*
 * Turns a day tapped on the CalendarFragment's calendar into a dash-joined year, month and day
 * string. It stores the string as the fragment's selectedDate, then reloads receivables and debts.
 */
package app.ui.dialog;

import android.widget.CalendarView;

import app.util.IntFormatUtils;

public final class DateChangeListener implements CalendarView.OnDateChangeListener{
    public final CalendarFragment fragment;

    public DateChangeListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        // CalendarView months are zero-based, so January arrives as 0, becomes 1 and is written
        // "01". A day of 5 is passed with the "0" prefix.
        month += 1;
        String selectedDate = "";
        selectedDate = year + "-" + (month < 10 ? "0" + month : month) + "-" + (dayOfMonth < 10 ? IntFormatUtils.prefixedInt("0", dayOfMonth) : IntFormatUtils.prefixedInt("", dayOfMonth));
        this.fragment.selectedDate = selectedDate;
        this.fragment.loadReceivableList();
        this.fragment.loadDebtList();
    }
}
