/*
 * Shows two date-based lists, debts and receivables, under a calendar widget, with a banner ad
 * that ad-free users do not see. onCreate binds the views into public fields and then fills each
 * list through its own background load task. Each task is given the matching progress and empty
 * panels to toggle. The back icon and calendar date changes are handled by listener objects that
 * receive this activity, and the two load methods are public so they can be called again after
 * creation.
 */
package com.drasato.debtreceivablebalance;

import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import helpers.AdHelper;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import database.DatabaseHelper;
import app.backup.DebtByDateLoadTask;
import app.backup.ReceivableByDateLoadTask;
import app.listeners.BaseActivity;
import app.listeners.CalendarCloseListener;
import app.listeners.CalendarDateListener;
import com.google.android.gms.ads.AdRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class CalendarActivity extends BaseActivity {


    /////////////////////// VARIABEL GLOBAL//////////////////////////////////////
    //////////////////////TOOLBAR
    public ImageView backImage;

    ////////////////// VARIABEL TAMPUNGAN ITEM
    public RecyclerView calendarRecycler;
    /**
     * Separate from calendarRecycler so receivables and debts load and show their empty or
     * progress states independently.
     */
    public RecyclerView receivableRecycler;
    public CalendarView calendarView;

    ////////////LINEARLAYOUT
    public LinearLayout receivableEmptyLayout;
    /**
     * Empty and progress panels come in pairs, one pair per list; each pair is passed only to its
     * own list's task.
     */
    public LinearLayout emptyLayout;
    public LinearLayout progressLayout;
    public LinearLayout receivableProgressLayout;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        /////////////////////Toolbar yang digunakan
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        //set toolbar
        setSupportActionBar(toolbar);


        // The no-op listener means nothing here waits for SDK initialization before the banner
        // request is made.
        MobileAds.initialize(CalendarActivity.this, new NoOpAdListener());

        AdRequest.Builder requestBuilder =
                new AdRequest.Builder();


        AdRequest adRequest = requestBuilder.build();


        final AdView adView = findViewById(R.id.adView);

        // Ad-free users get the banner set to GONE rather than INVISIBLE, so it takes no layout
        // space and no ad request is sent.
        if (!AdHelper.isAdFree(CalendarActivity.this)) {

            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }



        /////////////////////////Define Recyclerview
        calendarRecycler = findViewById(R.id.rv_calendar);
        calendarView = findViewById(R.id.calendarView);
        TextView tv_toolbar = findViewById(R.id.tv_toolbar);
        backImage = findViewById(R.id.iv_back);
        receivableRecycler = findViewById(R.id.rv_receivable_calendar);
        receivableEmptyLayout = findViewById(R.id.ll_empty_rekap);
        emptyLayout = findViewById(R.id.ll_empty);
        progressLayout = findViewById(R.id.ll_progress);
        receivableProgressLayout = findViewById(R.id.ll_progress_receivable);


        // Formats today's date with the pattern yyyy-MM-dd, a four-digit year then two-digit month
        // and day joined by hyphens, using the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String selectedDates=simpleDateFormat.format(Calendar.getInstance().getTime());

        ///////////////Load Data
        loadCalendarList();
        loadReceivableList();

        //////////// Event Listener/////////////////////////////
        backImage.setOnClickListener(new CalendarCloseListener(this));
        // The listener is given the activity itself, so it can reach the public fields and load
        // methods defined here.
        calendarView.setOnDateChangeListener(new CalendarDateListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Every call attaches a fresh layout manager and starts a new DebtByDateLoadTask. The task gets
     * the progress and empty panels passed in to toggle.
     */
    public void loadCalendarList(){

        //instance database helper
        DatabaseHelper db=new DatabaseHelper(this);
        //set lay out manager
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        // A new layout manager is created and attached on every call, replacing any previous one
        // on this RecyclerView.
        calendarRecycler.setLayoutManager(layoutManager);
        calendarRecycler.setHasFixedSize(true);
        // The task receives the recycler plus the progress and empty panels, and does its own work
        // off the calling thread; calling this again starts another independent task.
        new DebtByDateLoadTask(calendarRecycler, progressLayout, CalendarActivity.this,emptyLayout).execute();

    }

    /**
     * Same pattern as loadCalendarList, but runs ReceivableByDateLoadTask on receivableRecycler.
     */
    public void loadReceivableList(){

        //instance database helper
        DatabaseHelper db=new DatabaseHelper(this);
        //set lay out manager
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        receivableRecycler.setLayoutManager(layoutManager);
        receivableRecycler.setHasFixedSize(true);
        // Uses the receivable-specific panels, so a running receivable load never toggles the debt
        // list's progress or empty views.
        new ReceivableByDateLoadTask(receivableRecycler,receivableProgressLayout,CalendarActivity.this,receivableEmptyLayout).execute();

    }


    public static final class NoOpAdListener implements OnInitializationCompleteListener {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {

        }

    }
}
