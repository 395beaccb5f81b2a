/*
 * Builds the settings screen. It starts the mobile ads library and shows the banner only to users
 * who are not ad-free. It then looks up each settings row and gives a listener built around this
 * activity to every row, to the back image and to the upgrade button. The activity keeps one
 * DatabaseHelper, one BackupManager and all of these views in public fields. Because each listener
 * receives the activity itself, the listeners can reach any of them.
 */
package com.drasato.debtreceivablebalance;

import app.listeners.BaseActivity;
import app.listeners.BackupClickListener;
import app.listeners.DeleteDialogClickListener;
import app.listeners.FinishActivityListener;
import app.listeners.NotificationDialogClickListener;
import app.listeners.OpenMyAccountClickListener;
import app.listeners.ReadStorageClickListener;
import app.listeners.SettingsProUpgradeListener;
import app.listeners.SettingsUpgradeListener;
import app.listeners.SettingsUpgradeButtonListener;
import app.listeners.UpgradeClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import database.DatabaseHelper;
import helpers.AdHelper;
import app.backup.BackupManager;

public class SettingsActivity extends BaseActivity{

    public TextView notificationText;
    public TextView myAccountText;
    public TextView securityText;
    public TextView backupText;
    public TextView backupCloudText;
    public TextView downloadText;
    public TextView restoreText;
    public TextView deleteText;
    public ImageView backImage;
    public Button upgradeButton;

    public DatabaseHelper databaseHelper;
    public BackupManager storageHelper;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Static helper that shows a short toast on the given activity. Since it is public and static,
     * any code that holds the activity, its listeners included, can call it.
     */
    public static void showToast(SettingsActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // The listener's onInitializationComplete() is empty, so nothing on this screen depends on that callback.
        com.google.android.gms.ads.MobileAds.initialize(
                this,
                new SettingsAdsInitListener()
        );

        // The request is built before the ad-free check, but it is used only when the banner is
        // made visible.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView=findViewById(R.id.adView);
        // Banner ads are only shown to users without the pro version
        if(!AdHelper.isAdFree(this)) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        downloadText = findViewById(R.id.tv_download);
        backupCloudText = findViewById(R.id.tv_backupcloud);
        deleteText= findViewById(R.id.tv_delete);
        restoreText= findViewById(R.id.tv_restore);
        backupText= findViewById(R.id.tv_backup);
        notificationText = findViewById(R.id.tv_notification);
        myAccountText = findViewById(R.id.tv_myaccount);
        securityText=findViewById(R.id.tv_security);
        backImage = findViewById(R.id.iv_back);
        upgradeButton=findViewById(R.id.btn_upgrade);

        // Both helpers are created once per onCreate with this activity as their context, and they
        // are kept in public fields rather than as locals.
        databaseHelper = new DatabaseHelper(this);
        storageHelper=new BackupManager(this);

        // Each listener is given this activity. This block alone decides which row triggers which
        // action, so moving a feature to another row means changing its pairing here.
        backImage.setOnClickListener(new FinishActivityListener(this));
        upgradeButton.setOnClickListener(new SettingsUpgradeButtonListener(this));
        securityText.setOnClickListener(new UpgradeClickListener(this));
        myAccountText.setOnClickListener(new OpenMyAccountClickListener(this));
        notificationText.setOnClickListener(new NotificationDialogClickListener(this));
        backupText.setOnClickListener(new BackupClickListener(this));
        restoreText.setOnClickListener(new ReadStorageClickListener(this));
        deleteText.setOnClickListener(new DeleteDialogClickListener(this));
        // The cloud backup and download rows are wired to upgrade listeners, not to the backup or
        // restore listeners used by the rows above.
        backupCloudText.setOnClickListener(new SettingsUpgradeListener(this));
        downloadText.setOnClickListener(new SettingsProUpgradeListener(this));
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
