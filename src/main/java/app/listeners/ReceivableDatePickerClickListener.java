package app.listeners;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.ReceivableActivity;

import app.ui.dialog.ReceivableFragment;
import helpers.AdHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Click listener for datepicker receivable tab button.
 *
 * <p>Display the datepicker for user to select the date.</p>
 */
public final class ReceivableDatePickerClickListener implements View.OnClickListener {

  private final ReceivableActivity receivableActivity;

  public ReceivableDatePickerClickListener(ReceivableActivity receivableActivity) {
    this.receivableActivity = receivableActivity;
  }

  /**
   * The picker opens on today; the filters change only when a date is set, and cancelling leaves
   * them as they were.
   */
  @Override
  public void onClick(final View v) {

    // Initialize the current date for selected date values.
    final Calendar c = Calendar.getInstance();

    // Display datepicker.
    final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

      @SuppressLint("SetTextI18n")
      @Override
      public void onDateSet(final DatePicker datePicker, final int selectedYear, final int selectedMonth,
          final int selectedDay) {

        // Set the values based on the date selected by the user.
        final Calendar selectedCalendar = Calendar.getInstance();
        // Month is zero-based as the picker gives it, so (year, 0, 15) is the 15th of January; the
        // time of day stays at the current time.
        selectedCalendar.set(selectedYear, selectedMonth, selectedDay);
        final SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Two-digit day and month, so the 5th of March shows as 05/03 followed by the four-digit
        // year.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        final SimpleDateFormat day = new SimpleDateFormat("EEEE");
        day.format(new Date(selectedYear, selectedMonth, selectedDay-1));

        // Display the selected date on viewing days.
        receivableActivity.dailyTab.setText(sdf.format(selectedCalendar.getTime()));
        // ReceivableFilterTask reads the period and the date from ReceivableFragment.instance.
        ReceivableFragment.instance.filterType = "harian";
        ReceivableFragment.instance.searchActive = false;
        ReceivableFragment.instance.filterDate = dbFormat.format(selectedCalendar.getTime());

        // Marks daily as the only active tab and restores the other three labels, mirroring the
        // reset filter.
        receivableActivity.allTab.setBackgroundColor(Color.WHITE);
        receivableActivity.dailyTab.setBackgroundColor(
            receivableActivity.getResources().getColor(R.color.primary));
        receivableActivity.monthlyTab.setBackgroundColor(Color.WHITE);
        receivableActivity.annualTab.setBackgroundColor(Color.WHITE);
        receivableActivity.allTab.setText(receivableActivity.getString(R.string.all));
        receivableActivity.monthlyTab.setText(receivableActivity.getString(R.string.monthly));
        receivableActivity.annualTab.setText(receivableActivity.getString(R.string.annual));

        // Show the interstitial ads if need.
        if (receivableActivity.interstitialAd != null && !AdHelper.isAdFree(receivableActivity.getApplicationContext())) {
          // Shown only when an ad is loaded and the user is not ad-free; the list reloads either
          // way.
          receivableActivity.interstitialAd.show(receivableActivity);
        } else {
          Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        // Refresh receivable list view.
        receivableActivity.loadReceivables();
      }
    };

    // Create the datepicker dialog.
    final DatePickerDialog datePickerDialog = new DatePickerDialog(receivableActivity, datePickerListener, c.get(Calendar.YEAR),
        c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

    // Show the datepicker dialog.
    datePickerDialog.show();
  }
}
