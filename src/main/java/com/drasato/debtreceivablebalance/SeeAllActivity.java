/*
 * Shows one debt or receivable chosen by intent extras. onCreate reads the type and id, then
 * showRecord loads the row, looks up the category and person names and fills the text views. The
 * edit, delete and other listeners are given this activity and work through its public fields.
 * showRecord is public so the record can be shown again after an edit. setReminder builds a
 * broadcast for the record's type and either sets it with AlarmManager at the stored date and time
 * or cancels it.
 */
package com.drasato.debtreceivablebalance;

import app.listeners.SeeAllEditDialogListener;
import app.listeners.BaseActivity;
import app.listeners.CloseSeeAllClickListener;
import app.listeners.SeeAllDeleteDialogListener;
import app.listeners.SeeAllEmptyMessageListener;
import app.listeners.SeeAllEmptyMessageShowListener;
import app.listeners.SeeAllOpenVersionListener;
import app.listeners.SeeAllStatusCheckedListener;
import app.listeners.ShowEmptySeeAllClick;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.drasato.debtreceivablebalance.service.NotifDebt;
import com.drasato.debtreceivablebalance.service.NotifReceivable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.util.CurrencyFormatter;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import database.DatabaseHelper;
import helpers.AdHelper;

/**
 * Detail screen of one debt or receivable (extras "tipe" = "debt" or "receivable", "id"), with
 * edit, delete and a reminder switch. Fields are public because its listeners are handed this
 * activity: the edit dialog's pickers write date, time, categoryId and personId here.
 */
