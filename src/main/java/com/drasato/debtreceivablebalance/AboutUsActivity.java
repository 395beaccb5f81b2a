package com.drasato.debtreceivablebalance;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;

import ads.AdHelper;
import c3.c_2;
import f.h_2;
import w2.f_2;
import w2.k_2;

/**
 * About screen with a full-screen layout, a fixed version label, and an interstitial shown when
 * the screen is paused.
 */
public class AboutUsActivity extends h_2 {

    @Nullable
    public h3.a_2 interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws, so this
        // order matters.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //set it to be no title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);      //set it to be full screen
        setContentView(R.layout.activity_about_us);

        MobileAds.a(AboutUsActivity.this, new NoOpAdListener());

        f_2.a_2 request =
                new f_2.a_2();


        f_2 adRequest1 = new f_2(request);

        // The result arrives later through the callback, so interstitialAd stays null until
        // onAdLoaded runs. A failed load sets it back to null.
        h3.a_2.load(
                this,
                getString(R.string.interstitial_admob),
                adRequest1,
                new h3.b_2() {
                    @Override
                    public void onAdLoaded(@NonNull h3.a_2 ad) {
                        interstitialAd = ad;
                        Log.i("ERROR", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull k_2 loadAdError) {
                        Log.d("ERROR", loadAdError.toString());
                        interstitialAd = null;
                    }
                });


        ////////// Bagian Ini Digunakan Untuk Menampilkan Versi Applikasi
        TextView version = findViewById(R.id.textView30);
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
        if (interstitialAd != null && !AdHelper.isPremium(getApplicationContext())) {
            interstitialAd.show(AboutUsActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // super.onPause runs after the show attempt.
        super.onPause();
    }

    /**
     * a() is left empty, so completion of the MobileAds call is ignored.
     */
    public static final class NoOpAdListener implements c_2 {
        @Override
        public void a() {

        }

    }
}
