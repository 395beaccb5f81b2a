/*
 * Builds the receivable list screen. onCreate loads ads, binds the tab, sort and back views, sets
 * the default sort and filters, and makes the first load. The options menu adds a search that
 * writes its query into ReceivableFragment.instance and reloads. It also adds an add item that
 * opens a dialog whose picker and save listeners share this activity and two one-element date and
 * time arrays. Every reload goes through loadReceivables, which swaps in a fresh DatabaseHelper
 * and starts a new ReceivableFilterTask on the recycler.
 */
package com.drasato.debtreceivablebalance;

import app.listeners.BaseActivity;
import app.listeners.ReceivableCategoryPicker;
import app.listeners.ReceivableDatePicker;
import app.listeners.ReceivablePersonPicker;
import app.listeners.ReceivableTimePicker;
import app.listeners.SaveReceivableClickListener;
import app.listeners.DialogCancelClick;
import app.listeners.CloseReceivableClickListener;
import app.listeners.OpenReceivableVersionListener;
import app.listeners.ResetFilterClickListener;
import app.listeners.ReceivableDatePickerClickListener;
import app.listeners.ReceivableOpenVersionListener;
import app.listeners.ReceivableVersionOpenListener;
import app.listeners.ReceivableSortDialogListener;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import database.DatabaseHelper;
import helpers.AdHelper;
import model.Category;
import model.Person;
import app.backup.ReceivableFilterTask;
import app.ui.dialog.ReceivableFragment;

/**
 * Receivable list screen, the twin of DebtActivity on the receivable table. Fields are public
 * because the listener classes are handed this activity.
 */
public class ReceivableActivity extends BaseActivity {

    /**
     * Chosen person id and category id of the add dialog; 0 = not used.
     */
    public int personId = 0;
    public int categoryId = 0;

    /**
     * Period tabs. All starts with the primary background and the other three start white.
     */
    public TextView annualTab, monthlyTab, dailyTab, allTab, quantityText;

    /**
     * Given a new LinearLayoutManager on every load and handed to each ReceivableFilterTask.
     */
    public RecyclerView receivableRecycler;

    /**
     * Both layouts are handed to each ReceivableFilterTask together with the recycler.
     */
    public LinearLayout emptyLayout, progressLayout;

    public ImageView backImage, sortImage;
    /**
     * Replaced by a new DatabaseHelper on each loadReceivables call, so anything reading it later
     * gets the helper of the latest load.
     */
    public DatabaseHelper db;
    public Button upgradeButton;
    /**
     * Stays null until onAdLoaded runs and returns to null on a failed load, so any code that
     * shows it must check for null first.
     */
    public InterstitialAd interstitialAd;

    /**
     * Starts as "date asc" before the first load.
     */
    public String sortOrder;
    /**
     * Both filters start empty, and every search event empties them again, so a note search is
     * never combined with a category or person filter.
     */
    public String categoryFilter;
    public String personFilter;

    public ArrayList<Category> categoryItems;
    public ArrayList<Person> personItems;

