/*
 * Opens a time picker for ReceivableActivity and reports the chosen time through the caller's
 * array and text view. Each click reads the current clock, and the callback formats the chosen
 * hour and minute as HH:mm.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.drasato.debtreceivablebalance.ReceivableActivity;

import java.util.Calendar;

/**
 * Shows a 24-hour time picker that opens at the current time. The choice is written to
 * timeValues[0] and to timeView.
 */
public final class ReceivableTimePicker implements View.OnClickListener {
    public final ReceivableActivity activity;
    /**
     * The caller keeps this array and reads slot 0 after a choice; it must hold at least one slot.
     */
    public final String[] timeValues;
    public final TextView timeView;

    public ReceivableTimePicker(ReceivableActivity activity, String[] timeValues, TextView timeView) {
        this.activity = activity;
        this.timeValues = timeValues;
        this.timeView = timeView;
    }

    @Override
    public void onClick(View v) {
        // Created fresh on every click, so the picker always starts at the time of that click.
        Calendar currentDate = Calendar.getInstance();
        TimePickerDialog tpTime;

        int hour = currentDate.get(Calendar.HOUR_OF_DAY);
        int minute = currentDate.get(Calendar.MINUTE);

        // The final true argument selects 24-hour mode, so pickHour ranges from 0 to 23.
        tpTime = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int pickHour, int pickMin) {
                String dispTime;
                // Pads both parts to two digits, so 9:05 becomes "09:05" and 14:30 stays "14:30".
                dispTime = (pickHour < 10) ? "0" + pickHour : "" + pickHour;
                dispTime += ":" + ((pickMin < 10) ? "0" + pickMin : "" + pickMin);

                // timeValues is a shared one-slot array, so the caller sees the new time without a
                // return value.
                timeValues[0] = dispTime;
                // The view is set from the array slot, so both always hold the same string.
                timeView.setText(timeValues[0]);
            }
        }, hour, minute, true);
        tpTime.show();
    }
}
