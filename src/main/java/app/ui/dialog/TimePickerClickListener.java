/*
 * Opens a 24-hour time picker set to the current hour and minute. When the user confirms a time,
 * it pads the hour and minute to two digits and stores what DialogFactory.concat builds from them
 * and ":" in timeHolder[0], then shows that text in timeView.
 */
package app.ui.dialog;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import app.listeners.DialogFactory;

public final class TimePickerClickListener
        implements View.OnClickListener {

    /**
     * A one-element array shared with the code that created this listener, so the picked time in
     * slot 0 can be read later. It needs a length of at least 1.
     */
    public final String[] timeHolder;
    public final DebtFragment fragment;
    public final TextView timeView;

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The true argument requests the 24-hour view, so hourOfDay arrives in the range 0 to 23
        // and needs no AM or PM handling.
        android.app.TimePickerDialog timePickerDialog = new TimePickerDialog(
                fragment.getActivity(),
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(
                            TimePicker view, int hourOfDay, int minuteOfHour
                    ) {
                        // Pad hour and minute to two digits
                        String jam = (hourOfDay < 10 ? "0" : "")
                                + String.valueOf(hourOfDay);
                        String menit = (minuteOfHour < 10 ? "0" : "")
                                + String.valueOf(minuteOfHour);
                        // For example, hour 9 and minute 5 become "09" and "05", while 14 and 30
                        // stay "14" and "30".
                        timeHolder[0] = DialogFactory.concat
                                (jam, ":", menit);
                        timeView.setText(timeHolder[0]);
                    }
                },
                hour,
                minute,
                true
        );
        timePickerDialog.show();
    }

    public TimePickerClickListener(DebtFragment fragment, String[] timeHolder, TextView timeView) {
        this.fragment = fragment;
        this.timeHolder = timeHolder;
        this.timeView = timeView;
    }
}
