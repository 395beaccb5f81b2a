/*
 * Opens a date picker on today's date. Once a date is set, it switches DebtActivity to a
 * single-day view: it stores the day in DebtFragment.instance as a database date, shows it on the
 * daily tab, highlights that tab and reloads the debts. DebtFragment.instance must exist when a
 * date is picked.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;

import com.drasato.debtreceivablebalance.DebtActivity;
import com.drasato.debtreceivablebalance.R;

import app.ui.dialog.DebtFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DebtDatePickerClick implements View.OnClickListener
{
    public final DebtActivity activity;

    public DebtDatePickerClick(DebtActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v)
    {
        Calendar cal = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                    {
                        Calendar DateSelect = Calendar.getInstance();
                        // monthOfYear is zero-based, the same as Calendar.set, so no adjustment is
                        // needed. Month index 2 formats as 03.
                        DateSelect.set(year, monthOfYear, dayOfMonth);
                        // The same day is written in two forms: yyyy-MM-dd for the stored filter
                        // and dd/MM/yyyy for the tab label.
                        DateFormat ToDB = new SimpleDateFormat("yyyy-MM-dd");
                        DateFormat ToUI = new SimpleDateFormat("dd/MM/yyyy");
                        String day = new SimpleDateFormat("EEEE").format(new Date(year, monthOfYear, dayOfMonth - 1));
                        activity.dailyTab.setText(ToUI.format(DateSelect.getTime()));
                        // DebtLoadTask reads the period and the date from DebtFragment.instance.
                        DebtFragment.instance.filterType = "harian";
                        DebtFragment.instance.searchActive = false;
                        DebtFragment.instance.filterDate = ToDB.format(DateSelect.getTime());
                        // Only the daily tab gets the primary colour. The other three tabs get
                        // white backgrounds and their standard labels back.
                        activity.allTab.setBackgroundColor(Color.WHITE);
                        activity.dailyTab.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                        activity.monthlyTab.setBackgroundColor(Color.WHITE);
                        activity.annualTab.setBackgroundColor(Color.WHITE);

                        activity.allTab.setText(activity.getString(R.string.all));
                        activity.monthlyTab.setText(activity.getString(R.string.monthly));
                        activity.annualTab.setText(activity.getString(R.string.annual));
                        // The reload runs last, after every filter field and tab has been set.
                        activity.loadDebts();
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }
}
