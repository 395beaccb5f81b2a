/*
 * Builds a calendar screen that shows one month's receivable total, debt total and their
 * difference, plus a debt list and a receivable list. onCreateView inflates the layout, stores
 * this fragment in the static instance field, requests an interstitial ad, binds the views, and
 * sets up the date formats and the current month. It then calls loadTotals, loadDebtList and
 * loadReceivableList before attaching listeners. loadTotals sums the month's rows directly from
 * SQLite, while both list methods hand their recycler, progress and empty views to load tasks. All
 * three methods read fields that onCreateView sets, so they can only run after it has bound the
 * views and set currentMonth.
 */
package app.ui.dialog;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasato.debtreceivablebalance.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.backup.DebtByDateLoadTask;
import app.backup.ReceivableByDateLoadTask;
import database.DatabaseHelper;
import app.util.CurrencyFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class CalendarFragment extends BaseFragment {

    /**
     * Static, so it is shared across the class; each onCreateView overwrites it with the fragment
     * whose view was inflated last.
     */
    public static CalendarFragment instance;

    public DatabaseHelper databaseHelper;

    /**
     * Bound in onCreateView; loadTotals writes to the three totals, and the list loaders pass the
     * recyclers and layouts on to their tasks.
     */
    public TextView receivableTotalText, debtTotalText, differenceText, periodLabel;
    public LinearLayout receivableProgressLayout, progressLayout, receivableEmptyLayout, emptyLayout, closeLayout;
    public RecyclerView receivableRecycler, calendarRecycler;
    public CalendarView calendarView;
    public FloatingActionButton addButton;
    public ImageView closeIcon;

    public SimpleDateFormat isoDateFormat, displayDateFormat, timeFormat;

    /**
     * Today's date as yyyy-MM-dd, set once in onCreateView.
     */
    public String selectedDate;
    /**
     * Month key from CurrencyFormatter.queryMonthFormat; loadTotals looks for it as a substring of
     * the date columns.
     */
    public String currentMonth;

    public int[] categoryIds;
    public int[] personIds;
    public int selectedCategoryId = 0;
    public int selectedPersonId = 0;

    public InterstitialAd interstitialAd;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calender, container, false);

        // Set before anything else, so the listeners and tasks created below run after instance
        // already points at this fragment.
        instance = this;

        MobileAds.initialize(getActivity(), new NoOpCallback());

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        // Loading is asynchronous: this call returns at once, and InterstitialAdCallback receives
        // the loaded ad or the failure later.
        InterstitialAd.load(
                getActivity(),
                getString(R.string.interstitial_admob),
                adRequest,
                new InterstitialAdCallback(this)
        );

        TextView toolbarTitle = view.findViewById(R.id.tv_toolbar);
        Toolbar toolbar = view.findViewById(R.id.toolbar);


        calendarView = view.findViewById(R.id.calendarView);
        progressLayout = view.findViewById(R.id.ll_progress);
        emptyLayout = view.findViewById(R.id.ll_empty);
        calendarRecycler = view.findViewById(R.id.rv_calendar);

        receivableProgressLayout = view.findViewById(R.id.ll_progress_receivable);
        receivableEmptyLayout = view.findViewById(R.id.ll_empty_rekap);
        receivableRecycler = view.findViewById(R.id.rv_receivable_calendar);

        addButton = view.findViewById(R.id.fab_homefrag);
        periodLabel = view.findViewById(R.id.tv_periodekategori);
        LinearLayout dropdownLayout = view.findViewById(R.id.ll_tanggal);

        differenceText = view.findViewById(R.id.tv_selisih);
        receivableTotalText = view.findViewById(R.id.tv_total_lyrtotal);
        debtTotalText = view.findViewById(R.id.tv_pengeluaran_total);
        CardView differenceCard = view.findViewById(R.id.cv_selisih);

        closeIcon = view.findViewById(R.id.iv_tutup);
        closeLayout = view.findViewById(R.id.ll_tutup);

        selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        timeFormat = new SimpleDateFormat("HH:mm");

        String currentDate = isoDateFormat.format(Calendar.getInstance().getTime());

        DateFormat humanFormat = DateFormat.getDateInstance(DateFormat.LONG);
        String currentWeek = humanFormat.format(Calendar.getInstance().getTime());

        Calendar calendar = Calendar.getInstance();

        // Must be set before loadTotals runs below, because both of its queries embed this value.
        currentMonth = CurrencyFormatter.queryMonthFormat.format(new Date().getTime());
        String monthYear = CurrencyFormatter.displayMonthFormat.format(new Date().getTime());

        periodLabel.setText(monthYear);
        // Placeholders of the currency string plus 0, which loadTotals overwrites a few lines
        // later.
        receivableTotalText.setText(getString(R.string.currency) + " " + "0");
        debtTotalText.setText(getString(R.string.currency) + " " + "0");
        differenceText.setText(getString(R.string.currency) + " " + "0");

        // Runs after every view is bound and currentMonth is set, because each of these methods
        // reads those fields.
        loadTotals();
        loadDebtList();
        loadReceivableList();

        // Each listener is given this fragment and works through its public fields.
        addButton.setOnClickListener(new OpenAddTransactionListener(this));

        closeLayout.setOnClickListener(new ToggleDropdownListener(this));

        calendarView.setOnDateChangeListener(new DateChangeListener(this));

        // set month year picker
        periodLabel.setOnClickListener(new ShowMonthPickerListener(this));

        return view;
    }

    public void loadTotals() {

        // Each call creates a new DatabaseHelper and stores it in databaseHelper, replacing the
        // previous one.
        databaseHelper = new DatabaseHelper(getActivity());
        SQLiteDatabase database = databaseHelper.getReadableDatabase();


        // LIKE '%month%' matches any date_debt that contains currentMonth anywhere in its text.
        // Because this is an aggregate query, it returns one row even when no row matches.
        Cursor debtCursor = database.rawQuery(
                "SELECT SUM(IFNULL(cost_debt,0)) FROM debt WHERE date_debt LIKE '%"
                        + currentMonth +
                        "%' ORDER BY time_debt DESC;",
                null);

        // Stays 0 if the cursor has no rows.
        long debtTotal = 0L;

        if (debtCursor.getCount() != 0) {
            debtCursor.moveToFirst();
            debtTotal = debtCursor.getLong(0);
        }
        debtCursor.close();

        // Same pattern as the debt sum, applied to the receivable table and its date_receivable
        // and cost_receivable columns.
        Cursor receivableCursor = database.rawQuery(
                "SELECT SUM(IFNULL(cost_receivable,0)) FROM receivable WHERE date_receivable LIKE '%"
                        + currentMonth +
                        "%' ORDER BY date_receivable DESC;",
                null);

        long receivableTotal = 0L;

        if (receivableCursor.getCount() != 0) {
            receivableCursor.moveToFirst();
            receivableTotal = receivableCursor.getLong(0);
        }

        receivableCursor.close();

        // Each total is shown as the currency string, a space, and the value formatted by
        // CurrencyFormatter.numberFormat.
        receivableTotalText.setText(
                getString(R.string.currency) + " " + CurrencyFormatter.numberFormat.format(receivableTotal)
        );

        debtTotalText.setText(
                getString(R.string.currency) + " " + CurrencyFormatter.numberFormat.format(debtTotal)
        );

        // The difference can be negative. For example, receivable 500 and debt 800 show as -300.
        differenceText.setText(
                getString(R.string.currency) + " "
                        + CurrencyFormatter.numberFormat.format(receivableTotal - debtTotal)
        );
    }

    /**
     * Builds DebtByDateLoadTask with the recycler, progress layout, context and empty layout, then
     * starts it. Filling the list and switching between progress and empty views is left to the
     * task.
     */
    public void loadDebtList() {
        databaseHelper = new DatabaseHelper(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        calendarRecycler.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not change when the adapter's contents
        // change.
        calendarRecycler.setHasFixedSize(true);

        DebtByDateLoadTask task = new DebtByDateLoadTask(
                calendarRecycler,
                progressLayout,
                getActivity(),
                emptyLayout
        );

        // Returns right after starting the task.
        task.execute();
    }

    /**
     * Same steps as loadDebtList, but uses the receivable views and ReceivableByDateLoadTask.
     */
    public void loadReceivableList() {
        databaseHelper = new DatabaseHelper(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        receivableRecycler.setLayoutManager(layoutManager);
        receivableRecycler.setHasFixedSize(true);

        ReceivableByDateLoadTask task = new ReceivableByDateLoadTask(
                receivableRecycler,
                receivableProgressLayout,
                getActivity(),
                receivableEmptyLayout
        );

        task.execute();
    }

    /**
     * Adds nothing beyond the superclass behavior.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
