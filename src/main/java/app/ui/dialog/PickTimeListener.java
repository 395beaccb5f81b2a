/*
 * Opens a 24-hour TimePickerDialog seeded with the current hour and minute. On confirm it writes
 * the chosen time as hours and minutes joined by a colon into the one-element timeHolder and shows
 * it in timeView. Any code holding the same array sees the new value.
 */
package app.ui.dialog;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import app.util.IntFormatUtils;

public final class PickTimeListener implements View.OnClickListener{
    public final ReceivableFragment fragment;
    public final String[] timeHolder;
    public final TextView timeView;

    public PickTimeListener(ReceivableFragment fragment, String[] timeHolder, TextView timeView) {
        this.fragment = fragment;
        this.timeHolder = timeHolder;
        this.timeView = timeView;
    }

    @Override
    public final void onClick(View view) {
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(this.fragment.getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                // Example: 9:05 gives the hour text "09", and minute 5 is passed with the "0"
                // prefix. For 14:30 the hour is "14" and the minute gets no prefix.
                String hourText = (hourOfDay < 10 ? "0" : "") + hourOfDay;
                String minuteText = minute < 10 ? IntFormatUtils.prefixedInt("0", minute) : IntFormatUtils.prefixedInt("", minute);
                PickTimeListener.this.timeHolder[0] = hourText + ":" + minuteText;
                PickTimeListener.this.timeView.setText(PickTimeListener.this.timeHolder[0]);
            }
        }, mHour, mMinute, true);
        timePickerDialog.show();
    }
}
