/*
 * Opens a date picker for SeeAllActivity and stores the chosen date in two formats supplied by the
 * caller. The dialog starts on today's date from a Calendar. The callback builds a new Calendar
 * from the chosen day, formats it for dateView and for activity.date, and leaves the two
 * formatters supplied by the caller as they are.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.drasato.debtreceivablebalance.SeeAllActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows a date picker that opens on today. The chosen date goes to dateView in the display format
 * and to activity.date in the save format.
 */
public final class SeeAllDatePickerClickListener implements View.OnClickListener {
    public final SeeAllActivity activity;
    public final TextView dateView;
    /**
     * Supplied by the caller; SeeAllEditDialogListener passes dd/MM/yyyy here.
     */
    public final SimpleDateFormat fmtDatePickerDisplay;
    /**
     * Supplied by the caller; SeeAllEditDialogListener passes yyyy-MM-dd here.
     */
    public final SimpleDateFormat fmtDatePickerSave;

    public SeeAllDatePickerClickListener(SeeAllActivity activity, TextView dateView, SimpleDateFormat fmtDatePickerDisplay, SimpleDateFormat fmtDatePickerSave) {
        this.activity = activity;
        this.dateView = dateView;
        this.fmtDatePickerDisplay = fmtDatePickerDisplay;
        this.fmtDatePickerSave = fmtDatePickerSave;
    }

    @Override
    public void onClick(View v) {
        // Used only for the dialog's starting year, month and day.
        Calendar dpCal = Calendar.getInstance();
        DatePickerDialog dpDate;

        dpDate = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String dayName;


                // A new Calendar separate from the outer dpCal, so the dialog's start date stays
                // as it was.
                Calendar dpCal = Calendar.getInstance();
                // Calendar months are 0-based, as DatePicker reports them, so monthOfYear passes
                // through unchanged. Hour and minute keep the current clock values.
                dpCal.set(year, monthOfYear, dayOfMonth);

                SimpleDateFormat sdfDay = new SimpleDateFormat(
                        "EEEE");
                Date myDate = new Date(year, monthOfYear, dayOfMonth - 1);
                dayName = sdfDay.format(myDate);


                // Display and save strings come from the same Calendar, so they always name the
                // same day.
                dateView.setText(fmtDatePickerDisplay.format(dpCal.getTime()));

                // The save-format string lives on the activity, so other code can read it without
                // parsing the displayed text.
                activity.date = fmtDatePickerSave.format(dpCal.getTime());
            }
        }, dpCal.get(Calendar.YEAR), dpCal.get(Calendar.MONTH),
                dpCal.get(Calendar.DAY_OF_MONTH));
        // Each click opens a new dialog starting on the current day.
        dpDate.show();
    }
}
