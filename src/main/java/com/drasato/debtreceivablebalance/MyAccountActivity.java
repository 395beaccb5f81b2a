/*
 * Shows the account screen. It displays the current Firebase user's name and email and a logout
 * label, or, when no user is signed in, a login label with placeholder texts. onCreate sets up the
 * banner ad, starts Firebase, gets FirebaseAuth, fills the texts through refreshAccountInfo(), and
 * attaches listeners for back, upgrade and the login/logout text.
 */
package com.drasato.debtreceivablebalance;

import app.listeners.BaseActivity;
import app.listeners.FinishClickListener;
import app.listeners.OpenVersionClickListener;
import app.listeners.LoginLogoutClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import helpers.AdHelper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.FirebaseApp;

public class MyAccountActivity extends BaseActivity {




    public ImageView backImage;
    public TextView loginText, nameText, emailText;
    public FirebaseAuth auth;
    /**
     * Set in onCreate and holds the most recently created instance of this screen.
     */
    public static MyAccountActivity instance;

    public Button upgradeButton;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        Toolbar toolbar = findViewById(R.id.toolbar);

        instance = this;
        // Initialize the Mobile Ads SDK.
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
        if (!AdHelper.isAdFree(this)) {//if not pro user
            adView.setVisibility(View.VISIBLE);

            adView.loadAd(adRequest);

        } else { //if pro user
            adView.setVisibility(View.GONE);

        }


        loginText = findViewById(R.id.tv_login_myaccount);
        emailText = findViewById(R.id.tv_email_myaccount);
        nameText= findViewById(R.id.tv_name_myaccount);

        backImage=findViewById(R.id.iv_back);

        upgradeButton = findViewById(R.id.btn_upgrade);

        // FirebaseApp has to be initialised before FirebaseAuth.getInstance is called on the next
        // line.
        FirebaseApp.initializeApp(this);

        auth = FirebaseAuth.getInstance();

        // auth is assigned just above, and refreshAccountInfo() uses it, so this order must stay.
        refreshAccountInfo();

        backImage.setOnClickListener(new FinishClickListener(this));


        upgradeButton.setOnClickListener(new OpenVersionClickListener(this));


        // The login/logout listener receives this activity, so it can call refreshAccountInfo()
        // after the sign-in state changes.
        loginText.setOnClickListener(new LoginLogoutClickListener(this));



    }

    /**
     * This method can be run again at any time: it reads getCurrentUser() on each call, and the
     * label shows "logout" when a user is present and "login" when none is.
     */
    public final void refreshAccountInfo() {
        FirebaseUser user = auth.getCurrentUser();
        if (user != null) {
            nameText.setText(user.getDisplayName());
            emailText.setText(user.getEmail());
            loginText.setText(R.string.logout);
           }else {

            loginText.setText(getString(R.string.login));
            nameText.setText(R.string.debt_manager);
             emailText.setText(getString(R.string.pro_version));
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
