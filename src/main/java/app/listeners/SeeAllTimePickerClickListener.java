package app.listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.drasato.debtreceivablebalance.SeeAllActivity;

import java.util.Calendar;

public final class SeeAllTimePickerClickListener implements View.OnClickListener {
    public final SeeAllActivity activity;
    public final TextView timeView;

    public SeeAllTimePickerClickListener(SeeAllActivity activity, TextView timeView) {
        this.activity = activity;
        this.timeView = timeView;
    }

    @Override
    public void onClick(View viewButton) {
        Calendar currentDate = Calendar.getInstance();
        TimePickerDialog tpTime;

        int hour = currentDate.get(Calendar.HOUR_OF_DAY);
        int minute = currentDate.get(Calendar.MINUTE);

        tpTime = new TimePickerDialog(activity,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int pickHour, int pickMin) {
                        String dispTime;
                        // Values under 10 get a leading zero, so hour 9 and minute 5 become
                        // "09:05", while 14 and 30 stay "14:30".
                        dispTime = (pickHour < 10) ? "0" + pickHour : "" + pickHour;
                        dispTime += ":"
                                + ((pickMin < 10) ? "0" + pickMin : "" + pickMin);

                        // activity.time is set first and the label reads it back, so both hold the
                        // same string.
                        activity.time = dispTime;
                        timeView.setText(activity.time);
                    }
                }, hour, minute, true);
        tpTime.show();
    }
}
