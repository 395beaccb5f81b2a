/*
 * Runs the person list screen. onCreate binds the views, loads a banner and an interstitial ad,
 * sets the starting search and sort state, and calls loadPersons(), which runs a PersonSearchTask
 * over the list, progress and empty layouts. The search box keeps its state in searchQuery and
 * isSearching on this activity and reloads on each change; closing the search resets that state.
 * The add menu item opens a dialog that collects a name and a note for AddPersonClickListener.
 * Back, sort and upgrade clicks are passed to listener objects that receive this activity, so its
 * fields are public.
 */
package com.drasato.debtreceivablebalance;

import app.listeners.BaseActivity;
import app.listeners.CancelDialogClickListener;
import app.listeners.AddPersonClickListener;
import app.listeners.PersonFinishListener;
import app.listeners.PersonSortDialogListener;
import app.listeners.PersonOpenVersionListener;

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

import database.DatabaseHelper;
import helpers.AdHelper;
import app.backup.PersonSearchTask;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class PersonActivity extends BaseActivity {




    public ImageView sortImage, backImage;
    public TextView countText;
    public DatabaseHelper db;
    /**
     * The search box sets searchQuery and isSearching and closing the search resets them; they
     * start as an empty string and false.
     */
    public String searchQuery, personSortOrder;
    public boolean isSearching;
    /**
     * Set in onCreate and holds the most recently created instance.
     */
    public static PersonActivity instance;


    public LinearLayout emptyLayout, progressLayout;
    public RecyclerView personList;


    public Button upgradeButton;
    /**
     * Stays null until the interstitial load succeeds, and is set back to null if loading fails.
     */
    public InterstitialAd interstitialAd;

    /**
     * The sort is kept in two forms: personSortOrder in SQL sort syntax on the name_person column,
     * and sortChoice as a shorter "name asc" label.
     */
    public String sortChoice;





    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");

        setSupportActionBar(toolbar);

        instance = this;
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Initialization Complete.
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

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
        if (!AdHelper.isAdFree(this)) {//if not pro user
            adView.setVisibility(View.VISIBLE);

            adView.loadAd(adRequest);

        } else { //if pro user
            adView.setVisibility(View.GONE);

        }


        emptyLayout = findViewById(R.id.ll_empty);
        progressLayout = findViewById(R.id.ll_progress);
        personList = findViewById(R.id.rv_person);

        sortImage = findViewById(R.id.iv_sortir);
        countText = findViewById(R.id.tv_jumlah_pelangganfrag);


            TextView toolbarTitle = findViewById(R.id.tv_toolbar);

        backImage=findViewById(R.id.iv_back);

        upgradeButton =  findViewById(R.id.btn_upgrade);


        // The progress layout starts hidden, and the search state is reset, before the first load.
        progressLayout.setVisibility(View.GONE);
        searchQuery="";
        isSearching=false;

        // The list starts sorted by name, in ascending order.
        personSortOrder="name_person ASC";
        sortChoice= "name asc";





        // Runs only after all the state fields above are set, since the task is given this
        // activity.
        loadPersons();

        backImage.setOnClickListener(new PersonFinishListener(this));


        sortImage.setOnClickListener(new PersonSortDialogListener(this));

        upgradeButton.setOnClickListener(new PersonOpenVersionListener(this));






    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //SEARCH METHOD
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {


        // Uses the same menu resource as the debt screen; only the query hint differs.
        getMenuInflater().inflate(R.menu.debt, menu);


        MenuItem searchViewItem = menu.findItem(R.id.misearch);
        MenuItem addItem = menu.findItem(R.id.mitambah);



        final SearchView searchViewAndroidActionBar = (SearchView) searchViewItem.getActionView();
        searchViewAndroidActionBar.setQueryHint(getString(R.string.search_note_in_person));

        searchViewAndroidActionBar.setIconifiedByDefault(false);


        searchViewAndroidActionBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {



                // Unlike the debt screen, the search state is kept on this activity rather than on
                // a fragment.
                isSearching=true;
                searchQuery=newText;

                loadPersons();


                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                isSearching=true;
                searchQuery=query;

                loadPersons();




                return false;
            }
        });


        searchViewAndroidActionBar.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search restores its starting state, not searching with an empty
                // query, before reloading; the current sort is kept.
                isSearching=false;
                searchQuery="";

                loadPersons();


                return false;
            }
        });
        addItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {



                Dialog MyDialog;
                Button tambahbtn,kembalibtn;
                EditText keteranganField,namaField;

                // Each click builds a new dialog, so the fields start empty every time.
                MyDialog = new Dialog(PersonActivity.this);
                MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                MyDialog.setContentView(R.layout.layout_add_person);

                tambahbtn=MyDialog.findViewById(R.id.btn_tambah_ltperson);
                kembalibtn=MyDialog.findViewById(R.id.btn_kembali_ltperson);
                keteranganField =MyDialog.findViewById(R.id.et_keterangan_ltperson);
                namaField =MyDialog.findViewById(R.id.et_nama_ltperson);


                TextView mHeaderText=MyDialog.findViewById(R.id.tv_header_lstandart);
                mHeaderText.setText(R.string.add_person);


                // CANCEL BUTTON CLICK
                kembalibtn.setOnClickListener(new CancelDialogClickListener(MyDialog));



                // The add listener gets both input fields and the dialog, so it can read the name
                // and note and close the dialog.
                tambahbtn.setOnClickListener(new AddPersonClickListener(PersonActivity.this, namaField, keteranganField, MyDialog));


                MyDialog.show();
                return false;
            }
        });


        return true;
    }




    /**
     * A new DatabaseHelper (kept in db) and a new layout manager are made on every call. The task
     * is given this activity, so searchQuery, isSearching and the sort fields should be set before
     * calling.
     */
    public final void loadPersons(){
        db = new DatabaseHelper(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        personList.setLayoutManager(layoutManager);

        personList.setHasFixedSize(true);

        PersonSearchTask task=new PersonSearchTask(personList, progressLayout, this, emptyLayout);
        task.execute();


    }



}
