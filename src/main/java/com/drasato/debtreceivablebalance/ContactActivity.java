/*
 * Contact screen where the user writes a message and sends it by email, with back and upgrade
 * buttons. It also shows a banner ad that ad-free users do not see. onCreate starts the Mobile Ads
 * SDK, loads an interstitial into a field through a callback, decides whether the banner is
 * visible, then binds the views. The send, back and upgrade actions are delegated to listener
 * classes that receive this activity. The message field and buttons are public so those listeners
 * can reach them.
 */
package com.drasato.debtreceivablebalance;

import app.listeners.BaseActivity;
import app.listeners.ContactFinishClickListener;
import app.listeners.OpenContactVersionListener;
import app.listeners.SendEmailClickListener;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import helpers.AdHelper;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class ContactActivity extends BaseActivity {


    //////////Resource Toolbar
    public ImageView iv_back;
    public EditText et_message;
    public Button bt_sendemail;
    public Button bt_upgrade;
    /**
     * Set by the load callback on success and set to null on failure; it remains null until the
     * asynchronous load completes.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tv_toolbar = findViewById(R.id.tv_toolbar);

        // Completion is ignored by the no-op listener, so both ad requests below are issued right
        // away.
        MobileAds.initialize(ContactActivity.this, new NoOpAdListener());

        AdRequest.Builder requestBuilder =
                new AdRequest.Builder();


        AdRequest adRequest = requestBuilder.build();

        // The callback runs later; nothing in onCreate waits for it.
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

        // For ad-free users the banner is set to GONE and no request is sent; otherwise it is made
        // visible and loaded with the same request object used for the interstitial.
        if (!AdHelper.isAdFree(ContactActivity.this)) {

            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        // These lookups must come before the listeners below are constructed, since those
        // listeners are given this activity to reach et_message and the buttons.
        bt_sendemail = findViewById(R.id.btn_sendemailct);
        et_message = findViewById(R.id.et_messageemailct);
        iv_back = findViewById(R.id.iv_back);


        bt_upgrade = findViewById(R.id.btn_upgrade);

        // SendEmailClickListener receives the activity, so it can read the message text from the
        // public et_message field.
        bt_sendemail.setOnClickListener(new SendEmailClickListener(this));
        iv_back.setOnClickListener(new ContactFinishClickListener(this));
        bt_upgrade.setOnClickListener(new OpenContactVersionListener(this));

    }





    /**
     * onInitializationComplete() is empty, so completion of the MobileAds call is not acted on.
     */
    public static final class NoOpAdListener implements OnInitializationCompleteListener {
        /**
         * Left empty, so the result of MobileAds.initialize is never examined here.
         */
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {

        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
