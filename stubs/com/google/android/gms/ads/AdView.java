// Stand-in for Google Mobile Ads (play-services-ads, not served): the banner view, usable in layouts.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is ever filled here, so the banner stays empty; the failure is logged as the SDK does. */
    public void loadAd(AdRequest adRequest) {
        // The real AdView also notifies its AdListener; this stub has none.
        Log.i("Ads", "Ad failed to load : " + AdRequest.ERROR_CODE_NO_FILL);
    }
}
