// Stand-in for Google Mobile Ads (play-services-ads, not served): the outcome of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
