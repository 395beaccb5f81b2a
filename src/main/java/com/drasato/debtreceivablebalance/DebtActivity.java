/*
 * Runs the debt list screen: onCreate binds the views, shows a banner ad unless AdHelper reports
 * the user as ad-free, starts loading an interstitial into interstitialAd, sets the starting sort
 * and filters, then calls loadDebts(). loadDebts() builds a DebtLoadTask over the recycler,
 * progress and empty layouts and executes it; every reload on this screen goes through it. The
 * options-menu search box clears the category and person filters and hands the query to
 * DebtFragment.instance before reloading. The add menu item opens a dialog whose date and time
 * pickers share one-element holders with the save listener. Click handling is passed to listener
 * objects that receive this activity, which is why its state sits in public fields.
 */
package com.drasato.debtreceivablebalance;

import app.listeners.BaseActivity;
import app.listeners.DebtCategoryPicker;
import app.listeners.DatePickerClickListener;
import app.listeners.PersonPickerClickListener;
import app.listeners.TimePickerClickListener;
import app.listeners.SaveDebtListener;
import app.listeners.AddDebtDismissListener;
import app.listeners.FinishDebtClick;
import app.listeners.OpenVersionFromDebtClick;
import app.listeners.ResetDebtFilterClick;
import app.listeners.DebtDatePickerClick;
import app.listeners.DebtUpgradeClickListener;
import app.listeners.DebtFeatureLockListener;
import app.listeners.DebtSortDialogListener;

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
import app.backup.DebtLoadTask;
import app.ui.dialog.DebtFragment;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class DebtActivity extends BaseActivity {

    /**
     * Both start at 0 and are never assigned in this class; being public, they can be changed by
     * the listener objects that receive this activity.
     */
    public int personId = 0;
    public int categoryId = 0;

    public static final int REQUEST_CODE = 0;

    public TextView  annualTab, monthlyTab, dailyTab, allTab, quantityText;

    public RecyclerView debtRecycler;

    public LinearLayout emptyLayout, progressLayout;

    public ImageView backImage,  sortImage;
    public DatabaseHelper db;
    public Button   upgradeButton;
    /**
     * Stays null until the asynchronous load in onCreate succeeds, and is set back to null if
     * loading fails, so any reader must check for null.
     */
    public InterstitialAd interstitialAd;

    public String sortOrder;
    public String categoryFilter;
    public String personFilter;

    /**
     * None of these four are assigned in this class, so they stay null until something holding
     * this activity fills them.
     */
    public ArrayList<Category> categoryItems;
    public ArrayList<Person> personItems;


    public int [] personIds, categoryIds;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_debt);


        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is emptied before the toolbar becomes the action bar, so no default title text
        // appears on it.
        toolbar.setTitle("");


        // Making the toolbar the action bar is what lets onCreateOptionsMenu place the search and
        // add items on it.
        setSupportActionBar(toolbar);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Initialization Complete.
            }
        });

        // One request is built and reused for both the interstitial load and the banner.
        AdRequest adRequest = new AdRequest.Builder().build();


        // The load is asynchronous: the callback runs after onCreate has returned, so
        // interstitialAd is still null during the rest of onCreate.
        InterstitialAd.load(this,getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("ERROR", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ERROR", loadAdError.toString());
                interstitialAd = null;

            }
        });

        //AdView
        AdView adView;
        adView = findViewById(R.id.adView);
        // The banner is loaded only for users who are not ad-free; for ad-free users it is hidden
        // with GONE so it takes no space in the layout.
        if (!AdHelper.isAdFree(this)) {//if not pro user
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        } else { //if pro user
            adView.setVisibility(View.GONE);
        }


        TextView toolbarTitle = findViewById(R.id.tv_toolbar);

        backImage = findViewById(R.id.iv_back);

        debtRecycler = findViewById(R.id.rv_debt);

        emptyLayout = findViewById(R.id.ll_empty);
        progressLayout = findViewById(R.id.ll_progress);
        sortImage = findViewById(R.id.iv_sortir);

               quantityText = findViewById(R.id.tv_qty_debt);
        TextView sortirText = findViewById(R.id.tv_sortir_debt);
        TextView filterText = findViewById(R.id.tv_filter_debt);

        annualTab = findViewById(R.id.tv_annual_debt);
        monthlyTab = findViewById(R.id.tv_monthly_debt);
        dailyTab = findViewById(R.id.tv_daily_debt);
        allTab = findViewById(R.id.tv_all_debt);

        upgradeButton = findViewById(R.id.btn_upgrade);

        //change option selected button color
        allTab.setBackgroundColor(getResources().getColor(R.color.primary));
        dailyTab.setBackgroundColor(Color.WHITE);
        monthlyTab.setBackgroundColor(Color.WHITE);
        annualTab.setBackgroundColor(Color.WHITE);

        // These are set before loadDebts() below, so the first load starts in ascending date order
        // with no category filter and no person filter.
        sortOrder = "date asc";
        categoryFilter = "";
        personFilter="";

        // The counter shows the quantity label followed by " : 0" until a load puts in a real
        // count.
        quantityText.setText(getString(R.string.quantity) +" : "+"0");

        //GET DATA
        loadDebts();

        backImage.setOnClickListener(new FinishDebtClick(this));


        //UPGRADE BUTTON
        upgradeButton.setOnClickListener(new OpenVersionFromDebtClick(this));


        // Each tab gets its own listener object built with this activity, which gives it access to
        // the public fields and to loadDebts().
        allTab.setOnClickListener(new ResetDebtFilterClick(this));

        dailyTab.setOnClickListener(new DebtDatePickerClick(this));

        monthlyTab.setOnClickListener(new DebtUpgradeClickListener(this));

        annualTab.setOnClickListener(new DebtFeatureLockListener(this));



        //SORT DEBT
        sortImage.setOnClickListener(new DebtSortDialogListener(this));


    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish() ends the activity whatever the superclass back handling has done.
        finish();
    }

    ///SEARCH METHOD
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {


        // R.menu.debt must contain misearch and mitambah; otherwise findItem returns null and the
        // calls below throw.
        getMenuInflater().inflate(R.menu.debt, menu);


        MenuItem searchViewItem = menu.findItem(R.id.misearch);
        MenuItem addItem = menu.findItem(R.id.mitambah);


        // The cast needs the menu item's action view to be an android.widget.SearchView; any other
        // type throws ClassCastException.
        final SearchView searchViewAndroidActionBar = (SearchView) searchViewItem.getActionView();
        searchViewAndroidActionBar.setQueryHint(getString(R.string.search_note_in_debt));
        // With iconified-by-default off, the search field shows expanded rather than as an icon
        // only.
        searchViewAndroidActionBar.setIconifiedByDefault(false);

        searchViewAndroidActionBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {


                // Both filters are cleared on every keystroke, so a search replaces any category
                // or person filter that was active.
                categoryFilter = "";
                personFilter = "";
                // DebtLoadTask reads the typed note from DebtFragment.instance.
                DebtFragment.instance.searchActive = true;
                DebtFragment.instance.searchQuery = newText;

                loadDebts();

                // Returning false leaves the SearchView's default handling of the text change in
                // place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                // Submitting does the same as typing, so pressing enter reloads even when the text
                // has not changed since the last keystroke.
                categoryFilter = "";
                personFilter = "";
                DebtFragment.instance.searchActive = true;
                DebtFragment.instance.searchQuery = query;

                loadDebts();

                // Returning false lets the SearchView run its default submit action.
                return false;
            }
        });


        searchViewAndroidActionBar.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Closing reloads the list with whatever categoryFilter and personFilter currently hold.
                loadDebts();


                return false;
            }
        });
        // Each click builds a new dialog with fresh views, so values from an earlier dialog are
        // not carried over.
        addItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                Dialog MyDialog;
                Button tambahbtn,kembalibtn;
                EditText keteranganField,hargaField;

                MyDialog = new Dialog(DebtActivity.this);
                // requestWindowFeature has to run before setContentView; called afterwards, it
                // throws.
                MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                MyDialog.setContentView(R.layout.layout_add_debt);

                tambahbtn=MyDialog.findViewById(R.id.btn_tambah_ltmenu);
                kembalibtn=MyDialog.findViewById(R.id.btn_kembali_ltmenu);
                keteranganField =MyDialog.findViewById(R.id.et_keterangan_ltmenu);
               hargaField =MyDialog.findViewById(R.id.et_harga_ltmenu);

                ImageView personImage  = MyDialog.findViewById(R.id.iv_person_ltmenu);
                TextView personText = MyDialog.findViewById(R.id.tv_person_ltmenu);

                ImageView categoryImage  = MyDialog.findViewById(R.id.iv_category_ltmenu);
                TextView categoryText = MyDialog.findViewById(R.id.tv_category_ltmenu);


                ImageView timeImage  = MyDialog.findViewById(R.id.iv_time_ltmenu);
                TextView timeText = MyDialog.findViewById(R.id.tv_time_ltmenu);

                ImageView dateImage  = MyDialog.findViewById(R.id.iv_date_ltmenu);
                TextView dateText = MyDialog.findViewById(R.id.tv_date_ltmenu);

                TextView mHeaderText=MyDialog.findViewById(R.id.tv_header_lstandart);
                mHeaderText.setText(R.string.add_debt);


                // Three formats are used: SqlDate gives yyyy-MM-dd for the value that is saved,
                // KetDate gives dd/MM/yyyy for display, and KetTime gives a 24-hour HH:mm time
                // such as 14:07.
                SimpleDateFormat SqlDate = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat KetDate = new SimpleDateFormat("dd/MM/yyyy");
                DateFormat KetTime = new SimpleDateFormat("HH:mm");

                // shared holders: the pickers write the chosen date and time, the save listener reads them
                String[] tanggal = {SqlDate.format(Calendar.getInstance().getTime())};
                // Both holders start at the current moment, so saving without opening a picker
                // stores today's date and the current time.
                String[] jam = {KetTime.format(Calendar.getInstance().getTime())};

                // The labels start at the same moment as the holders, but in the display format.
                dateText.setText(KetDate.format(Calendar.getInstance().getTime()));
                timeText.setText(KetTime.format(Calendar.getInstance().getTime()));



                kembalibtn.setOnClickListener(new AddDebtDismissListener(MyDialog));


                categoryImage.setOnClickListener(new DebtCategoryPicker(DebtActivity.this, categoryText));
                // The date picker gets both formats and the tanggal holder, so it can update the
                // label and the saved value together.
                dateImage.setOnClickListener(new DatePickerClickListener(DebtActivity.this, dateText, KetDate, tanggal, SqlDate));
                personImage.setOnClickListener(new PersonPickerClickListener(DebtActivity.this, personText));
                timeImage.setOnClickListener(new TimePickerClickListener(DebtActivity.this, jam, timeText));


                // The save listener gets the same tanggal and jam arrays and the same category and
                // person labels, so it reads whatever the pickers set last, as of the moment Save
                // is clicked.
                tambahbtn.setOnClickListener(new SaveDebtListener(DebtActivity.this, tanggal, jam, categoryText, personText, keteranganField, hargaField, MyDialog));

                MyDialog.show();
                // Returning false lets normal menu item handling go on after the dialog is shown.
                return false;
            }
        });


        // Returning true makes the menu appear.
        return true;
    }


    /**
     * A new DatabaseHelper (kept in db) and a new layout manager are made on every call.
     * sortOrder, the two filters and the DebtFragment search fields should therefore be set before
     * calling this method, since the task is given this activity at that point.
     */
    public final void loadDebts() {
        db = new DatabaseHelper(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        debtRecycler.setLayoutManager(layoutManager);

        // Fixed size tells the RecyclerView that changes to its items never change its own size,
        // so it can skip a full relayout when the items change.
        debtRecycler.setHasFixedSize(true);

        DebtLoadTask task = new DebtLoadTask(debtRecycler, progressLayout, this, emptyLayout);
        task.execute();
    }


}
