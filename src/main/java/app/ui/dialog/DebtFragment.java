/*
 * Builds the debt list screen and keeps its filter, search and sort state in public fields that
 * the listeners it creates are given access to. onCreateView inflates the layout and points the
 * static instance at this fragment. It then starts an interstitial ad load and looks up the views.
 * Next it resets the state so all debts show in ascending date order, and loads the list once.
 * Only then does it attach the click listeners, each given this fragment. loadDebts is public so
 * the list can be rebuilt after the state changes.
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

import app.backup.DebtLoadTask;
import database.DatabaseHelper;
import model.Category;
import model.Person;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class DebtFragment
        extends BaseFragment {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public LinearLayout progressLayout,
            emptyLayout;

    public TextView totalView,
            qtyView,
            allDebtView,
            dailyDebtView,
            monthlyDebtView,
            annualDebtView;
    public String filterType, searchQuery, orderBy;
    /**
     * Overwritten each time onCreateView runs, so it always points at the most recently built fragment.
     */
    public static DebtFragment instance;
    public FloatingActionButton fab;
    public DatabaseHelper dbHelper;
    public boolean searchActive;
    /**
     * sortOrder uses the spaced form such as date asc, unlike the SQL-style orderBy; both start on
     * ascending date.
     */
    public String sortOrder, categoryFilter, filterDate, personFilter;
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
        View v = inflater.inflate(R.layout.fragment_debt, container, false);

        toolbar = v.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.search);
        toolbar.setOnMenuItemClickListener(new SearchMenuItemListener(this));
        instance = this;

        // The ad load starts again on every view creation, and AdLoadCallback is given this
        // fragment.
        MobileAds.initialize(getActivity(), new NoOpCallback());
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getActivity(), getString(R.string.interstitial_admob), adRequest, new AdLoadCallback(this));

        TextView tvToolbar = v.findViewById(R.id.tv_toolbar);
        allDebtView=v.findViewById(R.id.tv_all_debt);
        dailyDebtView=v.findViewById(R.id.tv_daily_debt);
        monthlyDebtView=v.findViewById(R.id.tv_monthly_debt);
        annualDebtView=v.findViewById(R.id.tv_annual_debt);
        TextView tvFilter=v.findViewById(R.id.tv_filter_debt);
        TextView tvSortir=v.findViewById(R.id.tv_sortir_debt);
        qtyView=v.findViewById(R.id.tv_qty_debt);
        sortIcon=v.findViewById(R.id.iv_sortir);
        recyclerView=v.findViewById(R.id.rv_debt);
        progressLayout=v.findViewById(R.id.ll_progress);
        emptyLayout=v.findViewById(R.id.ll_empty);
        fab=v.findViewById(R.id.fab_homefrag);
        totalView=v.findViewById(R.id.tv_total);

        // Highlights the all tab and whitens the other three, matching the semua filter type set
        // below.
        allDebtView.setBackgroundColor(getResources().getColor(R.color.primary));
        dailyDebtView.setBackgroundColor(Color.WHITE);
        monthlyDebtView.setBackgroundColor(Color.WHITE);
        annualDebtView.setBackgroundColor(Color.WHITE);
        filterType = "semua";
        searchQuery ="";
        orderBy="date_debt ASC";
        searchActive =false;
        sortOrder="date asc";
        categoryFilter="";
        personFilter="";
        // Shows a zero count before the first load runs.
        qtyView.setText(getString(R.string.quantity)+" : "+"0");
        // Must follow the view lookups, since loadDebts passes recyclerView, progressLayout and
        // emptyLayout to the task.
        loadDebts();

        // Listeners are attached after the first load, and each receives this fragment.
        fab.setOnClickListener(new AddDebtClickListener(this));
        allDebtView.setOnClickListener(new ResetDebtFilterClickListener(this));
        dailyDebtView.setOnClickListener(new DebtDailyFilterClickListener(this));
        monthlyDebtView.setOnClickListener(new DebtMonthPickerClickListener(this));
        annualDebtView.setOnClickListener(new YearPickerClickListener(this));
        sortIcon.setOnClickListener(new SortDialogClickListener(this));

        return v;
    }

    /**
     * Makes a fresh DatabaseHelper and layout manager on every call, then starts DebtLoadTask with
     * the list, progress and empty views and the activity; no filter field is passed to it.
     */
    public final void loadDebts(){

        dbHelper = new DatabaseHelper(getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);

        new DebtLoadTask(recyclerView, progressLayout, getActivity(), emptyLayout).execute();
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public DebtFragment(){
        //default constructor
    }

    /**
     * Both start at 0 for each new fragment object; nothing in this class changes them.
     */
    public int selectedPersonId = 0;
    public int selectedCategoryId = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
