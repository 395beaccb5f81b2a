/*
 * Builds the sign-in screen, which holds a login panel and a registration panel in one layout. It
 * gets the Firebase auth instance, starts the ads library and shows the banner only to users who
 * are not ad-free. It then looks up the views and hides both progress bars, the registration card
 * and the login tab. If a user is already signed in, it closes itself and asks the account screen
 * to refresh. Click handling lives in listeners that receive this activity and work through its
 * public fields.
 */
package com.drasato.debtreceivablebalance;

import app.listeners.SignInAttemptListener;
import app.listeners.SignInFinishListener;
import app.listeners.SignInOpenVersionListener;
import app.listeners.SignInPanelResetListener;
import app.listeners.SignInPanelSwitchListener;
import app.listeners.SignUpClickListener;
import app.listeners.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;

import database.DatabaseHelper;
import helpers.AdHelper;

public class SignInActivity extends BaseActivity {

    public TextView registerTab;
    public TextView loginTab;
    public Button loginButton;
    public Button registerButton;
    public EditText usernameField;
    public EditText confirmPasswordField;
    public EditText registerUsernameField;
    public EditText registerPasswordField;
    public CardView registerCard;
    public LinearLayout registerProgress;
    public LinearLayout loginProgress;
    public EditText passwordField;
    public Button upgradeButton;

    public static final int DEFAULT_FLAG = 0;
    public ImageView backImage;
    public FirebaseAuth auth;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Fetched before anything else, because the signed-in check further down reads it.
        // Listeners can also use it through this public field.
        auth=FirebaseAuth.getInstance();

        com.google.android.gms.ads.MobileAds.initialize(
                this,
                new SignInAdsInitListener()
        );

        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView=findViewById(R.id.adView);
        // Banner ads are only shown to users without the pro version
        if(!AdHelper.isAdFree(this)) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        loginTab = findViewById(R.id.btn_daftarmasuk);
        registerTab = findViewById(R.id.btn_daftar);
        TextView tv=findViewById(R.id.tv);
        registerCard=findViewById(R.id.cv_daftar);
        registerProgress=findViewById(R.id.ll_progress_daftar);
        registerButton=findViewById(R.id.btn_daftar_signin);
        LinearLayout registerLayout=findViewById(R.id.til_daftar);
        confirmPasswordField =findViewById(R.id.et_confirmpassword_daftar);
        registerPasswordField=findViewById(R.id.et_password_daftar);
        registerUsernameField=findViewById(R.id.et_username_daftar);
        CardView signInCard=findViewById(R.id.cc_signin);
        RelativeLayout signInRelativeLayout=findViewById(R.id.rl_signin);
        loginProgress=findViewById(R.id.ll_progress_masuk);
        LinearLayout signInLayout=findViewById(R.id.ll);
        TextView forgotPasswordText=findViewById(R.id.tv_lupapassword_signin);
        loginButton=findViewById(R.id.btn_masuk);
        LinearLayout loginLayout=findViewById(R.id.til);
        passwordField=findViewById(R.id.et_password);
        usernameField=findViewById(R.id.et_username);
        backImage = findViewById(R.id.iv_back);
        upgradeButton=findViewById(R.id.btn_upgrade);

        // Starting state: no progress bar, the registration card hidden and the login tab hidden.
        // Only the login form and the register tab show until a tab listener changes this.
        loginProgress.setVisibility(View.GONE);
        registerProgress.setVisibility(View.GONE);
        registerCard.setVisibility(View.GONE);
        loginTab.setVisibility(View.GONE);

        DatabaseHelper databaseHelper = new DatabaseHelper(this);

        // Already signed in: close this screen and refresh the account screen
        if(auth.getCurrentUser() != null) {
            finish();
            MyAccountActivity.instance.refreshAccountInfo();
        }

        // The register tab gets the panel-switch listener. The login tab, hidden at start, gets
        // the panel-reset listener. The two buttons get the sign-in attempt and sign-up listeners.
        backImage.setOnClickListener(new SignInFinishListener(this));
        upgradeButton.setOnClickListener(new SignInOpenVersionListener(this));
        loginButton.setOnClickListener(new SignInAttemptListener(this));
        registerTab.setOnClickListener(new SignInPanelSwitchListener(this));
        loginTab.setOnClickListener(new SignInPanelResetListener(this));
        registerButton.setOnClickListener(new SignUpClickListener(this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