public class SeeAllActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Reassigned on every showRecord call.
     */
    public DatabaseHelper db;
    public String type, date, time, note, personName, categoryName;
    /**
     * cost holds the stored amount as an int, and setReminder widens it to long for the receivers.
     */
    public int itemId, categoryId, personId, cost;
    public int[] categoryIds, personIds;
    public InterstitialAd interstitialAd;
    public TextView activeLabel, noteText;
    public LinearLayout notifLayout;

    /**
     * Static, taking the activity as a parameter, so listeners holding the activity can show a
     * short toast through it.
     */
    public static void showToast(SeeAllActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Initialization Complete.
            }
        });
        // Shared by the interstitial load and the banner.
        AdRequest adRequest = new AdRequest.Builder().build();
        // interstitialAd stays null until onAdLoaded runs, so the edit and delete listeners
        // null-check it.
        InterstitialAd.load(this, getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ERROR", loadAdError.toString());
                interstitialAd = null;
            }
        });
        AdView adView = findViewById(R.id.adView);
        // The banner is only shown and loaded for users who are not ad-free.
        if (!AdHelper.isAdFree(this)) {//if not pro user
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        } else { //if pro user
            adView.setVisibility(View.GONE);
        }

        // getExtras returns null for an intent without extras, so this screen must be started with
        // "tipe" and "id".
        Bundle extras = getIntent().getExtras();
        type = extras.getString("tipe");
        // A missing "id" reads as 0.
        itemId = extras.getInt("id");
        // showRecord runs before activeLabel and notifLayout are bound, so it must not use them.
        showRecord();

        activeLabel = findViewById(R.id.tv_active_seeall);
        notifLayout = findViewById(R.id.ll_notif_seeall);

        findViewById(R.id.iv_back).setOnClickListener(new CloseSeeAllClickListener(this));
        findViewById(R.id.btn_upgrade).setOnClickListener(new SeeAllOpenVersionListener(this));
        findViewById(R.id.btn_edit_seeall).setOnClickListener(new SeeAllEditDialogListener(this));
        findViewById(R.id.btn_delete_seeall).setOnClickListener(new SeeAllDeleteDialogListener(this));
        findViewById(R.id.btn_photo_seeall).setOnClickListener(new ShowEmptySeeAllClick(this));
        findViewById(R.id.btn_attachment_seeall).setOnClickListener(new SeeAllEmptyMessageListener(this));
        findViewById(R.id.btn_location_seeall).setOnClickListener(new SeeAllEmptyMessageShowListener(this));
        ((CompoundButton) findViewById(R.id.sw_notif_seeall)).setOnCheckedChangeListener(new SeeAllStatusCheckedListener(this));
    }

    /** Reads the record (type, itemId) into the fields and shows it; run again after an edit. */
    public void showRecord() {
        // As in the listeners, any type other than "debt" is a receivable.
        String table = type.equals("debt") ? "debt" : "receivable";

        // Opens a new helper each time, including repeated calls after edits.
        db = new DatabaseHelper(this);
        SQLiteDatabase database = db.getReadableDatabase();
        // Columns: 0 id, 1 date, 2 time, 3 idcategory, 4 idperson, 5 cost, 6 note.
        Cursor cursor = database.rawQuery("SELECT * FROM " + table + " WHERE id_" + table + "=?;",
                new String[]{Integer.toString(itemId)});
        // The result of moveToFirst is not checked, so itemId must name an existing row of the
        // chosen table.
        cursor.moveToFirst();
        date = cursor.getString(1);
        time = cursor.getString(2);
        categoryId = cursor.getInt(3);
        personId = cursor.getInt(4);
        cost = cursor.getInt(5);
        note = cursor.getString(6);
        cursor.close();

        // Names are looked up after the main cursor is closed, on the same database.
        categoryName = findName(database, "category", categoryId);
        personName = findName(database, "person", personId);

        ((TextView) findViewById(R.id.tv_toolbar)).setText(type.equals("debt") ? R.string.debt : R.string.receivable);
        // Starts as the stored text, so a value that doesn't parse as yyyy-MM-dd is shown as
        // stored.
        String shownDate = date;
        try {
            // Turns yyyy-MM-dd into dd/MM/yyyy, the same display form the add dialog uses.
            shownDate = new SimpleDateFormat("dd/MM/yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            Log.d("ERROR", e.toString());
        }
        ((TextView) findViewById(R.id.tv_date_seeall)).setText(shownDate);
        ((TextView) findViewById(R.id.tv_time_seeall)).setText(time);
        ((TextView) findViewById(R.id.tv_category_seeall)).setText(categoryName);
        ((TextView) findViewById(R.id.tv_person_seeall)).setText(personName);
        ((TextView) findViewById(R.id.tv_cost_seeall)).setText(CurrencyFormatter.numberFormat.format(cost) + getString(R.string.currency));
        // Bound again on every call, so listeners reading it get the current view.
        noteText = findViewById(R.id.tv_note_seeall);
        noteText.setText(note);
    }

    /** The name of row id in table person or category, or not_use when there is none. */
    private String findName(SQLiteDatabase database, String table, int id) {
        // The table argument is concatenated into the column and table names, and showRecord only
        // passes the fixed "category" and "person".
        Cursor cursor = database.rawQuery("SELECT name_" + table + " FROM " + table + " WHERE id_" + table + "=?;",
                new String[]{Integer.toString(id)});
        // An id with no row, such as 0 for an unchosen person, gives the not_use text.
        String name = cursor.moveToFirst() ? cursor.getString(0) : getString(R.string.not_use);
        cursor.close();
        return name;
    }

    /**
     * Schedules (on) or cancels (off) the broadcast to the receiver of this record's type at its
     * date and time, with the extras the receivers read: id, note and cost (a long).
     */
    public void setReminder(boolean on) {
        // Type picks the receiver: "debt" goes to NotifDebt and any other type goes to
        // NotifReceivable.
        Intent intent = new Intent(this, type.equals("debt") ? NotifDebt.class : NotifReceivable.class);
        intent.putExtra("id", itemId);
        intent.putExtra("note", note);
        intent.putExtra("cost", (long) cost);
        // itemId is the request code, so on and off build matching intents and cancel finds the
        // alarm that was set. FLAG_UPDATE_CURRENT refreshes the extras on an existing one.
        PendingIntent reminder = PendingIntent.getBroadcast(this, itemId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Cancelling needs only the matching PendingIntent, so the date and time are not parsed.
        if (!on) {
            alarmManager.cancel(reminder);
            return;
        }
        try {
            // Stored date and time join as "yyyy-MM-dd HH:mm" and are read in the device's default
            // time zone.
            long at = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date + " " + time).getTime();
            // set is inexact, so the system may deliver the alarm later, and a time already past
            // fires right away.
            alarmManager.set(AlarmManager.RTC_WAKEUP, at, reminder);
        } catch (ParseException e) {
            // An unparsable date or time sets no alarm, and only a log line records it.
            Log.d("ERROR", e.toString());
        }
    }
}
