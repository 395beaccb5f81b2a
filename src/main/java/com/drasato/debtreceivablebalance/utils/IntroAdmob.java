/*
 * Keeps an app open ad loaded and shows it when the whole app returns to the foreground. onCreate
 * registers for activity callbacks and process lifecycle events and creates the single
 * AppOpenAdManager. onActivityStarted records the front activity unless an ad is showing, and each
 * process ON_START passes that activity to showIfAvailable. showAd either shows a fresh ad and
 * reloads after it closes or fails, or reports completion at once and starts a load when none is
 * ready.
 */
package com.drasato.debtreceivablebalance.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.drasato.debtreceivablebalance.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class IntroAdmob extends Application implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {

    /**
     * Holds at most one ad with its load and show flags and load time; these public fields are
     * changed from the ad load and full-screen callbacks.
     */
    public static final class AppOpenAdManager {

        @Nullable
        public AppOpenAd appOpenAd = null;

        public boolean isLoadingAd = false;

        public boolean isShowingAd = false;

        public long loadTime = 0;


        public static void showIfAvailable(@NonNull final AppOpenAdManager manager,
                                           @NonNull final Activity activity) {

            // Because this listener does nothing, only the reload inside showAd runs after the ad.
            manager.showAd(activity, new EmptyShowCallback());
        }


        /**
         * Needs a held ad loaded less than 14400000 ms (4 × 3600 × 1000) ago; one loaded at 09:00
         * is available at 12:59 but not at 13:00.
         */
        public boolean isAdAvailable() {
            // A loaded ad counts as available for four hours.
            return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
        }


        public void loadAd(@NonNull final Context context) {

            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            // Set before the asynchronous load, and both load callbacks clear it, so a failed load
            // can be retried on the next call.
            isLoadingAd = true;


            final AdRequest.Builder requestBuilder = new AdRequest.Builder();
            final AdRequest request = requestBuilder.build();


            AppOpenAd.load(context,
                    context.getString(R.string.intro_admob),
                    request,
                    1, // portrait orientation

                    new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdLoaded(@NonNull final AppOpenAd ad) {

                            Log.d("AppOpenAdManager", "Ad was loaded.");

                            // Replaces any earlier ad; loadTime is stamped on arrival, so the four
                            // hours count from here.
                            appOpenAd = ad;

                            isLoadingAd = false;

                            loadTime = (new Date()).getTime();
                        }


                        @Override
                        public void onAdFailedToLoad(@NonNull final LoadAdError loadError) {

                            Log.d("AppOpenAdManager", loadError.getMessage());

                            isLoadingAd = false;
                        }

                    });
        }


        public static boolean isShowing(@NonNull AppOpenAdManager manager) {

            return manager.isShowingAd;
        }


        /**
         * Calls onComplete when the ad is dismissed, fails to show or is not ready, but returns
         * without calling it if an ad is already on screen.
         */
        public void showAd(@NonNull final Activity activity,
                           @NonNull final OnShowCompleteListener onComplete) {

            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");

                return;
            }


            // If the app open ad is not available yet, call the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");

                // Called before loadAd so the caller carries on without waiting for the network.
                onComplete.onComplete();

                loadAd(activity);

                return;
            }

            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {

                    Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");

                    // Clearing the ad makes isAdAvailable false, so the loadAd call below is not
                    // skipped.
                    appOpenAd = null;

                    isShowingAd = false;


                    // Handle the completion action.
                    onComplete.onComplete();


                    // Load the next ad.
                    loadAd(activity);

                }


                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                    Log.d("AppOpenAdManager", adError.getMessage());

                    appOpenAd = null;

                    isShowingAd = false;


                    // Handle the completion action when the ad failed to show.
                    onComplete.onComplete();


                    // Load the next ad.
                    loadAd(activity);
                }


                @Override
                public void onAdImpression() {
                }


                @Override
                public void onAdShowedFullScreenContent() {

                    Log.d("AppOpenAdManager", "Ad showed fullscreen content.");

                }

            });

            // Set before show, so a foreground event during the ad returns early; the callbacks
            // above reset it.
            isShowingAd = true;

            appOpenAd.show(activity);
        }


    }


    public interface OnShowCompleteListener {

        void onComplete();
    }


    public AppOpenAdManager adManager;

    public Activity currentActivity;


    @Override
    public void onCreate() {
        super.onCreate();

        this.registerActivityLifecycleCallbacks(this);

        MobileAds.initialize(this, new EmptyAdCallback());

        // The process lifecycle raises ON_START when the app as a whole comes to the foreground,
        // not on each activity switch.
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(this);

        adManager = new AppOpenAdManager();
    }

    /**
     * On the first start no ad is held, so this only begins a load; a later return to the
     * foreground shows the ad while it is still available.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        AppOpenAdManager.showIfAvailable(adManager, currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle b) {

    }


    @Override
    public void onActivityStarted(Activity activity) {

        // Activities started while an ad is on screen are not recorded, so later shows and loads
        // use the app's own activity.
        if (!AppOpenAdManager.isShowing(adManager)) {

            currentActivity = activity;
        }

    }


    @Override
    public void onActivityResumed(Activity activity) {

    }


    @Override
    public void onActivityStopped(Activity activity) {

    }


    @Override
    public void onActivityPaused(Activity activity) {

    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle b) {

    }


    @Override
    public void onActivityDestroyed(Activity activity) {

    }


}
