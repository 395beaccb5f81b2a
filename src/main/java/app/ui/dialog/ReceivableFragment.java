/*
 * Builds the receivable list screen and keeps its filter, search and sort state in public fields
 * that the listeners created here read and change. ReceivableMenuItemListener, for example, sets
 * searchActive and searchQuery and then calls loadReceivables. onCreateView sets the static
 * instance, starts an interstitial ad load and finds the views. It then resets the state to all
 * receivables in ascending date order and loads the list. Last, it wires the period tabs, the add
 * button and the sort icon, each given this fragment.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasato.debtreceivablebalance.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.backup.ReceivableFilterTask;
import database.DatabaseHelper;
import model.Category;
import model.Person;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ReceivableFragment extends BaseFragment {

    public Toolbar toolbar;

    public RecyclerView recyclerView;
    public LinearLayout progressLayout, emptyLayout;

    public TextView totalView, qtyView, allReceivableView, dailyView, monthlyView, annualView;
    public String filterType, searchQuery, orderBy;
    /**
     * Overwritten each time onCreateView runs, so it always points at the most recently built fragment.
     */
    public static ReceivableFragment instance;
    public FloatingActionButton fab;
    public DatabaseHelper dbHelper;
    public boolean searchActive;
    /**
     * sortOrder uses the spaced form such as date asc; ReceivableSortDialogOpener matches it
     * against cost desc, cost asc, date desc and date asc to pre-check a radio button.
     */
    public String categoryFilter, personFilter, filterDate, sortOrder;
    /**
     * Both lists are rebuilt from the database each time the sort dialog opens.
     */
    public ArrayList<Category> categories;
    public ArrayList<Person> persons;
    /**
     * Nothing in this class assigns these arrays, so they stay null until set from outside.
     */
    public int[] personIds;
    public int[] categoryIds;
    public ImageView sortIcon;
    public InterstitialAd interstitialAd;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_receivable, container, false);

        toolbar = v.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.search);
        toolbar.setOnMenuItemClickListener(new ReceivableMenuItemListener(ReceivableFragment.this));

        instance = this;
        MobileAds.initialize(getActivity(), new NoOpCallback());
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback is handed this fragment; nothing in this class assigns interstitialAd.
        InterstitialAd.load(getActivity(), getString(R.string.interstitial_admob), adRequest, new ReceivableAdLoadCallback(ReceivableFragment.this));


        TextView tvToolbar = v.findViewById(R.id.tv_toolbar);
        toolbar=v.findViewById(R.id.toolbar);

        allReceivableView=v.findViewById(R.id.tv_all_receivable);
        dailyView=v.findViewById(R.id.tv_daily_receivable);
        monthlyView=v.findViewById(R.id.tv_monthly_receivable);
        annualView=v.findViewById(R.id.tv_annual_receivable);
        TextView tvFilter=v.findViewById(R.id.tv_filter_receivable);
        TextView tvSortir=v.findViewById(R.id.tv_sortir_receivable);
        qtyView=v.findViewById(R.id.tv_qty_debt);
        totalView=v.findViewById(R.id.tv_total);
        sortIcon=v.findViewById(R.id.iv_sortir);
        recyclerView=v.findViewById(R.id.rv_receivable);
        progressLayout=v.findViewById(R.id.ll_progress);
        emptyLayout=v.findViewById(R.id.ll_empty);
        fab=v.findViewById(R.id.fab_homefrag);

        // Marks the all tab as selected and the three period tabs as not, in line with the semua
        // filter type.
        allReceivableView.setBackgroundColor(getResources().getColor(R.color.primary));
        dailyView.setBackgroundColor(Color.WHITE);
        monthlyView.setBackgroundColor(Color.WHITE);
        annualView.setBackgroundColor(Color.WHITE);
        filterType ="semua";
        searchQuery ="";
        orderBy="date_receivable ASC";
        searchActive =false;
        categoryFilter="";
        personFilter="";
        // Starting at date asc, in step with orderBy, makes the sort dialog open with date
        // ascending checked.
        sortOrder="date asc";

        // Shows a zero count until the load task runs.
        qtyView.setText(getString(R.string.quantity)+" : "+"0");

        // Has to come after the view lookups, because loadReceivables hands recyclerView,
        // progressLayout and emptyLayout to the task.
        loadReceivables();

        fab.setOnClickListener(new AddReceivableClickListener(ReceivableFragment.this));

        allReceivableView.setOnClickListener(new ResetReceivableFilterClickListener(ReceivableFragment.this));


        dailyView.setOnClickListener(new DatePickerClickListener(ReceivableFragment.this));


        monthlyView.setOnClickListener(new MonthPickerClickListener(ReceivableFragment.this));

        annualView.setOnClickListener(new AnnualFilterClickListener(ReceivableFragment.this));

        sortIcon.setOnClickListener(new ReceivableSortDialogOpener(ReceivableFragment.this));

        return v;
    }

    /**
     * Each call creates a new DatabaseHelper and layout manager and starts a new
     * ReceivableFilterTask. The search listener calls this on every keystroke, so typing three
     * characters starts three tasks. The task gets only views and the activity, not the filter
     * fields.
     */
    public final void loadReceivables() {

        dbHelper = new DatabaseHelper(getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);

        new ReceivableFilterTask(recyclerView, progressLayout, getActivity(), emptyLayout).execute();
    }

    /**
     * Both start at 0 for each new fragment object; nothing in this class changes them.
     */
    public int selectedPersonId = 0;
    public int selectedCategoryId = 0;

    /**
     * Kept public and argument-free because Android recreates fragments through such a
     * constructor.
     */
    public ReceivableFragment(){
        //default constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
