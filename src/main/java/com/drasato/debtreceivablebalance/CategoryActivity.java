/*
 * Lists categories in a RecyclerView and lets the user search, sort and add them, while showing a
 * banner ad and loading an interstitial for users who are not ad-free. loadCategories is the one
 * reload path. It runs at creation, after every search change or close, and can be called by the
 * listener objects that receive this activity. Search state lives in public fields (searchKey,
 * issearched) and sort state in categorySortOrder and sortChoice. The callbacks update these
 * fields before each reload. The task itself receives only the views and the activity reference.
 * The add dialog and the sort, back and upgrade actions are delegated to listener classes built
 * with this activity.
 */
package com.drasato.debtreceivablebalance;

import app.listeners.AddCategoryClick;
import app.listeners.BaseActivity;
import app.listeners.DismissDialogListener;
import app.listeners.FinishCategoryClick;
import app.listeners.OpenVersionFromCategoryClick;
import app.listeners.SortCategoryClick;

import android.app.Dialog;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.AdHelper;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import database.DatabaseHelper;
import app.backup.CategoryLoadTask;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class CategoryActivity extends BaseActivity {

    //////global variabel//////////////
    public static CategoryActivity instance;
    /////////////////////TOOLBAR///////////////////////
    public ImageView iv_back;
    public ImageView iv_sort;
    public TextView tv_count;
    public Button bt_Upgrade;


    /////////////////////LinearLayout////////////////////

    public LinearLayout ll_empty;
    public LinearLayout ll_progress;
    public RecyclerView rv_category;


    /**
     * Replaced with a new DatabaseHelper on every loadCategories call, so it always refers to the
     * helper from the latest reload.
     */
    public DatabaseHelper db;


    //////////////////////////// SEARCH KEYWORD///////////////////

    public String searchKey;
    public boolean issearched;
    /**
     * Starts as "name_category ASC" and sortChoice as "name asc"; both are public so the sort
     * listener holding this activity can change them.
     */
    public String categorySortOrder;
    public String sortChoice;

    /**
     * Filled by the load callback below and set to null on failure; it stays null until a load
     * succeeds.
     */
    public InterstitialAd interstitialAd;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        /////////////////////Toolbar yang digunakan
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Assigned before loadCategories runs, so code reached through the load task can already
        // find this instance.
        instance = this;

        MobileAds.initialize(CategoryActivity.this, new NoOpAdListener());

        AdRequest.Builder requestBuilder =
                new AdRequest.Builder();


        AdRequest adRequest = requestBuilder.build();

        // Asynchronous; the field is only set later in a callback, so it may still be null when
        // read.
        InterstitialAd.load(
                this,
                getString(R.string.interstitial_admob),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("ERROR", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("ERROR", loadAdError.toString());
                        interstitialAd = null;
                    }
                });


        final AdView adView = findViewById(R.id.adView);

        // When the user is ad-free the banner is set to GONE and never loaded, so no banner
        // request is made for them.
        if (!AdHelper.isAdFree(CategoryActivity.this)) {

            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }


        //////////////////////////Defined Variable Linear Layout//////////////////

        ll_empty = findViewById(R.id.ll_empty);
        ll_progress = findViewById(R.id.ll_progress);
        rv_category = findViewById(R.id.rv_person);
        iv_sort = findViewById(R.id.iv_sortir);
        tv_count = findViewById(R.id.tv_jumlah_pelangganfrag);
        TextView tv_toolbar = findViewById(R.id.tv_toolbar);
        iv_back = findViewById(R.id.iv_back);
        bt_Upgrade = findViewById(R.id.btn_upgrade);

        // Progress starts hidden; the load task receives this panel and controls it from then on.
        ll_progress.setVisibility(View.GONE);


        //instance variable searchkey
        searchKey = "";
        issearched = false;
        categorySortOrder = "name_category ASC";
        sortChoice = "name asc";

        //load categories
        loadCategories();

        //click listener
        iv_back.setOnClickListener(new FinishCategoryClick(this));
        // The sort listener gets this activity, so it can change categorySortOrder or sortChoice
        // and call loadCategories.
        iv_sort.setOnClickListener(new SortCategoryClick(CategoryActivity.this));
        bt_Upgrade.setOnClickListener(new OpenVersionFromCategoryClick(this));


    }

    @Override
    public void onBackPressed() {

        //selesaikan activity
        super.onBackPressed();
        finish();


    }


    //////////////////////Option Menu Di Toolbar//////////////////////////
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //get item layout opsimenu
        getMenuInflater().inflate(R.menu.debt, menu);

        ////////////// Get Item menu

        MenuItem item = menu.findItem(R.id.misearch);
        final MenuItem mitambah = menu.findItem(R.id.mitambah);


        //////get value searchview from menu dengan item menu
        SearchView searchView = (SearchView) item.getActionView();

        //set value hint search view
        searchView.setQueryHint(getString(R.string.search_note_in_category));
        //set pengecualian icon search
        searchView.setIconifiedByDefault(false);

        //put listener searchview.onquerytextlistener
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false lets SearchView also perform its default submit handling after
                // the reload.
                issearched = true;
                searchKey = query;

                loadCategories();

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Every text change triggers a full reload. For example, typing "abc" starts three
                // CategoryLoadTasks, one each for "a", "ab" and "abc".
                issearched = true;
                searchKey = newText;
                loadCategories();

                return false;
            }
        });

        //close search event
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Closing clears the filter and reloads, so the unfiltered list comes back.
                issearched = false;
                searchKey = "";
                loadCategories();

                return false;
            }
        });

        mitambah.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // A new dialog is built on every click. It uses the shared add layout with its
                // title changed to the add-category text.
                final Dialog dialog = new Dialog(CategoryActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_add_person);

                Button bt_add = dialog.findViewById(R.id.btn_tambah_ltperson);
                Button bt_cancel = dialog.findViewById(R.id.btn_kembali_ltperson);
                final EditText et_note = dialog.findViewById(R.id.et_keterangan_ltperson);
                final EditText et_name = dialog.findViewById(R.id.et_nama_ltperson);
                TextView tv_title = dialog.findViewById(R.id.tv_header_lstandart);


                tv_title.setText(R.string.add_category);

                //set Onclick dialog
                bt_cancel.setOnClickListener(new DismissDialogListener(dialog));

                // AddCategoryClick receives the two input fields and the dialog, so it reads the
                // entered values and handles closing the dialog.
                bt_add.setOnClickListener(new AddCategoryClick(CategoryActivity.this, et_name, et_note, dialog));

                dialog.show();
                // Returning false means the click is not reported as consumed, so default menu
                // handling still runs.
                return false;
            }
        });
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    public void loadCategories() {

        db = new DatabaseHelper(CategoryActivity.this);

        //set layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A fresh layout manager on every reload replaces the previous one, including on each
        // search keystroke.
        rv_category.setLayoutManager(layoutManager);
        rv_category.setHasFixedSize(true);
        // The task receives the progress and empty panels to toggle; each call starts another task
        // without stopping earlier ones.
        new CategoryLoadTask(rv_category, ll_progress, CategoryActivity.this, ll_empty).execute();



    }

    /**
     * onInitializationComplete() is empty, so completion of the MobileAds call is ignored.
     */
    public static final class NoOpAdListener implements OnInitializationCompleteListener {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {

        }

    }
}
