package app.listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.drasato.debtreceivablebalance.DebtActivity;

import java.util.Calendar;

/**
 * TimePickerClickListener class represents a custom click listener
 * for handling time selection in a DebtActivity. It shows a TimePickerDialog
 * for the user to pick a time and updates the specified TextView with
 * the selected time in the format "HH:mm".
 *
 * Implements the {@link View.OnClickListener} interface.
 *
 */
public final class TimePickerClickListener implements View.OnClickListener {
    public final DebtActivity activity;
    public final String[] timeHolder;
    public final TextView timeView;

    public TimePickerClickListener(DebtActivity activity, String[] timeHolder, TextView timeView) {
        this.activity = activity;
        this.timeHolder = timeHolder;
        this.timeView = timeView;
    }
    @Override
    public final void onClick(View view) {
        // The picker opens at the current time in 24-hour mode.
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY); // Current hour
        int minute = mcurrentTime.get(Calendar.MINUTE);   // Current minute
        TimePickerDialog timePicker = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public final void onTimeSet(TimePicker timePicker, final int selectedHour, final int selectedMinute) {
                // Each part is padded to two digits, so hour 9 and minute 5 give "09:05", while
                // hour 14 stays "14".
                final String hours = (selectedHour < 10) ? ("0"+selectedHour) : (""+selectedHour);
                final String minutes = (selectedMinute < 10) ? ("0"+selectedMinute) : (""+selectedMinute);
                // The time is kept in timeHolder[0] so the caller can read it after the dialog
                // closes. It is also shown in timeView.
                timeHolder[0] = DialogFactory.concat(hours,":",minutes);
                timeView.setText(timeHolder[0]);
            }
        }, hour, minute, true); // 24 hour time
        timePicker.show();
    }
}
