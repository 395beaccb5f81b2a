/*
 * Shows the full-screen, title-less about screen and fills in its version text. On create it
 * starts the Mobile Ads SDK and asynchronously loads an interstitial ad. The load callback stores
 * the result in the interstitialAd field, and onPause reads that field. The ad is shown on pause
 * only if it has arrived and the user is not ad-free, so what the user sees depends on whether the
 * load finished before they left.
 */
package com.drasato.debtreceivablebalance;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;

import helpers.AdHelper;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class AboutUsActivity extends AppCompatActivity {

    /**
     * Null until the load callback delivers an ad, and set back to null if the load fails; onPause
     * relies on this null check before calling show.
     */
    @Nullable
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, because Android throws once
        // content has been added, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //set it to be no title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);      //set it to be full screen
        setContentView(R.layout.activity_about_us);

        // The listener ignores completion, so the interstitial load below is issued without
        // waiting for initialization to finish.
        MobileAds.initialize(AboutUsActivity.this, new NoOpAdListener());

        AdRequest.Builder requestBuilder =
                new AdRequest.Builder();


        AdRequest adRequest = requestBuilder.build();

        // Returns at once; one of the callbacks runs later, so interstitialAd may still be null if
        // the user pauses the screen quickly.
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


        ////////// Bagian Ini Digunakan Untuk Menampilkan Versi Applikasi
        TextView version = findViewById(R.id.textView30);
        // The version shown is this literal string and is not read from the installed package
        // info, so it must be updated by hand.
        version.setText("1.0.4");

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        finish();

    }

    @Override
    public void onPause() {

        ////////// Bagian Ini Digunakan Untuk fullscreen ad///
        if (interstitialAd != null && !AdHelper.isAdFree(getApplicationContext())) {
            interstitialAd.show(AboutUsActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // super.onPause runs after the show attempt, so the ad is launched while this activity is
        // still the foreground context.
        super.onPause();
    }

    /**
     * onInitializationComplete() is left empty, so completion of the MobileAds call is ignored.
     */
    public static final class NoOpAdListener implements OnInitializationCompleteListener {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {

        }

    }
}