    /** Person ids and category ids of the picker rows. */
    public int[] personIds, categoryIds;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivable);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // The completion callback is empty, so nothing here waits for initialization before
        // requesting ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // One request serves the interstitial and, for users who are not ad-free, the banner.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Arrives asynchronously after the load finishes, so code that runs earlier sees
                // interstitialAd still null.
                interstitialAd = ad;
                Log.i("ERROR", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ERROR", loadAdError.toString());
                interstitialAd = null;
            }
        });

        AdView adView = findViewById(R.id.adView);
        // The banner is set to GONE for ad-free users so it takes no layout space.
        if (!AdHelper.isAdFree(this)) {//if not pro user
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        } else { //if pro user
            adView.setVisibility(View.GONE);
        }

        // Views are bound before loadReceivables and the listeners run, since both use these
        // fields.
        backImage = findViewById(R.id.iv_back);
        receivableRecycler = findViewById(R.id.rv_receivable);
        emptyLayout = findViewById(R.id.ll_empty);
        progressLayout = findViewById(R.id.ll_progress);
        sortImage = findViewById(R.id.iv_sortir);
        quantityText = findViewById(R.id.tv_qty_debt);

        annualTab = findViewById(R.id.tv_annual_receivable);
        monthlyTab = findViewById(R.id.tv_monthly_receivable);
        dailyTab = findViewById(R.id.tv_daily_receivable);
        allTab = findViewById(R.id.tv_all_receivable);

        upgradeButton = findViewById(R.id.btn_upgrade);

        //change option selected button color
        allTab.setBackgroundColor(getResources().getColor(R.color.primary));
        dailyTab.setBackgroundColor(Color.WHITE);
        monthlyTab.setBackgroundColor(Color.WHITE);
        annualTab.setBackgroundColor(Color.WHITE);

        // Defaults are set before the first loadReceivables so the first task sees them.
        sortOrder = "date asc";
        categoryFilter = "";
        personFilter = "";

        // Initial count text, built as the label plus " : " plus the number.
        quantityText.setText(getString(R.string.quantity) + " : " + "0");

        //GET DATA
        loadReceivables();

        // Each listener is given the activity itself and works through its public fields.
        backImage.setOnClickListener(new CloseReceivableClickListener(this));

        //UPGRADE BUTTON
        upgradeButton.setOnClickListener(new OpenReceivableVersionListener(this));

        // Each period tab gets its own listener class, and each receives this activity with its
        // tab and filter fields.
        allTab.setOnClickListener(new ResetFilterClickListener(this));
        dailyTab.setOnClickListener(new ReceivableDatePickerClickListener(this));
        monthlyTab.setOnClickListener(new ReceivableOpenVersionListener(this));
        annualTab.setOnClickListener(new ReceivableVersionOpenListener(this));

        //SORT RECEIVABLE
        sortImage.setOnClickListener(new ReceivableSortDialogListener(this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    ///SEARCH METHOD
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The receivable screen reuses the debt menu, so the search and add items are looked up by
        // the debt menu's ids.
        getMenuInflater().inflate(R.menu.debt, menu);

        MenuItem searchViewItem = menu.findItem(R.id.misearch);
        MenuItem addItem = menu.findItem(R.id.mitambah);

        // The action view must be an android.widget.SearchView, or this cast throws.
        final SearchView searchView = (SearchView) searchViewItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_note_in_receivable));
        // Not iconified by default, so the text field shows expanded as soon as the item opens.
        searchView.setIconifiedByDefault(false);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Runs on every keystroke, so each typed character clears the filters and starts a new
            // load.
            @Override
            public boolean onQueryTextChange(String newText) {
                categoryFilter = "";
                personFilter = "";
                // ReceivableFilterTask reads the typed note from ReceivableFragment.instance.
                ReceivableFragment.instance.searchActive = true;
                ReceivableFragment.instance.searchQuery = newText;
                loadReceivables();
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit repeats the change handling with the final text, so the same query is
                // loaded once more.
                categoryFilter = "";
                personFilter = "";
                ReceivableFragment.instance.searchActive = true;
                ReceivableFragment.instance.searchQuery = query;
                loadReceivables();
                // Returning false lets the SearchView perform its default submit action.
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                loadReceivables();
                // Returning false keeps the SearchView's default close behavior of clearing the
                // query text.
                return false;
            }
        });

        // Each tap builds a fresh dialog and fresh date and time holders, so nothing carries over
        // from an earlier add.
        addItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Dialog dialog = new Dialog(ReceivableActivity.this);
                // requestWindowFeature must come before setContentView, which is why the no-title
                // request is made first.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Reuses the debt add layout, and only the header text is changed below.
                dialog.setContentView(R.layout.layout_add_debt);

                Button addButton = dialog.findViewById(R.id.btn_tambah_ltmenu);
                Button backButton = dialog.findViewById(R.id.btn_kembali_ltmenu);
                EditText noteField = dialog.findViewById(R.id.et_keterangan_ltmenu);
                EditText costField = dialog.findViewById(R.id.et_harga_ltmenu);

                ImageView personImage = dialog.findViewById(R.id.iv_person_ltmenu);
                TextView personText = dialog.findViewById(R.id.tv_person_ltmenu);
                ImageView categoryImage = dialog.findViewById(R.id.iv_category_ltmenu);
                TextView categoryText = dialog.findViewById(R.id.tv_category_ltmenu);
                ImageView timeImage = dialog.findViewById(R.id.iv_time_ltmenu);
                TextView timeText = dialog.findViewById(R.id.tv_time_ltmenu);
                ImageView dateImage = dialog.findViewById(R.id.iv_date_ltmenu);
                TextView dateText = dialog.findViewById(R.id.tv_date_ltmenu);

                TextView headerText = dialog.findViewById(R.id.tv_header_lstandart);
                headerText.setText(R.string.add_receivable);

                // Stored as yyyy-MM-dd, shown as dd/MM/yyyy; time is HH:mm.
                SimpleDateFormat sqlDate = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat showDate = new SimpleDateFormat("dd/MM/yyyy");
                DateFormat showTime = new SimpleDateFormat("HH:mm");

                // shared holders: the pickers write the chosen date and time, the save listener reads them
                String[] date = {sqlDate.format(Calendar.getInstance().getTime())};
                // Both holders start at the moment the dialog opens, so saving without picking
                // records the current date and time.
                String[] time = {showTime.format(Calendar.getInstance().getTime())};

                // The labels show the same moment in display form (dd/MM/yyyy) while date[0] holds
                // it in stored form (yyyy-MM-dd).
                dateText.setText(showDate.format(Calendar.getInstance().getTime()));
                timeText.setText(showTime.format(Calendar.getInstance().getTime()));

                // Cancel only closes the dialog and writes nothing.
                backButton.setOnClickListener(new DialogCancelClick(dialog));

                categoryImage.setOnClickListener(new ReceivableCategoryPicker(ReceivableActivity.this, categoryText));
                // The date picker gets both formats: one for the label it shows and one for the
                // value it writes into date[0].
                dateImage.setOnClickListener(new ReceivableDatePicker(ReceivableActivity.this, dateText, showDate, date, sqlDate));
                personImage.setOnClickListener(new ReceivablePersonPicker(ReceivableActivity.this, personText));
                timeImage.setOnClickListener(new ReceivableTimePicker(ReceivableActivity.this, time, timeText));

                // Save is handed the holders and fields themselves, not their current contents, so
                // picks made after this line are still seen at tap time.
                addButton.setOnClickListener(new SaveReceivableClickListener(ReceivableActivity.this, date, time, categoryText, personText, noteField, costField, dialog));

                dialog.show();
                // Returning false leaves further handling of the click to the menu system.
                return false;
            }
        });

        // Returning true makes the menu show.
        return true;
    }

    /**
     * Runs on create and on every search event: a new DatabaseHelper (read by the pickers) and a
     * new ReceivableFilterTask.
     */
    public final void loadReceivables() {
        // Runs on every load, so pickers opened afterwards read through the newest helper.
        db = new DatabaseHelper(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A new layout manager is set on each load, so the list starts again from the top.
        receivableRecycler.setLayoutManager(layoutManager);
        // Tells RecyclerView that changes in its items don't change its own size, which avoids
        // relayout of the parent.
        receivableRecycler.setHasFixedSize(true);

        // Each call starts a new task, which is given the recycler, the progress and empty
        // layouts, and this activity.
        new ReceivableFilterTask(receivableRecycler, progressLayout, this, emptyLayout).execute();
    }
}
