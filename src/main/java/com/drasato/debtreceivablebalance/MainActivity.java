/*
 * Hosts the main bottom-navigation screen. onCreate stores itself in the static instance, asks the
 * User Messaging Platform for a consent-info update, starts the ads SDK and the banner, starts
 * Firebase and logs a select-content analytics event, then puts the calendar home fragment into
 * fl_main. Each navigation item replaces the contents of fl_main with a new fragment under its own
 * tag. Back is handled as press-twice-to-exit, using backPressCount and a delayed reset.
 */
package com.drasato.debtreceivablebalance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.dialog.AccountFragment;
import app.ui.dialog.CalendarFragment;
import app.ui.dialog.DebtFragment;
import app.ui.dialog.ReceivableFragment;

import helpers.AdHelper;
import helpers.ConsentManager;
import helpers.ConsentUpdateSuccessListener;
import helpers.ConsentUpdateFailureListener;

public class MainActivity extends AppCompatActivity {

    /**
     * Set at the start of every onCreate, so it refers to the most recently created MainActivity.
     */
    public static MainActivity instance;


    /**
     * Holds only 0 or 1: the first back press raises it to 1, and the delayed runnable puts it
     * back to 0.
     */
    public int backPressCount = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);



        /*Google Consent Form*/

        instance = this;

        ConsentManager consentManager = new ConsentManager(this);

        // Set tag for under age of consent. false means users are not under age
        // of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // the consent information is stored on the manager before the update is requested
        (consentManager.consentInformation = UserMessagingPlatform.getConsentInformation(this)).requestConsentInfoUpdate(
                this,
                params,
                new ConsentUpdateSuccessListener(consentManager),
                new ConsentUpdateFailureListener());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Initialization Complete.
            }

        });



        AdRequest adRequest = new AdRequest.Builder().build();
        //AdView
        AdView adView;
        adView = findViewById(R.id.adView);

        // As on the other screens, the banner loads only for users who are not ad-free; otherwise
        // it is set to GONE.
        if (!AdHelper.isAdFree(this)) {//if not pro user
            adView.setVisibility(View.VISIBLE);

            adView.loadAd(adRequest);

        } else { //if pro user
            adView.setVisibility(View.GONE);

        }


        // Firebase is initialised before FirebaseAnalytics.getInstance below, which needs the
        // default FirebaseApp.
        FirebaseApp.initializeApp(this);

        /**ANALYTICS**/
        //Start Google analytic
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // The event carries fixed values, so it is the same each time this screen is created.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Ac1");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MainActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        //BI9NDING VIEW
        BottomNavigationView nav_bot = findViewById(R.id.bnv_main);

        FrameLayout mainFrame = findViewById(R.id.fl_main);


        // This runs on every onCreate, including after recreation, so any fragment restored in
        // fl_main is replaced by a new home fragment.
        showHomeFragment();



        // Each item puts its fragment into fl_main.
        nav_bot.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.mi_home:
                        showHomeFragment();
                        break;
                    case R.id.mi_debt:
                        // The transaction is not added to the back stack, so Back does not return
                        // to the previous tab; it goes to onBackPressed below.
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new DebtFragment(), "DEBT_FRAG").commit();
                        break;
                    case R.id.mi_receivable:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new ReceivableFragment(), "RECEIVABLE_FRAG").commit();
                        break;
                    case R.id.mi_account:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new AccountFragment(), "ACCOUNT_FRAG").commit();
                        break;


                }
                // Returning true marks the tapped item as selected, even when no case matched its
                // id.
                return true;
            }
        });


    }

    /**
     * Builds a CalendarFragment with the argument "idpesanan" set to 1 and puts it in fl_main
     * under the tag "HOME_FRAG".
     */
    public final void showHomeFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("idpesanan", 1);
        Fragment homeFragment = new CalendarFragment();
        homeFragment.setArguments(bundle);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_main, homeFragment, "HOME_FRAG");
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // A first press shows a toast and starts a 3000 ms window; a second press inside that
        // window leaves. For example, presses at 0 s and 2 s leave the app, while presses at 0 s
        // and 4 s show the toast twice.
        if (backPressCount == 0) {
            Toast.makeText(this, R.string.once_again_to_exit, Toast.LENGTH_SHORT).show();
            backPressCount++;


            // A Handler made with no arguments uses the current thread's Looper, here the main
            // thread, so the reset runs on the UI thread.
            android.os.Handler handler = new android.os.Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    backPressCount = 0;
                }
            };

            handler.postDelayed(runnable, 3000);
        } else {
            // The launcher home screen is brought up as a new task before the superclass back
            // handling runs.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            super.onBackPressed();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

    }
}
