/*
 * Runs the pro-version screen, which shows either the current plan with its payment date or an
 * upgrade panel, depending on whether the user is ad-free. onCreate loads an interstitial ad and
 * builds an AdHelper around the three price views. It adds three product ids, builds a Play
 * Billing client with the helper as its listener, connects it, and then calls refreshProState.
 * refreshProState refreshes subscriptions, switches between the upgrade and bottom panels, and
 * repeats that check 200 ms later. When the user is ad-free it also calls refreshPaymentDate,
 * which fills in the plan type and payment date from preferences.
 */
package com.drasato.debtreceivablebalance;

import app.listeners.AnimateVersionOption0Listener;
import app.listeners.AnimateVersionOption1Listener;
import app.listeners.AnimateVersionOption2Listener;
import app.listeners.BaseActivity;
import app.listeners.CloseVersionListener;
import app.listeners.OpenSubscriptionsClick;
import app.listeners.PlayStoreListener;
import app.listeners.ToggleVersionPanelClick;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import helpers.AdHelper;
import helpers.BillingConnectionListener;
import app.util.CurrencyFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VersionActivity extends BaseActivity {

    /**
     * Set in each onCreate to the newest instance, so other code can reach this screen statically.
     */
    public static VersionActivity instance;
    public Button moreButton;
    public Button packageButton;
    public Button subscribeButton;
    public TextView proMessageText;
    public TextView infoTextTwo;
    public TextView infoTextThree;
    public TextView infoTextFour;

    public TextView monthlyPriceText;
    public TextView quarterlyPriceText;
    public TextView yearlyPriceText;

    public LinearLayout bottomLayout;
    public CardView monthlyCard;
    public CardView quarterlyCard;
    public CardView yearlyCard;
    public LinearLayout buttonLayout;
    public Animation buttonAnimation;

    public TextView typeText;
    public TextView dateText;
    public AdHelper billingHelper;

    public LinearLayout upgradeLayout;
    public ImageView backImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_version);
        instance=this;

        com.google.android.gms.ads.MobileAds.initialize(
                this,
                new VersionAdsInitListener()
        );

        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = getString(R.string.interstitial_admob);
        // Both load callbacks only write a log line.
        InterstitialAd.load(
                this,
                adUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(InterstitialAd ad) {
                        Log.i("ERROR", "onAdLoaded");
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError error) {
                        Log.d("ERROR", error.toString());
                    }
                }
        );

        this.proMessageText = findViewById(R.id.tv_1);
        this.infoTextTwo = findViewById(R.id.tv_2);
        this.infoTextThree = findViewById(R.id.tv_3);
        this.infoTextFour = findViewById(R.id.tv_4);
        this.packageButton = findViewById(R.id.btn_paket);
        this.subscribeButton = findViewById(R.id.btn_langganan);
        this.moreButton = findViewById(R.id.btn_lainnya);
        this.buttonLayout = findViewById(R.id.ll_button);
        this.bottomLayout = findViewById(R.id.ll_bottom);
        this.monthlyPriceText = findViewById(R.id.tv_bulanan);
        LinearLayout monthlyLayout = findViewById(R.id.ll2);
        this.monthlyCard = findViewById(R.id.cv_bulanan);
        this.quarterlyPriceText = findViewById(R.id.tv_3bulan);
        LinearLayout quarterlyLayout = findViewById(R.id.ll1);
        this.quarterlyCard = findViewById(R.id.cv_3bulan);
        this.yearlyPriceText = findViewById(R.id.tV_tahunan);
        this.yearlyCard = findViewById(R.id.cv_tahunan);
        this.upgradeLayout = findViewById(R.id.ll_upgrade);
        this.typeText = findViewById(R.id.tv_jenis);
        this.dateText = findViewById(R.id.tv_tanggal);
        this.backImage = findViewById(R.id.iv_back);

        // Prices stay "?" until the billing helper has loaded them
        this.quarterlyPriceText.setText((CharSequence)"?");
        this.yearlyPriceText.setText((CharSequence)"?");
        this.monthlyPriceText.setText((CharSequence)"?");

        // This one assignment stores the helper in billingHelper, which refreshProState reads, and
        // also keeps a final local for the setup below.
        final AdHelper helper =
                this.billingHelper = new AdHelper((Context)
                        this.getApplicationContext(),
                        this.monthlyPriceText,
                        this.quarterlyPriceText,
                        this.yearlyPriceText);
        // The three ids are added to the helper's list before the billing connection is started.
        ArrayList productIds =
                helper.productIds;
        productIds.add("bulananpro");
        productIds.add("tigabulanpro");
        productIds.add("tahunanpro");

        Context context = helper.context;
        // Throws IllegalArgumentException, before any client is built, if the helper holds no
        // context.
        if (context == null) {
            throw  (new IllegalArgumentException("Please provide a valid Context."));
        }
        else {
            // The helper is registered as the client's purchases listener. The client must exist
            // before startConnection is called on the next statement.
            helper.billingClient = com.android.billingclient.api.BillingClient.newBuilder(
                    context).setListener(
                    helper).enablePendingPurchases().build();
        }

        // The connection is set up asynchronously, and BillingConnectionListener gets the helper
        // so it can act on the result.
        helper.billingClient.startConnection(new BillingConnectionListener(helper));

        Animation anim;
        // With a repeat count of 1, REVERSE mode and a 100 ms duration, the scale plays forward
        // and then back, about 200 ms in all.
        anim = AnimationUtils.loadAnimation(this, R.anim.button_scale);
        anim .setRepeatCount(1);
        anim .setRepeatMode(Animation.REVERSE);
        anim .setDuration(100);
        this.buttonAnimation = anim;

        // Runs before the block below, which sets upgradeLayout again together with the button row
        // and info texts for the same ad-free result.
        this.refreshProState();
        if(!AdHelper.isAdFree(this.getApplicationContext())) {
            this.upgradeLayout.setVisibility(View.VISIBLE);
            this.buttonLayout.setVisibility(View.GONE);
            this.infoTextTwo.setVisibility(View.VISIBLE);
            this.infoTextThree.setVisibility(View.VISIBLE);
            this.infoTextFour.setVisibility(View.VISIBLE);
            this.proMessageText.setVisibility(View.GONE);
        } else {
            this.upgradeLayout.setVisibility(View.GONE);
            this.buttonLayout.setVisibility(View.VISIBLE);
            this.infoTextTwo.setVisibility(View.GONE);
            this.infoTextThree.setVisibility(View.GONE);
            this.infoTextFour.setVisibility(View.GONE);
            this.proMessageText.setVisibility(View.VISIBLE);
            // Ad-free users see the pro message instead of the three info texts, and the button
            // row instead of the upgrade layout.
            this.proMessageText.setText(R.string.sudah_menggunakan_versi_pro);
        }

        this.moreButton.setOnClickListener(new PlayStoreListener(this));
        this.backImage.setOnClickListener(new CloseVersionListener(this));
        // The listener numbers do not follow the monthly, quarterly, yearly order: quarterly gets
        // option 2 and yearly gets option 1.
        this.monthlyCard.setOnClickListener(new AnimateVersionOption0Listener(this));
        this.quarterlyCard.setOnClickListener(new AnimateVersionOption2Listener(this));
        this.yearlyCard.setOnClickListener(new AnimateVersionOption1Listener(this));
        this.subscribeButton.setOnClickListener(new OpenSubscriptionsClick(this));
        this.packageButton.setOnClickListener(new ToggleVersionPanelClick(this));
    }

    /**
     * dateText is filled from AdHelper before syncProStatus runs. The stored payment date is then
     * parsed with the same format used for display, so it must be written in that format. If
     * parsing fails, the exception is only printed and the text views keep what was already set.
     */
    public final void refreshPaymentDate() {
        TextView textView = this.dateText;
        SimpleDateFormat simpleDateFormat = CurrencyFormatter.dateFormat;
        textView.setText(simpleDateFormat.format(AdHelper.getPaymentDate(this.getApplicationContext())));
        this.typeText.setText(PreferenceManager.getDefaultSharedPreferences((Context)this).getString("proJenis", ""));
        try {
            Date date1 = new Date();
            AdHelper.syncProStatus((Context)this);
            Date date2 =
                    simpleDateFormat.parse(
                            PreferenceManager.getDefaultSharedPreferences((Context)this).getString("proTanggalBayar", ""));
            // Days left until the stored payment date; the result is not used
            long n = (date2.getTime() - date1.getTime());
            // Whole days, modulo 365. A date 10 days ahead gives 864,000,000 ms, so 10. A date 400
            // days ahead gives 400 % 365 = 35. A past date gives a negative value, because Java's
            // division and % keep the sign.
            long l = n / (long)86400000 % 365L;
        } catch (ParseException parseException) {
            parseException.printStackTrace();
        }
    }

    /**
     * Closes the screen directly without calling the base back handling.
     */
    @Override
    public final void onBackPressed() {
        this.finish();
    }

    /**
     * Reads billingHelper, so it can only run after onCreate has created the helper.
     */
    public final void refreshProState() {

        this.billingHelper.refreshSubscriptions();
        if (AdHelper.isAdFree(this.getApplicationContext())) {
            this.upgradeLayout.setVisibility(View.GONE);
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.refreshPaymentDate();
        } else {
            this.upgradeLayout.setVisibility(View.VISIBLE);
            this.bottomLayout.setVisibility(View.GONE);
        }
        // Check again shortly after, once the subscription refresh may have finished
        Handler handler = new Handler();
        // Same branches as the immediate check. If the ad-free state has changed within 200 ms,
        // the panels switch and the payment date is filled.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                VersionActivity.this.billingHelper.refreshSubscriptions();
                if (AdHelper.isAdFree(VersionActivity.this.getApplicationContext())) {
                    VersionActivity.this.upgradeLayout.setVisibility(View.GONE);
                    VersionActivity.this.bottomLayout.setVisibility(View.VISIBLE);
                    VersionActivity.this.refreshPaymentDate();
                } else {
                    VersionActivity.this.upgradeLayout.setVisibility(View.VISIBLE);
                    VersionActivity.this.bottomLayout.setVisibility(View.GONE);
                }
            }
        }, 200);
    }
}
